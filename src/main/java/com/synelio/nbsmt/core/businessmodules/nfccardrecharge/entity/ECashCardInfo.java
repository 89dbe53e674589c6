/*
 * Holds the card-information block read from a Ningbo public transport card as sixteen text
 * fields, and lets it be passed between Android components as a Parcelable. An instance is filled
 * either through the full constructor or through the no-argument constructor plus setters.
 * writeToParcel and the Parcel constructor move the fields in one fixed order, and CREATOR is the
 * hook the platform calls to rebuild an instance on the receiving side. No field is parsed,
 * checked or converted here, so every value keeps the form the caller gave it.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Title:ECashCardInfo
 * @Description: 宁波公共交通卡发行IC卡信息
 */
public class ECashCardInfo implements Parcelable {

    /**
     * Every field is a String rather than a number or byte array, so callers must parse values
     * such as the fee or discount themselves; nothing here checks the byte lengths given in the
     * notes.
     */
    private String idTag;//1字节:BP（46）表示逐笔到账；RP（4E）表示两次到账。
    private String extendAppTag;//1字节：标识该应用是否扩展应用.  0表示非扩展应用;1表示扩展应用
    private String appLock;//1字节：标识该应用是否上锁。  0表示没有上锁;1表示应用已上锁。
    private String issuerTag;//4字节：标识发卡公司。 放发卡行标识符的12-15 字节
    private String regionalCode;//2字节：标识最小区域性编码
    private String supportFinancialAppCode;//16字节：支持的金融类应用
    private String cardNum;//10字节：标识公共交通电子钱包卡号最后10位
    /**
     * Worked from the note's own example: hex 000001F4 is 500, read as 500 fen, which is 5 yuan;
     * the string is kept as given and never converted.
     */
    private String cardFee;//（卡费）4字节，标识卡费（分） ，数据存储格式修改 00 00 01 F4H ：表示卡费 5 元
    private String cardSellSchema;//1字节：卡销售模式  01：押金  02：当场写卡  03：户口通
    private String mainCardType;//2字节：公交IC卡主卡类型。 0x2010 ,0x2020
    private String childCardType;//2字节：公交IC卡子卡类型
    private String supplyCardTag;//8字节：电子钱包充值时，认证后，POS显示的“展示权限交易信息“第三测字信息
    private String cardDiscount;//(卡折扣)4字节:标识卡折扣（千分之） 数据存储格式修改 00 00 01 F4H ：表示卡折扣 0.5 折
    private String areaCode;//(地区代码)2字节：标识地区代码
    private String appendProperty;//3字节：应用扩展属性保留
    private String privilegeIndate;//6字节：特权过期日期[特权过期时间同时标识该应用是否过期。  都为00时表示永久不过期]年月日
    /**
     * Leaves all sixteen fields null until setters fill them; a null field still travels through
     * the Parcel and comes back null.
     */
    public ECashCardInfo(){

    }
    /**
     * Parameters follow field declaration order; since all sixteen are Strings, swapping two
     * arguments still compiles and silently stores values in the wrong fields.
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
     * Reads strings purely by position, in the same order writeToParcel writes them; if either
     * side is reordered or a field is added to only one, every later value shifts into the wrong
     * field.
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

    /**
     * The platform finds this public static field by name to rebuild instances; createFromParcel
     * hands off to the Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<ECashCardInfo> CREATOR = new Creator<ECashCardInfo>() {
        @Override
        public ECashCardInfo createFromParcel(Parcel in) {
            return new ECashCardInfo(in);
        }

        @Override
        public ECashCardInfo[] newArray(int size) {
            return new ECashCardInfo[size];
        }
    };

    /**
     * The getters and setters below store and return values unchanged, with no null check or
     * format check.
     */
    public String getIdTag() {
        return idTag;
    }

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
     * Prints all sixteen fields in declaration order, with a null field shown as the text null;
     * the card number and fee appear in full.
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
     * Zero says the Parcel carries no file descriptors, which holds because only Strings are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must stay exactly in step with the Parcel constructor; writeString
        // accepts null and readString returns it as null.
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
}
