/*
 * Collects the values for a recharge request into one mutable holder with no validation. The
 * eight-argument constructor fills every field except merId and payId, which stay null until their
 * setters run, so callers that need them must set them separately. toString prints all ten fields,
 * in declaration order, for logging.
 */
package com.synelio.nbsmt.nfc_recharge.bean;

/**
 * des:充值接口的请求bean
 */

public class CardRechargeRequest {
    private String phoneNum; //手机号

    private String cardNum;   //卡号

    private String rechargeRecordId;   //充值记录id

    private String merId;   //商家id

    private String payId;

    /**
     * currentAmt and amt are separate fields that this class never compares or derives from each
     * other; whoever builds the request decides what each holds.
     */
    private String currentAmt;  //充值金额

    /**
     * field58 and field63 carry no interpretation here; the class stores and returns them
     * untouched.
     */
    private String field58;

    private String field63;

    private String amt;

    private String cardCode;   //卡类型

    /**
     * Leaves all ten fields null.
     */
    public CardRechargeRequest() {
    }

    /**
     * Arguments map to fields in the listed order, which differs from declaration order. merId and
     * payId are skipped, so, for example, the fourth argument becomes currentAmt, not merId.
     */
    public CardRechargeRequest(String phoneNum, String cardNum, String rechargeRecordId, String currentAmt, String field58, String field63, String amt, String cardCode) {
        this.phoneNum = phoneNum;
        this.cardNum = cardNum;
        this.rechargeRecordId = rechargeRecordId;
        this.currentAmt = currentAmt;
        this.field58 = field58;
        this.field63 = field63;
        this.amt = amt;
        this.cardCode = cardCode;
    }

    public String getField63() {
        return field63;
    }

    public void setField63(String field63) {
        this.field63 = field63;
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

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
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

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    /**
     * Prints merId and payId even when they were never set, showing them as merId='null' and
     * payId='null'.
     */
    @Override
    public String toString() {
        return "CardRechargeRequest{" +
                "phoneNum='" + phoneNum + '\'' +
                ", cardNum='" + cardNum + '\'' +
                ", rechargeRecordId='" + rechargeRecordId + '\'' +
                ", merId='" + merId + '\'' +
                ", payId='" + payId + '\'' +
                ", currentAmt='" + currentAmt + '\'' +
                ", field58='" + field58 + '\'' +
                ", field63='" + field63 + '\'' +
                ", amt='" + amt + '\'' +
                ", cardCode='" + cardCode + '\'' +
                '}';
    }
}
