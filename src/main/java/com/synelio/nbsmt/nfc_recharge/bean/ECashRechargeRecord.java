/*
 * Carries one electronic-cash load record as seven strings: old and new sums, trade date and time,
 * terminal code, atc and merchant name. The fields are filled through either constructor or the
 * setters. The class implements Parcelable, so a record can travel in an Android Parcel, for
 * example as an Intent extra. writeToParcel writes the seven strings in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. No value is
 * parsed or checked, so every field stays exactly as the caller gave it.
 */
package com.synelio.nbsmt.nfc_recharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：电子现金圈存记录
 */

public class ECashRechargeRecord implements Parcelable{

    private String oldSum;
    private String newSum;
    private String tradeDate;
    private String tradeTime;
    private String terminalCode;
    private String atc;
    private String merchantName;

    public ECashRechargeRecord() {
    }

    /**
     * Leaves terminalCode, atc and merchantName null. Parcel.writeString and readString both carry
     * null values, so such a record still round-trips intact.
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
     * Must read in exactly the order writeToParcel writes. Every field is a string, so swapping
     * two reads, say oldSum and newSum, would silently exchange those values with no error.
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
     * The framework calls createFromParcel to rebuild a record. newArray only allocates an array
     * of the requested size with every slot null.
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

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The write order here is the wire layout that the Parcel constructor
     * depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(oldSum);
        dest.writeString(newSum);
        dest.writeString(tradeDate);
        dest.writeString(tradeTime);
        dest.writeString(terminalCode);
        dest.writeString(atc);
        dest.writeString(merchantName);
    }
}
