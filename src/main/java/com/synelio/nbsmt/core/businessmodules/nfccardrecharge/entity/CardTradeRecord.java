/*
 * Describes one card transaction as six strings and makes it Parcelable so records can be handed
 * between Android components. writeToParcel and the Parcel constructor must keep the same field
 * order, because a Parcel carries no field names. CREATOR rebuilds records through that
 * constructor.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CardTradeRecord implements Parcelable {

    private String consumNum;   // 消费流水号
    private String tradeSum;    //交易额
    private String tradeType;   //交易类型
    private String terminalMachineNum; //终端设备编号
    private String tradeDate;   //交易日期
    private String tradeTime;   //交易时间

    public CardTradeRecord() {
    }

    /**
     * Short form for records that have only an amount, date and time. consumNum, tradeType and
     * terminalMachineNum stay null, and those nulls survive parceling because writeString and
     * readString both accept null.
     */
    public CardTradeRecord(String tradeSum, String tradeDate, String tradeTime) {
        this.tradeSum = tradeSum;
        this.tradeDate = tradeDate;
        this.tradeTime = tradeTime;
    }

    /**
     * All six arguments are Strings in field order, so a swapped pair compiles and stores each
     * value in the wrong field.
     */
    public CardTradeRecord(String consumNum, String tradeSum, String tradeType, String terminalMachineNum, String tradeDate, String tradeTime) {
        this.consumNum = consumNum;
        this.tradeSum = tradeSum;
        this.tradeType = tradeType;
        this.terminalMachineNum = terminalMachineNum;
        this.tradeDate = tradeDate;
        this.tradeTime = tradeTime;
    }

    /**
     * Reads six strings in the order they were written. Changing the order here without changing
     * writeToParcel shifts every later value into the wrong field.
     */
    protected CardTradeRecord(Parcel in) {
        this.consumNum = in.readString();   // 消费流水号
        this.tradeSum = in.readString();    //交易额
        this.tradeType = in.readString();   //交易类型
        this.terminalMachineNum = in.readString(); //终端设备编号
        this.tradeDate = in.readString();   //交易日期
        this.tradeTime = in.readString();   //交易时间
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

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(this.consumNum);   // 消费流水号
        dest.writeString(this.tradeSum);    //交易额
        dest.writeString(this.tradeType);   //交易类型
        dest.writeString(this.terminalMachineNum); //终端设备编号
        dest.writeString(this.tradeDate);   //交易日期
        dest.writeString(this.tradeTime);   //交易时间
    }

    /**
     * Must stay public static final and named CREATOR so the platform can find it when
     * unmarshalling. newArray returns an all-null array of the given size.
     */
    public static final Parcelable.Creator<CardTradeRecord> CREATOR = new Parcelable.Creator<CardTradeRecord>() {
        @Override
        public CardTradeRecord createFromParcel(Parcel in) {
            return new CardTradeRecord(in);
        }

        @Override
        public CardTradeRecord[] newArray(int size) {
            return new CardTradeRecord[size];
        }
    };
}
