/*
 * Wraps a single phone number string, given through the one-argument constructor or set later with
 * setPhoneNum.
 */
package com.synelio.nbsmt.nfc_recharge.bean;

public class PhoneNumRequest {
    private String phoneNum;

    public PhoneNumRequest(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public PhoneNumRequest() {
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
