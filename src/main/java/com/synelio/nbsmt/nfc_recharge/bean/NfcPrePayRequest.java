/*
 * Collects the string values for an NFC card load request: phone and card numbers, amount, area
 * code, main, child and card codes, current amount and pay password. It is filled by the
 * constructor or the setters and read back through getters. No value is checked or converted.
 */
package com.synelio.nbsmt.nfc_recharge.bean;

/**
 * 描述：NFC卡圈存请求包
 */

public class NfcPrePayRequest {

    private String phoneNum;
    private String cardNum;
    /**
     * This amount and currentAmt are strings, so their format is whatever the caller supplies.
     */
    private String amt;
    private String areaCode;
    private String mainCardCode;
    private String childCardCode;
    private String currentAmt;
    private String payPwd;
    private String cardCode;

    public NfcPrePayRequest() {
    }

    /**
     * Parameter order differs from field order: cardCode and payPwd come first. Because all nine
     * parameters are strings, a caller that passes them in declaration order still compiles but
     * fills the wrong fields.
     */
    public NfcPrePayRequest(String cardCode, String payPwd, String phoneNum, String cardNum, String amt, String areaCode, String mainCardCode, String childCardCode, String currentAmt) {
        this.phoneNum = phoneNum;
        this.cardNum = cardNum;
        this.amt = amt;
        this.areaCode = areaCode;
        this.mainCardCode = mainCardCode;
        this.childCardCode = childCardCode;
        this.currentAmt = currentAmt;
        this.payPwd = payPwd;
        this.cardCode = cardCode;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getMainCardCode() {
        return mainCardCode;
    }

    public void setMainCardCode(String mainCardCode) {
        this.mainCardCode = mainCardCode;
    }

    public String getChildCardCode() {
        return childCardCode;
    }

    public void setChildCardCode(String childCardCode) {
        this.childCardCode = childCardCode;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getCurrentAmt() {
        return currentAmt;
    }

    public void setCurrentAmt(String currentAmt) {
        this.currentAmt = currentAmt;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    /**
     * Prints seven of the nine fields. currentAmt and payPwd are left out of the text.
     */
    @Override
    public String toString() {
        return "NfcPrePayRequest{" +
            "phoneNum='" + phoneNum + '\'' +
            ", cardNum='" + cardNum + '\'' +
            ", amt='" + amt + '\'' +
            ", areaCode='" + areaCode + '\'' +
            ", mainCardCode='" + mainCardCode + '\'' +
            ", childCardCode='" + childCardCode + '\'' +
            ", cardCode='" + cardCode + '\'' +
            '}';
    }
}
