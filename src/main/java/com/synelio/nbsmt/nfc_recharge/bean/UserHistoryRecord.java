/*
 * Holds one user transaction history entry as twenty-three strings: amount, card number and types,
 * trade time, order, step and recharge states, record id, balances and further identifiers. Only
 * the first eleven fields have getters and setters. The rest are private with no accessor here, so
 * outside code can reach them only by reflection. The six-argument constructor fills the amount,
 * card and time fields, and toString prints just those six.
 */
package com.synelio.nbsmt.nfc_recharge.bean;

/**
 * 描述：交易记录bean
 */

public class UserHistoryRecord {
    private String amt;
    private String cardNo;
    private String cardType;
    private String childCardType;
    private String mainCardType;
    private String tradeTime;
    private String orderState;
    private String stepState;
    private String rechState;
    private String rechargeRecordId;
    private String afterRechAmt;
    /**
     * From here to imei no field has an accessor in this class. The no-argument constructor
     * therefore leaves them null unless reflection sets them.
     */
    private String beforeRechAmt;
    private String userId;
    private String phoneNum;
    private String rechargeCserialNum;
    private String batchNo;
    private String areaCode;
    private String onlineTradeNum;
    private String tac;
    private String field58req;
    private String field58rsp;
    private String payType;
    private String imei;


    public UserHistoryRecord() {
    }

    /**
     * Sets only the six fields shown by toString. The states, record id and balances stay null
     * until their setters are called.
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

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getStepState() {
        return stepState;
    }

    public void setStepState(String stepState) {
        this.stepState = stepState;
    }

    /**
     * rechState, orderState and stepState are separate strings. This class does not relate them to
     * each other or check them.
     */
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

    public void setAfterRechAmt(String afterRechAmt) {
        this.afterRechAmt = afterRechAmt;
    }

    /**
     * Omits every field after tradeTime, so a logged record shows no state, id or balance.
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
