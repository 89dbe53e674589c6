/*
 * Holds one spending transaction read from a transport card: date and time, authorised and other
 * amounts, terminal, currency code, location, transaction type and the ATC value. The class keeps
 * all nine values as text without parsing them, and implements Parcelable so records can be passed
 * between Android components. writeToParcel and the Parcel constructor exchange the fields in one
 * fixed order, and CREATOR is what the platform calls to rebuild a record.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Title:宁波公共交通卡IC卡交易记录
 * @Description:ECashTradeRecord
 */
public class ECashTradeRecord implements Parcelable {

    private String tradeDate;//交易日期：年月日
    private String tradeTime;//交易时间：时分秒
    /**
     * Both amounts are stored as text exactly as given; their unit and any padding depend on the
     * caller, and no sum or sign is computed here.
     */
    private String permissionMoney;// 许可授权金额
    private String otherMoney;//其他金额
    private String terminalCode;//POS机终端编号:(商户号)
    private String tradeCurrencyCode;//交易货币代码:(货币代码)
    private String merchantName;//位置：
    private String tradeType;//交易类型
    private String atc;//ATC：

    /**
     * Leaves every field null until setters fill it; null values still round-trip through the
     * Parcel.
     */
    public ECashTradeRecord(){

    }
    /**
     * Parameters follow field order; all nine are Strings, so passing them out of order compiles
     * but mislabels the data.
     */
    public ECashTradeRecord(String tradeDate, String tradeTime, String permissionMoney, String otherMoney, String terminalCode, String tradeCurrencyCode, String merchantName, String tradeType, String atc) {
        this.tradeDate = tradeDate;
        this.tradeTime = tradeTime;
        this.permissionMoney = permissionMoney;
        this.otherMoney = otherMoney;
        this.terminalCode = terminalCode;
        this.tradeCurrencyCode = tradeCurrencyCode;
        this.merchantName = merchantName;
        this.tradeType = tradeType;
        this.atc = atc;
    }

    /**
     * Reads the nine strings by position, matching the write order below; adding a field to only
     * one side shifts every later value.
     */
    protected ECashTradeRecord(Parcel in) {
        tradeDate = in.readString();
        tradeTime = in.readString();
        permissionMoney = in.readString();
        otherMoney = in.readString();
        terminalCode = in.readString();
        tradeCurrencyCode = in.readString();
        merchantName = in.readString();
        tradeType = in.readString();
        atc = in.readString();
    }

    /**
     * Although it appears before the reading constructor, this write order is the one that
     * constructor must follow; writeString accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tradeDate);
        dest.writeString(tradeTime);
        dest.writeString(permissionMoney);
        dest.writeString(otherMoney);
        dest.writeString(terminalCode);
        dest.writeString(tradeCurrencyCode);
        dest.writeString(merchantName);
        dest.writeString(tradeType);
        dest.writeString(atc);
    }

    /**
     * Zero because only Strings are written and no file descriptors are carried.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks up this field by name to rebuild records; newArray returns null slots.
     */
    public static final Creator<ECashTradeRecord> CREATOR = new Creator<ECashTradeRecord>() {
        @Override
        public ECashTradeRecord createFromParcel(Parcel in) {
            return new ECashTradeRecord(in);
        }

        @Override
        public ECashTradeRecord[] newArray(int size) {
            return new ECashTradeRecord[size];
        }
    };

    /**
     * The accessors below return and store values unchanged, with no checks.
     */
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

    public String getPermissionMoney() {
        return permissionMoney;
    }

    public void setPermissionMoney(String permissionMoney) {
        this.permissionMoney = permissionMoney;
    }

    public String getOtherMoney() {
        return otherMoney;
    }

    public void setOtherMoney(String otherMoney) {
        this.otherMoney = otherMoney;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    public String getTradeCurrencyCode() {
        return tradeCurrencyCode;
    }

    public void setTradeCurrencyCode(String tradeCurrencyCode) {
        this.tradeCurrencyCode = tradeCurrencyCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getAtc() {
        return atc;
    }

    public void setAtc(String atc) {
        this.atc = atc;
    }
}
