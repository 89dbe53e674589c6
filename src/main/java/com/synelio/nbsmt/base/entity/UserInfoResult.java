package com.synelio.nbsmt.base.entity;

/**
 * Reply of the login, registration and current-user requests: the outcome and, on success, the
 * user's profile.
 */
public class UserInfoResult {

    private boolean success;
    private String message;
    private UserInfo result;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UserInfo getResult() {
        return result;
    }

    public void setResult(UserInfo result) {
        this.result = result;
    }
}
