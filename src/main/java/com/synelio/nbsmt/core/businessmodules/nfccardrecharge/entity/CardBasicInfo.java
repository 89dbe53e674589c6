/*
 * Holds one card's basic issuance data as twenty plain strings and lets it travel between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, because a Parcel stores bare values with no names. CREATOR rebuilds instances
 * through that constructor. No field is parsed or checked here, so each value keeps whatever
 * format its producer gave it.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CardBasicInfo implements Parcelable {

    /**
     * The full constructor, toString, writeToParcel and the Parcel constructor all follow the
     * order in which these fields are declared. Keep all four aligned when adding or moving a
     * field.
     */
    private String issuerNum;   // 发卡方代码
    private String cityNum;     // 城市代码
    private String industryNum; //行业类型
    private String merchantsNum;//商户编号
    private String cardNum;     // 卡号
    private String mainCardType; //主卡类型
    private String childCardType;//子卡类型
    private String issueTime;//发行时间
    private String posNum;      //POS编号
    private String areaNum;     //区域编号
    private String isEnable;      //启用状态
    private String kafenType;       //卡份类型
    private String cosVersion;  //COS版本号
    private String ticketType;  //票卡类型
    private String sellCardDate;    //已售卡日期
    private String sellCallTime;//已售卡流水号
    private String sellerNum;   //已售卡售卡员编号
    private String sellPlaceNum;//已售卡售卡网点编号
    private String deposit; //押金
    private String validityDate;    //有效期

    /**
     * Leaves every field null. That state can still be parceled, because writeString accepts null
     * and readString hands it back as null.
     */
    public CardBasicInfo() {
    }

    /**
     * All twenty parameters are Strings taken by position, so swapping two arguments compiles
     * without complaint and stores each value in the other's field.
     */
    public CardBasicInfo(String issuerNum, String cityNum, String industryNum, String merchantsNum, String cardNum, String mainCardType, String childCardType, String issueTime, String posNum, String areaNum, String isEnable, String kafenType, String cosVersion, String ticketType, String sellCardDate, String sellCallTime, String sellerNum, String sellPlaceNum, String deposit, String validityDate) {
        this.issuerNum = issuerNum;
        this.cityNum = cityNum;
        this.industryNum = industryNum;
        this.merchantsNum = merchantsNum;
        this.cardNum = cardNum;
        this.mainCardType = mainCardType;
        this.childCardType = childCardType;
        this.issueTime = issueTime;
        this.posNum = posNum;
        this.areaNum = areaNum;
        this.isEnable = isEnable;
        this.kafenType = kafenType;
        this.cosVersion = cosVersion;
        this.ticketType = ticketType;
        this.sellCardDate = sellCardDate;
        this.sellCallTime = sellCallTime;
        this.sellerNum = sellerNum;
        this.sellPlaceNum = sellPlaceNum;
        this.deposit = deposit;
        this.validityDate = validityDate;
    }

    /**
     * Reads exactly twenty strings in the order writeToParcel wrote them. Adding, removing or
     * reordering a field on only one side shifts every later value into the wrong field.
     */
    protected CardBasicInfo(Parcel in) {
        this.issuerNum = in.readString();  // 发卡方代码
        this.cityNum = in.readString();    // 城市代码
        this.industryNum = in.readString();//行业类型
        this.merchantsNum = in.readString();//商户编号
        this.cardNum = in.readString();     // 卡号
        this.mainCardType = in.readString(); //主卡类型
        this.childCardType = in.readString();//子卡类型
        this.issueTime = in.readString(); //发行时间
        this.posNum = in.readString();      //POS编号
        this.areaNum = in.readString();     //区域编号
        this.isEnable = in.readString();      //启用状态
        this.kafenType = in.readString();       //卡份类型
        this.cosVersion = in.readString();  //COS版本号
        this.ticketType = in.readString();  //票卡类型
        this.sellCardDate = in.readString();    //已售卡日期
        this.sellCallTime = in.readString();//已售卡流水号
        this.sellerNum = in.readString();   //已售卡售卡员编号
        this.sellPlaceNum = in.readString();//已售卡售卡网点编号
        this.deposit = in.readString(); //押金
        this.validityDate = in.readString();    //有效期
    }

    /**
     * These accessors read and write the fields directly, with no conversion. A setter can store
     * null, which then parcels and prints like any other value.
     */
    public String getIssuerNum() {
        return issuerNum;
    }

    public void setIssuerNum(String issuerNum) {
        this.issuerNum = issuerNum;
    }

    public String getCityNum() {
        return cityNum;
    }

    public void setCityNum(String cityNum) {
        this.cityNum = cityNum;
    }

    public String getIndustryNum() {
        return industryNum;
    }

    public void setIndustryNum(String industryNum) {
        this.industryNum = industryNum;
    }

    public String getMerchantsNum() {
        return merchantsNum;
    }

    public void setMerchantsNum(String merchantsNum) {
        this.merchantsNum = merchantsNum;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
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

    public String getIssueTime() {
        return issueTime;
    }

    public void setIssueTime(String issueTime) {
        this.issueTime = issueTime;
    }

    public String getPosNum() {
        return posNum;
    }

    public void setPosNum(String posNum) {
        this.posNum = posNum;
    }

    public String getAreaNum() {
        return areaNum;
    }

    public void setAreaNum(String areaNum) {
        this.areaNum = areaNum;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public String getKafenType() {
        return kafenType;
    }

    public void setKafenType(String kafenType) {
        this.kafenType = kafenType;
    }

    public String getCosVersion() {
        return cosVersion;
    }

    public void setCosVersion(String cosVersion) {
        this.cosVersion = cosVersion;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getSellCardDate() {
        return sellCardDate;
    }

    public void setSellCardDate(String sellCardDate) {
        this.sellCardDate = sellCardDate;
    }

    public String getSellCallTime() {
        return sellCallTime;
    }

    public void setSellCallTime(String sellCallTime) {
        this.sellCallTime = sellCallTime;
    }

    public String getSellerNum() {
        return sellerNum;
    }

    public void setSellerNum(String sellerNum) {
        this.sellerNum = sellerNum;
    }

    public String getSellPlaceNum() {
        return sellPlaceNum;
    }

    public void setSellPlaceNum(String sellPlaceNum) {
        this.sellPlaceNum = sellPlaceNum;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }

    /**
     * Builds a single line naming every field in declaration order, with each value in single
     * quotes. A null field appears as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "CardBasicInfo{" +
                "issuerNum='" + issuerNum + '\'' +
                ", cityNum='" + cityNum + '\'' +
                ", industryNum='" + industryNum + '\'' +
                ", merchantsNum='" + merchantsNum + '\'' +
                ", cardNum='" + cardNum + '\'' +
                ", mainCardType='" + mainCardType + '\'' +
                ", childCardType='" + childCardType + '\'' +
                ", issueTime='" + issueTime + '\'' +
                ", posNum='" + posNum + '\'' +
                ", areaNum='" + areaNum + '\'' +
                ", isEnable='" + isEnable + '\'' +
                ", kafenType='" + kafenType + '\'' +
                ", cosVersion='" + cosVersion + '\'' +
                ", ticketType='" + ticketType + '\'' +
                ", sellCardDate='" + sellCardDate + '\'' +
                ", sellCallTime='" + sellCallTime + '\'' +
                ", sellerNum='" + sellerNum + '\'' +
                ", sellPlaceNum='" + sellPlaceNum + '\'' +
                ", deposit='" + deposit + '\'' +
                ", validityDate='" + validityDate + '\'' +
                '}';
    }

    /**
     * Returns 0 because none of the fields is a file descriptor, and a file descriptor is the only
     * special content this flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored, and every field is written as a string however the object is
     * being parceled.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        // issuerNum goes first because the Parcel constructor reads it first. This line and that
        // read together fix the order for every field after it.
        dest.writeString(this.issuerNum);
        dest.writeString(this.cityNum);    // 城市代码
        dest.writeString(this.industryNum);//行业类型
        dest.writeString(this.merchantsNum);//商户编号
        dest.writeString(this.cardNum);     // 卡号
        dest.writeString(this.mainCardType); //主卡类型
        dest.writeString(this.childCardType);//子卡类型
        dest.writeString(this.issueTime);//发行时间
        dest.writeString(this.posNum);      //POS编号
        dest.writeString(this.areaNum);     //区域编号
        dest.writeString(this.isEnable);      //启用状态
        dest.writeString(this.kafenType);       //卡份类型
        dest.writeString(this.cosVersion);  //COS版本号
        dest.writeString(this.ticketType);  //票卡类型
        dest.writeString(this.sellCardDate);    //已售卡日期
        dest.writeString(this.sellCallTime);//已售卡流水号
        dest.writeString(this.sellerNum);   //已售卡售卡员编号
        dest.writeString(this.sellPlaceNum);//已售卡售卡网点编号
        dest.writeString(this.deposit); //押金
        // validityDate is the last of the twenty writes and matches the last read in the Parcel
        // constructor.
        dest.writeString(this.validityDate);    //有效期
    }

    /**
     * Android looks up this public static field by the name CREATOR when unmarshalling, so it must
     * keep that name and those modifiers.
     */
    public static final Parcelable.Creator<CardBasicInfo> CREATOR = new Parcelable.Creator<CardBasicInfo>() {
        @Override
        public CardBasicInfo createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which consumes the strings in the
            // order they were written.
            return new CardBasicInfo(source);
        }

        @Override
        public CardBasicInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size, for use when a Parcel holds an
            // array of these objects.
            return new CardBasicInfo[size];
        }
    };
}
