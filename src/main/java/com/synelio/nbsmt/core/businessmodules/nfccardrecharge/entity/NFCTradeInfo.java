package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity;

/**
 * One consumption or recharge record read from a card, with the amount already formatted.
 */
public class NFCTradeInfo {
    private String tradeDate;
    private String tradeTime;
    private String tradeSum;

    public NFCTradeInfo(String tradeDate, String tradeTime, String tradeSum) {
        this.tradeDate = tradeDate;
        this.tradeTime = tradeTime;
        this.tradeSum = tradeSum;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getTradeSum() {
        return tradeSum;
    }
}
