/*
 * Carries one electronic-cash transaction record as nine strings: trade date and time,
 * permissionMoney, otherMoney, terminal code, currency code, merchant name, trade type and atc. It
 * implements Parcelable. writeToParcel emits the nine strings in declaration order, and the Parcel
 * constructor, invoked through CREATOR, reads them back in that order, so the two must change
 * together. Amounts and codes are kept as raw strings with no parsing. The class does not override
 * toString, so logging an instance prints only the class name and hash.
 */
package com.synelio.nbsmt.nfc_recharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ECashTradeRecord implements Parcelable {
    private String tradeDate;
    private String tradeTime;
    private String permissionMoney;
    private String otherMoney;
    private String terminalCode;
    private String tradeCurrencyCode;
    private String merchantName;
    private String tradeType;
    private String atc;


    public ECashTradeRecord() {
    }

    /**
     * Argument order matches both the field order and the Parcel order. Because all nine arguments
     * are strings, a swapped argument still compiles and is stored in the wrong field.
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
     * Each readString consumes the next value written by writeToParcel. For example, the third
     * value read always lands in permissionMoney.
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. Adding a field needs a write here and a read at the same position in the
     * Parcel constructor; otherwise every later field shifts by one.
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
     * Framework entry point for unparceling. newArray returns an array of nulls of the given size.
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
