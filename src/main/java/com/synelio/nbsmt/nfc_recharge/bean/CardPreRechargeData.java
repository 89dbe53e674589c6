/*
 * Bundles six strings, kept in the form the caller supplied, into one mutable holder. It has no
 * logic: constructors and setters store values as given, and toString prints all six for logging.
 * Unlike the Parcelable beans in this package, it does not implement Parcelable, so it cannot be
 * passed in an Intent or Bundle directly.
 */
package com.synelio.nbsmt.nfc_recharge.bean;

/**
 * des:CPU卡圈存前数据
 */

public class CardPreRechargeData {
    /**
     * balance is a String, so any arithmetic on it needs the caller to parse it first; nothing
     * here checks its format.
     */
    private String balance; //卡余额
    private String onlineTradeNum; // 在线交易序号
    private String pwdVersion;// 密钥版本
    private String algorithmTag;// 算法标识
    private String pseudoRandomNumber;// 伪随机数
    private String mac1; //圈存MAC1

    /**
     * All six fields start null until set.
     */
    public CardPreRechargeData() {
    }

    /**
     * Parameters are all Strings in field order, so swapped arguments compile without error.
     */
    public CardPreRechargeData(String balance, String onlineTradeNum, String pwdVersion, String algorithmTag, String pseudoRandomNumber, String mac1) {
        this.balance = balance;
        this.onlineTradeNum = onlineTradeNum;
        this.pwdVersion = pwdVersion;
        this.algorithmTag = algorithmTag;
        this.pseudoRandomNumber = pseudoRandomNumber;
        this.mac1 = mac1;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getOnlineTradeNum() {
        return onlineTradeNum;
    }

    public void setOnlineTradeNum(String onlineTradeNum) {
        this.onlineTradeNum = onlineTradeNum;
    }

    public String getPwdVersion() {
        return pwdVersion;
    }

    public void setPwdVersion(String pwdVersion) {
        this.pwdVersion = pwdVersion;
    }

    public String getAlgorithmTag() {
        return algorithmTag;
    }

    public void setAlgorithmTag(String algorithmTag) {
        this.algorithmTag = algorithmTag;
    }

    public String getPseudoRandomNumber() {
        return pseudoRandomNumber;
    }

    public void setPseudoRandomNumber(String pseudoRandomNumber) {
        this.pseudoRandomNumber = pseudoRandomNumber;
    }

    public String getMac1() {
        return mac1;
    }

    public void setMac1(String mac1) {
        this.mac1 = mac1;
    }

    @Override
    public String toString() {
        return "CardPreRechargeData{" +
                "balance='" + balance + '\'' +
                ", onlineTradeNum='" + onlineTradeNum + '\'' +
                ", pwdVersion='" + pwdVersion + '\'' +
                ", algorithmTag='" + algorithmTag + '\'' +
                ", pseudoRandomNumber='" + pseudoRandomNumber + '\'' +
                ", mac1='" + mac1 + '\'' +
                '}';
    }
}
