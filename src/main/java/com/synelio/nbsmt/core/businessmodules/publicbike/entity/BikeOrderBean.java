/*
 * A plain serializable holder for one public-bike rental order, with a getter and setter per field
 * and no logic. It holds when and where the bike was rented and returned, the lock and bike ids,
 * the trade id, amount and status, and the offline return and payment flags. Every field,
 * including the times and the amount, is kept as a raw String. Nothing is parsed, checked or given
 * a default, so each value is null until its setter runs.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.entity;

import java.io.Serializable;

/**
 * Implements Serializable so a whole order can travel as one object, for example as an Intent
 * extra or a Bundle value. Every field is a String, and String is serializable, so no field needs
 * special handling.
 */
public class BikeOrderBean implements Serializable{
    private String rentStatus;
    /**
     * Stored as text as given, not as a number of seconds or minutes; any arithmetic on it needs
     * parsing first.
     */
    private String  durationTime;
    private String  rentTime;
    private String  returnTime;
    /**
     * The site code and the readable site name (rentSite, further down) are kept apart, so setting
     * one leaves the other untouched. The same holds for the return pair.
     */
    private String  rentSiteCode;
    private String  returnSiteCode;
    private String  rentLockId;
    private String  returnLockId;
    private String  bikeId;
    private String  tradeId;
    private String  onrStatus;//订单状态
    private String  phonenum;
    /**
     * Kept as a String, so no currency scale or rounding is applied here.
     */
    private String tradeSum;
    private String rentSite;
    private String returnSite;
    private String  cardNo;
    /**
     * Flags are Strings, not booleans, so callers must compare them against the exact text the
     * server sends.
     */
    private String offlineReturnedFlag;
    private String offlinePaidFlag;

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public String getTradeSum() {
        return tradeSum;
    }

    public void setTradeSum(String tradeSum) {
        this.tradeSum = tradeSum;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getRentStatus() {
        return rentStatus;
    }

    public void setRentStatus(String rentStatus) {
        this.rentStatus = rentStatus;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(String durationTime) {
        this.durationTime = durationTime;
    }

    public String getRentTime() {
        return rentTime;
    }

    public void setRentTime(String rentTime) {
        this.rentTime = rentTime;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public String getRentSite() {
        return rentSite;
    }

    public void setRentSite(String rentSite) {
        this.rentSite = rentSite;
    }

    public String getRentSiteCode() {
        return rentSiteCode;
    }

    public void setRentSiteCode(String rentSiteCode) {
        this.rentSiteCode = rentSiteCode;
    }

    public String getReturnSite() {
        return returnSite;
    }

    public void setReturnSite(String returnSite) {
        this.returnSite = returnSite;
    }

    public String getReturnSiteCode() {
        return returnSiteCode;
    }

    public void setReturnSiteCode(String returnSiteCode) {
        this.returnSiteCode = returnSiteCode;
    }

    public String getRentLockId() {
        return rentLockId;
    }

    public void setRentLockId(String rentLockId) {
        this.rentLockId = rentLockId;
    }

    public String getReturnLockId() {
        return returnLockId;
    }

    public void setReturnLockId(String returnLockId) {
        this.returnLockId = returnLockId;
    }

    public String getBikeId() {
        return bikeId;
    }

    public void setBikeId(String bikeId) {
        this.bikeId = bikeId;
    }

    public String getOnrStatus() {
        return onrStatus;
    }

    public void setOnrStatus(String onrStatus) {
        this.onrStatus = onrStatus;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getOfflinePaidFlag() {
        return offlinePaidFlag;
    }

    public void setOfflinePaidFlag(String offlinePaidFlag) {
        this.offlinePaidFlag = offlinePaidFlag;
    }

    public String getOfflineReturnedFlag() {
        return offlineReturnedFlag;
    }

    public void setOfflineReturnedFlag(String offlineReturnedFlag) {
        this.offlineReturnedFlag = offlineReturnedFlag;
    }

}
