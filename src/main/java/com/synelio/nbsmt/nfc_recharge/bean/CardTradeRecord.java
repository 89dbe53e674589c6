/*
 * Describes one card transaction as six strings and carries it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor share one fixed field order, and CREATOR
 * routes each incoming Parcel to that constructor, so the two must change together. There is no
 * toString override, so logging an instance shows only the class name and hash.
 */
package com.synelio.nbsmt.nfc_recharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * des:交易记录
 */

public class CardTradeRecord implements Parcelable {
    private String consumNum; // 消费序号
    private String tradeSum;// 交易金额
    private String tradeType;// 交易类型
    private String terminalMachineNum; // 终端机编号
    private String tradeDate;  //交易日期
    private String tradeTime;// 交易时间

    /**
     * Leaves all six fields null.
     */
    public CardTradeRecord() {
    }

    /**
     * Fills only amount, date and time; consumNum, tradeType and terminalMachineNum stay null, and
     * that null still round-trips through the Parcel.
     */
    public CardTradeRecord(String tradeSum, String tradeDate, String tradeTime) {
        this.tradeSum = tradeSum;
        this.tradeDate = tradeDate;
        this.tradeTime = tradeTime;
    }

    public CardTradeRecord(String consumNum, String tradeSum, String tradeType, String terminalMachineNum, String tradeDate, String tradeTime) {
        this.consumNum = consumNum;
        this.tradeSum = tradeSum;
        this.tradeType = tradeType;
        this.terminalMachineNum = terminalMachineNum;
        this.tradeDate = tradeDate;
        this.tradeTime = tradeTime;
    }

    /**
     * Reads the six fields in the order writeToParcel writes them, consumNum first and tradeTime
     * last. Reading out of order would silently swap values between fields.
     */
    protected CardTradeRecord(Parcel in) {
        consumNum = in.readString();
        tradeSum = in.readString();
        tradeType = in.readString();
        terminalMachineNum = in.readString();
        tradeDate = in.readString();
        tradeTime = in.readString();
    }

    /**
     * Android finds this field by its exact name CREATOR when unparceling, so the name and static
     * modifier must remain.
     */
    public static final Creator<CardTradeRecord> CREATOR = new Creator<CardTradeRecord>() {
        @Override
        public CardTradeRecord createFromParcel(Parcel in) {
            return new CardTradeRecord(in);
        }

        @Override
        public CardTradeRecord[] newArray(int size) {
            return new CardTradeRecord[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(consumNum);
        dest.writeString(tradeSum);
        dest.writeString(tradeType);
        dest.writeString(terminalMachineNum);
        dest.writeString(tradeDate);
        dest.writeString(tradeTime);
    }

    public String getConsumNum() {
        return consumNum;
    }

    public void setConsumNum(String consumNum) {
        this.consumNum = consumNum;
    }

    public String getTradeSum() {
        return tradeSum;
    }

    public void setTradeSum(String tradeSum) {
        this.tradeSum = tradeSum;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getTerminalMachineNum() {
        return terminalMachineNum;
    }

    public void setTerminalMachineNum(String terminalMachineNum) {
        this.terminalMachineNum = terminalMachineNum;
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
}
