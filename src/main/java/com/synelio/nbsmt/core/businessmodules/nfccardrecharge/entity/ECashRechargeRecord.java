/*
 * Holds one recharge transaction read from a transport card: the balance before and after, when it
 * happened, and which terminal and location handled it. The class carries text fields only, with
 * no arithmetic, and is a Parcelable so a record or a list of them can be passed between Android
 * components. Fields go into the Parcel and come back out in one fixed order, and CREATOR rebuilds
 * instances on the receiving side.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Title:ECashRechargeRecord
 * @Description: 宁波公共交通卡IC卡充值交易记录
 */
public class ECashRechargeRecord implements Parcelable {
    /**
     * Both sums are kept as text; the amount format and unit are whatever the caller stored, and
     * nothing here compares the two or checks that the new sum exceeds the old.
     */
    private String oldSum;//充值前金额
    private String newSum;//充值后金额
    private String tradeDate;//交易日期：年月日
    private String tradeTime;//交易时间：时分秒（HH:mm:ss）
    private String terminalCode;//POS机终端编号
    private String atc;//ATC
    private String merchantName;//位置

    public ECashRechargeRecord() {
    }

    /**
     * Short form for records that only have amounts and time: terminalCode, atc and merchantName
     * stay null, and they are still written to the Parcel as null.
     */
    public ECashRechargeRecord(String oldSum, String newSum, String tradeDate, String tradeTime) {
        this.oldSum = oldSum;
        this.newSum = newSum;
        this.tradeDate = tradeDate;
        this.tradeTime = tradeTime;
    }

    public ECashRechargeRecord(String oldSum, String newSum, String tradeDate, String tradeTime, String terminalCode, String atc, String merchantName) {
        this.oldSum = oldSum;
        this.newSum = newSum;
        this.tradeDate = tradeDate;
        this.tradeTime = tradeTime;
        this.terminalCode = terminalCode;
        this.atc = atc;
        this.merchantName = merchantName;
    }

    /**
     * Reads the seven strings by position in the same order writeToParcel writes them; reordering
     * one side alone shifts values into the wrong fields.
     */
    protected ECashRechargeRecord(Parcel in) {
        oldSum = in.readString();
        newSum = in.readString();
        tradeDate = in.readString();
        tradeTime = in.readString();
        terminalCode = in.readString();
        atc = in.readString();
        merchantName = in.readString();
    }

    /**
     * Used by the platform to rebuild records from a Parcel; newArray returns an array of null
     * slots.
     */
    public static final Creator<ECashRechargeRecord> CREATOR = new Creator<ECashRechargeRecord>() {
        @Override
        public ECashRechargeRecord createFromParcel(Parcel in) {
            return new ECashRechargeRecord(in);
        }

        @Override
        public ECashRechargeRecord[] newArray(int size) {
            return new ECashRechargeRecord[size];
        }
    };

    public String getOldSum() {
        return oldSum;
    }

    public void setOldSum(String oldSum) {
        this.oldSum = oldSum;
    }

    public String getNewSum() {
        return newSum;
    }

    public void setNewSum(String newSum) {
        this.newSum = newSum;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    public String getAtc() {
        return atc;
    }

    public void setAtc(String atc) {
        this.atc = atc;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    @Override
    public String toString() {
        // Lists all seven fields, printing unset ones from the short constructor as the text null.
        return "ECashRechargeRecord{" +
                "oldSum='" + oldSum + '\'' +
                ", newSum='" + newSum + '\'' +
                ", tradeDate='" + tradeDate + '\'' +
                ", tradeTime='" + tradeTime + '\'' +
                ", terminalCode='" + terminalCode + '\'' +
                ", atc='" + atc + '\'' +
                ", merchantName='" + merchantName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor; null strings pass through writeString and come
        // back as null.
        dest.writeString(oldSum);
        dest.writeString(newSum);
        dest.writeString(tradeDate);
        dest.writeString(tradeTime);
        dest.writeString(terminalCode);
        dest.writeString(atc);
        dest.writeString(merchantName);
    }
}
