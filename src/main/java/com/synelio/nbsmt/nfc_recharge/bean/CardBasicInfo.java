/*
 * Holds twenty card attributes as strings and carries them between Android components through the
 * Parcelable contract, with no parsing or checks. writeToParcel writes the fields in one fixed
 * order, and the Parcel constructor reads them back in that same order. The static CREATOR hands
 * each incoming Parcel to that constructor. The two orders are the rule the whole class depends
 * on: adding, removing or moving a field means changing writeToParcel and the Parcel constructor
 * together, or every later value lands in the wrong field. The other members are plain accessors,
 * two constructors and a toString for logs.
 */
package com.synelio.nbsmt.nfc_recharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * des:卡基本信息
 */

public class CardBasicInfo implements Parcelable {
    /**
     * Every field is a String, so whatever the caller supplies is kept exactly as given; nothing
     * here converts or validates it.
     */
    private String issuerNum;// 发卡方编号

    private String cityNum; //城市编号

    private String industryNum;// 行业编号
    private String merchantsNum;// 商户编号
    private String cardNum; // 卡号
    private String mainCardType; // 主票卡类型
    private String childCardType;// 子票卡类型
    private String issueTime;// 发卡时间

    private String posNum;// POS机编号
    private String areaNum;  // 区域编号
    private String isEnable;// 是否可用
    private String kafenType;// 卡分类型
    private String cosVersion;// COS版本号
    private String ticketType; // 产品类型
    private String sellCardDate;// 售卡日期
    private String sellCallTime;// 售卡时间

    private String sellerNum;// 售卡方编号
    private String sellPlaceNum;// 售卡网点编号
    private String deposit;// 押金
    private String validityDate; // 有效期

    /**
     * Leaves all twenty fields null; callers fill them through the setters. A null field still
     * survives a Parcel round trip because writeString and readString carry null.
     */
    public CardBasicInfo() {
    }

    /**
     * Assigns the arguments one to one. Since all twenty parameters are Strings, the compiler
     * cannot catch two swapped arguments, so callers must follow this exact parameter order.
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
     * Used only by CREATOR. It reads twenty strings in exactly the order writeToParcel writes
     * them; for example, the fifth readString fills cardNum because cardNum is the fifth
     * writeString. Reading in any other order shifts every later value into the wrong field
     * without an error.
     */
    protected CardBasicInfo(Parcel in) {
        issuerNum = in.readString();
        cityNum = in.readString();
        industryNum = in.readString();
        merchantsNum = in.readString();
        cardNum = in.readString();
        mainCardType = in.readString();
        childCardType = in.readString();
        issueTime = in.readString();
        posNum = in.readString();
        areaNum = in.readString();
        isEnable = in.readString();
        kafenType = in.readString();
        cosVersion = in.readString();
        ticketType = in.readString();
        sellCardDate = in.readString();
        sellCallTime = in.readString();
        sellerNum = in.readString();
        sellPlaceNum = in.readString();
        deposit = in.readString();
        validityDate = in.readString();
    }

    public String getIssuerNum() {
        return issuerNum;
    }

    /**
     * Setters, like this one, store the argument as is, null included, and nothing ties one field
     * to another, so a caller can leave the object partly filled.
     */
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
     * Lists all twenty fields in declaration order for logging. A null field appears as the quoted
     * text null, e.g. cardNum='null', so a missing value and a literal string null look alike in
     * the output.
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
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twenty fields in declaration order; flags is ignored since strings need no
     * special write handling. This order is the format the Parcel constructor expects, so any
     * change here must be mirrored there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(issuerNum);
        dest.writeString(cityNum);
        dest.writeString(industryNum);
        dest.writeString(merchantsNum);
        dest.writeString(cardNum);
        dest.writeString(mainCardType);
        dest.writeString(childCardType);
        dest.writeString(issueTime);
        dest.writeString(posNum);
        dest.writeString(areaNum);
        dest.writeString(isEnable);
        dest.writeString(kafenType);
        dest.writeString(cosVersion);
        dest.writeString(ticketType);
        dest.writeString(sellCardDate);
        dest.writeString(sellCallTime);
        dest.writeString(sellerNum);
        dest.writeString(sellPlaceNum);
        dest.writeString(deposit);
        dest.writeString(validityDate);
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when it rebuilds a
     * CardBasicInfo from a Parcel, so the name and modifiers must stay as they are.
     */
    public static final Creator<CardBasicInfo> CREATOR = new Creator<CardBasicInfo>() {
        @Override
        public CardBasicInfo createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which restores the fields in writeToParcel's
            // order.
            return new CardBasicInfo(in);
        }

        @Override
        public CardBasicInfo[] newArray(int size) {
            // Returns an array of the given size with every slot null; Android fills it when it
            // unparcels arrays of this type.
            return new CardBasicInfo[size];
        }
    };
}
