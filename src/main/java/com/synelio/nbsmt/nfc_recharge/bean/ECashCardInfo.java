/*
 * Holds sixteen string attributes of a card and moves them between Android components through
 * Parcelable. writeToParcel writes the fields in declaration order, and the Parcel constructor
 * reads them back in that same order. CREATOR connects incoming Parcels to that constructor, and
 * keeping the two sequences identical is the one rule the class depends on. Everything else is
 * storage: constructors and setters assign without checks, getters return the stored value, and
 * toString prints every field for logging.
 */
package com.synelio.nbsmt.nfc_recharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * des:电子现金属性
 */

public class ECashCardInfo implements Parcelable {
    /**
     * The first four fields have no description here; the code only stores and parcels them, never
     * reading their contents.
     */
    private String idTag;
    private String extendAppTag;
    private String appLock;
    private String issuerTag;
    private String regionalCode;// 地域代码

    private String supportFinancialAppCode;// 卡支持金融APP代码


    /**
     * cardNum, mainCardType and childCardType share names with fields in CardBasicInfo, but
     * nothing in either class copies values between the two; callers must fill each object
     * themselves.
     */
    private String cardNum;// 卡号

    /**
     * cardFee and cardDiscount are strings, so any amount or rate calculation requires the caller
     * to parse them.
     */
    private String cardFee;// 卡费

    private String cardSellSchema;// 卡销售方案

    private String mainCardType;   // 主票卡类型
    private String childCardType; // 子票卡类型

    private String supplyCardTag; // 补卡标识

    private String cardDiscount; //  卡折扣

    private String areaCode; // 区域代码


    private String appendProperty; // 附加属性


    private String privilegeIndate;// 优惠截止日期


    /**
     * Leaves all sixteen fields null; Parcel writeString and readString pass null through, so an
     * unfilled object still round-trips.
     */
    public ECashCardInfo() {
    }

    /**
     * Sixteen String parameters in declaration order. The compiler cannot detect two swapped
     * arguments, such as regionalCode and areaCode, so callers must match this order exactly.
     */
    public ECashCardInfo(String idTag, String extendAppTag, String appLock, String issuerTag, String regionalCode, String supportFinancialAppCode, String cardNum, String cardFee, String cardSellSchema, String mainCardType, String childCardType, String supplyCardTag, String cardDiscount, String areaCode, String appendProperty, String privilegeIndate) {
        this.idTag = idTag;
        this.extendAppTag = extendAppTag;
        this.appLock = appLock;
        this.issuerTag = issuerTag;
        this.regionalCode = regionalCode;
        this.supportFinancialAppCode = supportFinancialAppCode;
        this.cardNum = cardNum;
        this.cardFee = cardFee;
        this.cardSellSchema = cardSellSchema;
        this.mainCardType = mainCardType;
        this.childCardType = childCardType;
        this.supplyCardTag = supplyCardTag;
        this.cardDiscount = cardDiscount;
        this.areaCode = areaCode;
        this.appendProperty = appendProperty;
        this.privilegeIndate = privilegeIndate;
    }

    /**
     * Only CREATOR calls this. It reads sixteen strings in writeToParcel's order, so idTag comes
     * first and privilegeIndate last. If a field is added to one method and not the other, every
     * later field receives its neighbor's value.
     */
    protected ECashCardInfo(Parcel in) {
        idTag = in.readString();
        extendAppTag = in.readString();
        appLock = in.readString();
        issuerTag = in.readString();
        regionalCode = in.readString();
        supportFinancialAppCode = in.readString();
        cardNum = in.readString();
        cardFee = in.readString();
        cardSellSchema = in.readString();
        mainCardType = in.readString();
        childCardType = in.readString();
        supplyCardTag = in.readString();
        cardDiscount = in.readString();
        areaCode = in.readString();
        appendProperty = in.readString();
        privilegeIndate = in.readString();
    }

    public String getIdTag() {
        return idTag;
    }

    /**
     * Setters, like this one, store the argument unchanged, null included, so an object can be
     * left partly filled.
     */
    public void setIdTag(String idTag) {
        this.idTag = idTag;
    }

    public String getExtendAppTag() {
        return extendAppTag;
    }

    public void setExtendAppTag(String extendAppTag) {
        this.extendAppTag = extendAppTag;
    }

    public String getAppLock() {
        return appLock;
    }

    public void setAppLock(String appLock) {
        this.appLock = appLock;
    }

    public String getIssuerTag() {
        return issuerTag;
    }

    public void setIssuerTag(String issuerTag) {
        this.issuerTag = issuerTag;
    }

    public String getRegionalCode() {
        return regionalCode;
    }

    public void setRegionalCode(String regionalCode) {
        this.regionalCode = regionalCode;
    }

    public String getSupportFinancialAppCode() {
        return supportFinancialAppCode;
    }

    public void setSupportFinancialAppCode(String supportFinancialAppCode) {
        this.supportFinancialAppCode = supportFinancialAppCode;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getCardFee() {
        return cardFee;
    }

    public void setCardFee(String cardFee) {
        this.cardFee = cardFee;
    }

    public String getCardSellSchema() {
        return cardSellSchema;
    }

    public void setCardSellSchema(String cardSellSchema) {
        this.cardSellSchema = cardSellSchema;
    }

    public String getMainCardType() {
        return mainCardType;
    }

    public void setMainCardType(String mainCardType) {
        this.mainCardType = mainCardType;
    }

    public String getChildCardType() {
        return childCardType;
    }

    public void setChildCardType(String childCardType) {
        this.childCardType = childCardType;
    }

    public String getSupplyCardTag() {
        return supplyCardTag;
    }

    public void setSupplyCardTag(String supplyCardTag) {
        this.supplyCardTag = supplyCardTag;
    }

    public String getCardDiscount() {
        return cardDiscount;
    }

    public void setCardDiscount(String cardDiscount) {
        this.cardDiscount = cardDiscount;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAppendProperty() {
        return appendProperty;
    }

    public void setAppendProperty(String appendProperty) {
        this.appendProperty = appendProperty;
    }

    public String getPrivilegeIndate() {
        return privilegeIndate;
    }

    public void setPrivilegeIndate(String privilegeIndate) {
        this.privilegeIndate = privilegeIndate;
    }

    /**
     * Includes all sixteen fields; an unset field shows as the quoted text null, e.g.
     * appLock='null'.
     */
    @Override
    public String toString() {
        return "ECashCardInfo{" +
                "idTag='" + idTag + '\'' +
                ", extendAppTag='" + extendAppTag + '\'' +
                ", appLock='" + appLock + '\'' +
                ", issuerTag='" + issuerTag + '\'' +
                ", regionalCode='" + regionalCode + '\'' +
                ", supportFinancialAppCode='" + supportFinancialAppCode + '\'' +
                ", cardNum='" + cardNum + '\'' +
                ", cardFee='" + cardFee + '\'' +
                ", cardSellSchema='" + cardSellSchema + '\'' +
                ", mainCardType='" + mainCardType + '\'' +
                ", childCardType='" + childCardType + '\'' +
                ", supplyCardTag='" + supplyCardTag + '\'' +
                ", cardDiscount='" + cardDiscount + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", appendProperty='" + appendProperty + '\'' +
                ", privilegeIndate='" + privilegeIndate + '\'' +
                '}';
    }

    /**
     * Returns 0 because the parcel carries only strings, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; each field is written with writeString in declaration order, which is the
     * layout the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idTag);
        dest.writeString(extendAppTag);
        dest.writeString(appLock);
        dest.writeString(issuerTag);
        dest.writeString(regionalCode);
        dest.writeString(supportFinancialAppCode);
        dest.writeString(cardNum);
        dest.writeString(cardFee);
        dest.writeString(cardSellSchema);
        dest.writeString(mainCardType);
        dest.writeString(childCardType);
        dest.writeString(supplyCardTag);
        dest.writeString(cardDiscount);
        dest.writeString(areaCode);
        dest.writeString(appendProperty);
        dest.writeString(privilegeIndate);
    }

    /**
     * Android looks this up by the exact name CREATOR to rebuild an ECashCardInfo, including
     * arrays of it, so its name and public static final modifiers must stay.
     */
    public static final Creator<ECashCardInfo> CREATOR = new Creator<ECashCardInfo>() {
        @Override
        public ECashCardInfo createFromParcel(Parcel in) {
            return new ECashCardInfo(in);
        }

        @Override
        public ECashCardInfo[] newArray(int size) {
            // Returns a null-filled array of the requested size for Android to populate.
            return new ECashCardInfo[size];
        }
    };
}
