/*
 * Holds the string values describing an NFC load result: retCode, isAmtDiff, phone and card
 * numbers, record and pay ids, amounts, field58, card code, tac, imei and onlineTradeNum. Three
 * constructors fill nine, twelve or thirteen of the fourteen fields. None of them sets payId,
 * which is set only through setPayId. The test field is public with no accessor, so it is set by
 * the thirteen-argument constructor or by direct assignment. Getters return the stored strings
 * unchanged, and toString lists all fourteen fields with test first.
 */
package com.synelio.nbsmt.nfc_recharge.bean;

public class NfcRechargeResult {
    private String retCode;
    private String isAmtDiff;
    private String phoneNum;
    private String cardNum;
    private String rechargeRecordId;
    private String payId;
    private String amt;
    private String currentAmt;
    /**
     * Kept as an opaque string; nothing in this class reads or builds its contents.
     */
    private String field58;
    private String cardCode;
    private String tac;
    private String imei;
    private String onlineTradeNum;
    /**
     * Public, unlike every other field. Within this class it is read only by toString.
     */
    public String test;

    public NfcRechargeResult() {
    }

    /**
     * Leaves payId, tac, imei, onlineTradeNum and test null.
     */
    public NfcRechargeResult(String retCode, String isAmtDiff, String phoneNum, String cardNum, String rechargeRecordId, String amt, String currentAmt, String field58, String cardCode) {
        this.retCode = retCode;
        this.isAmtDiff = isAmtDiff;
        this.phoneNum = phoneNum;
        this.cardNum = cardNum;
        this.rechargeRecordId = rechargeRecordId;
        this.amt = amt;
        this.currentAmt = currentAmt;
        this.field58 = field58;
        this.cardCode = cardCode;
    }

    /**
     * The trailing arguments come as imei, tac, onlineTradeNum, while the fields are declared tac,
     * imei. Since both are strings, swapping them at a call site still compiles and stores each
     * value in the other field.
     */
    public NfcRechargeResult(String retCode, String isAmtDiff, String phoneNum, String cardNum, String rechargeRecordId, String amt, String currentAmt, String field58, String cardCode, String imei, String tac, String onlineTradeNum) {
        this.retCode = retCode;
        this.isAmtDiff = isAmtDiff;
        this.phoneNum = phoneNum;
        this.cardNum = cardNum;
        this.rechargeRecordId = rechargeRecordId;
        this.amt = amt;
        this.currentAmt = currentAmt;
        this.field58 = field58;
        this.cardCode = cardCode;
        this.imei = imei;
        this.tac = tac;
        this.onlineTradeNum = onlineTradeNum;
    }

    /**
     * Same as the twelve-argument form plus test. payId is still left null.
     */
    public NfcRechargeResult(String retCode, String isAmtDiff, String phoneNum, String cardNum, String rechargeRecordId, String amt, String currentAmt, String field58, String cardCode, String imei, String tac, String onlineTradeNum, String test) {
        this.retCode = retCode;
        this.isAmtDiff = isAmtDiff;
        this.phoneNum = phoneNum;
        this.cardNum = cardNum;
        this.rechargeRecordId = rechargeRecordId;
        this.amt = amt;
        this.currentAmt = currentAmt;
        this.field58 = field58;
        this.cardCode = cardCode;
        this.imei = imei;
        this.tac = tac;
        this.onlineTradeNum = onlineTradeNum;
        this.test = test;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getIsAmtDiff() {
        return isAmtDiff;
    }

    public void setIsAmtDiff(String isAmtDiff) {
        this.isAmtDiff = isAmtDiff;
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

    public String getRechargeRecordId() {
        return rechargeRecordId;
    }

    public void setRechargeRecordId(String rechargeRecordId) {
        this.rechargeRecordId = rechargeRecordId;
    }

    /**
     * Null unless setPayId has been called, because no constructor assigns it.
     */
    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getCurrentAmt() {
        return currentAmt;
    }

    public void setCurrentAmt(String currentAmt) {
        this.currentAmt = currentAmt;
    }

    public String getField58() {
        return field58;
    }

    public void setField58(String field58) {
        this.field58 = field58;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getTac() {
        return tac;
    }

    public void setTac(String tac) {
        this.tac = tac;
    }

    public String getOnlineTradeNum() {
        return onlineTradeNum;
    }

    public void setOnlineTradeNum(String onlineTradeNum) {
        this.onlineTradeNum = onlineTradeNum;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * Includes test and payId even when they are null. A null field prints as the text null inside
     * the quotes.
     */
    @Override
    public String toString() {
        return "NfcRechargeResult{" +
            "test='" + test + '\'' +
            ", retCode='" + retCode + '\'' +
            ", isAmtDiff='" + isAmtDiff + '\'' +
            ", phoneNum='" + phoneNum + '\'' +
            ", cardNum='" + cardNum + '\'' +
            ", rechargeRecordId='" + rechargeRecordId + '\'' +
            ", payId='" + payId + '\'' +
            ", amt='" + amt + '\'' +
            ", currentAmt='" + currentAmt + '\'' +
            ", field58='" + field58 + '\'' +
            ", cardCode='" + cardCode + '\'' +
            ", tac='" + tac + '\'' +
            ", imei='" + imei + '\'' +
            ", onlineTradeNum='" + onlineTradeNum + '\'' +
            '}';
    }
}
