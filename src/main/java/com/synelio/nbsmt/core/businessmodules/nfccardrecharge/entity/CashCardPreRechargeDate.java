/*
 * Holds six strings for a cash card recharge step, among them a MAC1 value, an online trade
 * number, a trade date and issuer data. It does no parsing or validation and is not Parcelable, so
 * it is passed around as a plain Java object.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity;

/**
 * Title: CashCardPreRechargeDate
 * <p>
 * Description: 现金卡充值
 */
public class CashCardPreRechargeDate {

    private String mac1;    // MAC1码 -1 交易验证码
    /**
     * The "80" default applies only to instances built with the no-arg constructor. The full
     * constructor overwrites it with whatever is passed, including null.
     */
    private String appInfoData = "80";// (2 长度 + MAC2 长度)应用信息数据 长度
    private String issuerAppData;// 发卡方自定义数据
    private String onlineTradeNum;// 终端机交易序号
    private String tradeDate;// 交易日期-1
    private String appInteractFeature;// 应用交互特征-1

    /**
     * Every field except appInfoData starts out null.
     */
    public CashCardPreRechargeDate() {
    }

    /**
     * All arguments are Strings taken by position in field order, so a swapped pair compiles and
     * lands in the wrong field.
     */
    public CashCardPreRechargeDate(String mac1                  /*MAC1码  8位命令格式的MAC1加密校验码*/
            , String appInfoData              /*长度(2 长度 + MAC2 长度) 校验标示 应用信息数据长度*/
            , String issuerAppData              /*发卡方信息*/
            , String onlineTradeNum              /* 终端机交易序号 */
            , String tradeDate             /*交易日期*/
            , String appInteractFeature/* 应用交互特征 */) {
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

    /**
     * Prints all six fields in single quotes in declaration order, with null shown as 'null'.
     */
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
