/*
 * Bundles six strings in a plain mutable bean with no logic and no Parcelable support. The only
 * non-null default is appInfoData, which the no-argument constructor keeps. The six-argument
 * constructor replaces it with whatever is passed, null included. toString prints all six values
 * for logging.
 */
package com.synelio.nbsmt.nfc_recharge.bean;

/**
 * des:CASH卡圈存前数据
 */

public class CashCardPreRechargeDate {
    private String mac1;
    /**
     * This field initializer runs before either constructor body, so the full constructor's
     * argument always wins over it.
     */
    private String appInfoData = "80";
    private String issuerAppData;// 发卡行应用数据
    private String onlineTradeNum; // 在线交易序号
    private String tradeDate;// 交易日期
    private String appInteractFeature;// 应用交互特征


    /**
     * Keeps the field initializer values: appInfoData is "80" and the rest are null.
     */
    public CashCardPreRechargeDate() {
    }

    /**
     * All parameters are Strings in field order, so an argument passed in the wrong slot, e.g. a
     * date in onlineTradeNum, compiles and is stored without complaint.
     */
    public CashCardPreRechargeDate(String mac1, String appInfoData, String issuerAppData, String onlineTradeNum, String tradeDate, String appInteractFeature) {
        this.mac1 = mac1;
        this.appInfoData = appInfoData;
        this.issuerAppData = issuerAppData;
        this.onlineTradeNum = onlineTradeNum;
        this.tradeDate = tradeDate;
        this.appInteractFeature = appInteractFeature;
    }

    public String getMac1() {
        return mac1;
    }

    public void setMac1(String mac1) {
        this.mac1 = mac1;
    }

    public String getAppInfoData() {
        return appInfoData;
    }

    public void setAppInfoData(String appInfoData) {
        this.appInfoData = appInfoData;
    }

    public String getIssuerAppData() {
        return issuerAppData;
    }

    public void setIssuerAppData(String issuerAppData) {
        this.issuerAppData = issuerAppData;
    }

    public String getOnlineTradeNum() {
        return onlineTradeNum;
    }

    public void setOnlineTradeNum(String onlineTradeNum) {
        this.onlineTradeNum = onlineTradeNum;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public String getAppInteractFeature() {
        return appInteractFeature;
    }

    public void setAppInteractFeature(String appInteractFeature) {
        this.appInteractFeature = appInteractFeature;
    }

    @Override
    public String toString() {
        return "CashCardPreRechargeDate{" +
                "mac1='" + mac1 + '\'' +
                ", appInfoData='" + appInfoData + '\'' +
                ", issuerAppData='" + issuerAppData + '\'' +
                ", onlineTradeNum='" + onlineTradeNum + '\'' +
                ", tradeDate='" + tradeDate + '\'' +
                ", appInteractFeature='" + appInteractFeature + '\'' +
                '}';
    }
}
