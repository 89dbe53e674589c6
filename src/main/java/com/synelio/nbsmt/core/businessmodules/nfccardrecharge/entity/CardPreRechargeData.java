/*
 * Carries six strings for one pre-recharge step from the code that fills them to the code that
 * reads them, with no parsing, checking or conversion. It implements neither Parcelable nor
 * Serializable, so it cannot be put into an Intent as it stands.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity;

public class CardPreRechargeData{

    /**
     * The balance is stored as text exactly as supplied. Any unit or radix is decided by whoever
     * writes and reads it.
     */
    private String balance;     //余额
    private String onlineTradeNum; //联机交易序号
    private String pwdVersion;  //密钥版本号
    private String algorithmTag;//算法标识
    private String pseudoRandomNumber; //伪随机数
    private String mac1;        //MAC1

    /**
     * Leaves all six fields null until the setters fill them.
     */
    public CardPreRechargeData() {
    }

    /**
     * All parameters are Strings taken by position in field order, so a swapped argument compiles
     * and lands in the wrong field.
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

    /**
     * Prints every field in single quotes in declaration order. Null fields show as 'null'.
     */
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
