/*
 * Carries a token string in the field token81890, together with a success flag that reads false
 * when never set.
 */
package com.synelio.nbsmt.base.entity;

public class TokenObj{
	private String token81890;
	private boolean success;

    public String getToken81890() {
        return token81890;
    }

    public void setToken81890(String token81890) {
        this.token81890 = token81890;
    }
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
