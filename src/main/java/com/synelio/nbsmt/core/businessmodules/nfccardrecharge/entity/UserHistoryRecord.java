/*
 * Plain mutable holder for one recharge history entry, with every value kept as a String. The
 * six-argument constructor fills the amount, card number, three card-type values and trade time.
 * The order, step and recharge states, the record id and the post-recharge amount are set only
 * through setters. toString prints just the six constructor values, so the state fields never
 * appear in text built from it.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity;

public class UserHistoryRecord {
    private String userId;
    private String rechargeCserialNum;
    private String imei;
    private String areaCode;
    private String phoneNum;
    private String batchNo;
    private String payType;
    private String tac;
    private String beforeRechAmt;
    private String afterRechAmt;
    private String onlineTradeNum;
    private String rechState;
    private String orderState;
    private String stepState;
    private String field58req;
    private String field58rsp;
    private String rechargeRecordId;
    private String amt;
    private String cardNo;
    private String cardType;
    private String childCardType;
    private String mainCardType;
    private String tradeTime;

    /**
     * Leaves every field null; callers fill the record through setters afterwards.
     */
    public UserHistoryRecord(){
        super();
    }

    /**
     * Sets only the six display values; orderState, stepState, rechState, rechargeRecordId and
     * afterRechAmt stay null until their setters are called.
     */
    public UserHistoryRecord(String amt, String cardNo, String cardType, String childCardType, String mainCardType, String tradeTime) {
        this.amt = amt;
        this.cardNo = cardNo;
        this.cardType = cardType;
        this.childCardType = childCardType;
        this.mainCardType = mainCardType;
        this.tradeTime = tradeTime;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getChildCardType() {
        return childCardType;
    }

    public void setChildCardType(String childCardType) {
        this.childCardType = childCardType;
    }

    public String getMainCardType() {
        return mainCardType;
    }

    public void setMainCardType(String mainCardType) {
        this.mainCardType = mainCardType;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getOrderState() {
        return orderState;
    }

    /**
     * State values are opaque Strings: no check or conversion happens here, so any value,
     * including null or empty, is stored exactly as given.
     */
    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getStepState() {
        return stepState;
    }

    public void setStepState(String stepState) {
        this.stepState = stepState;
    }

    public String getRechState() {
        return rechState;
    }

    public void setRechState(String rechState) {
        this.rechState = rechState;
    }

    public String getRechargeRecordId() {
        return rechargeRecordId;
    }

    public void setRechargeRecordId(String rechargeRecordId) {
        this.rechargeRecordId = rechargeRecordId;
    }

    public String getAfterRechAmt() {
        return afterRechAmt;
    }

    /**
     * The post-recharge amount is stored as text like amt, with no parsing or format check, so any
     * arithmetic on it is left to the caller.
     */
    public void setAfterRechAmt(String afterRechAmt) {
        this.afterRechAmt = afterRechAmt;
    }

    /**
     * Produces text such as UserHistoryRecord{amt='…', cardNo='…', …}; a null field prints as null
     * because string concatenation renders it that way.
     */
    @Override
    public String toString() {
        return "UserHistoryRecord{" +
                "amt='" + amt + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", cardType='" + cardType + '\'' +
                ", childCardType='" + childCardType + '\'' +
                ", mainCardType='" + mainCardType + '\'' +
                ", tradeTime='" + tradeTime + '\'' +
                '}';
    }
}
