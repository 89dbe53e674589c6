package com.synelio.nbsmt.rent.entity;

/**
 * Bill of the running rental, as the bill query returns it. Only rentStatus is always set; the
 * other values arrive once the bike is returned.
 */
public class BillBean {
    private String rentStatus;// same codes as RentRecord.rentStatus
    private String returnTime;// return time, yyyyMMddkkmmss
    private String durationTime;// riding time in seconds
    private String endStation;
    private String tradeSum;// rent in fen

    public String getRentStatus() {
        return rentStatus;
    }

    public void setRentStatus(String rentStatus) {
        this.rentStatus = rentStatus;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(String durationTime) {
        this.durationTime = durationTime;
    }

    public String getEndStation() {
        return endStation;
    }

    public void setEndStation(String endStation) {
        this.endStation = endStation;
    }

    public String getTradeSum() {
        return tradeSum;
    }

    public void setTradeSum(String tradeSum) {
        this.tradeSum = tradeSum;
    }
}
