package com.synelio.nbsmt.core.businessmodules.basebusiness.entity;

/**
 * Asks MainActivity to check the user's green account status.
 */
public class CheckGreenAccountStatusEvent {
    // Inner app to open once the account is active; empty opens none.
    public String innerAppId = "";

    public CheckGreenAccountStatusEvent() {
    }

    public CheckGreenAccountStatusEvent(String innerAppId) {
        this.innerAppId = innerAppId;
    }
}
