/*
 * Holds the basic-information block of a transport union card: region codes, card kind and type,
 * fee and deposit codes, bicycle deposit details, sale time, ticket type, card number and
 * validity. All twenty-three values are kept as text and only reach the object through setters,
 * since the sole public constructor takes no arguments. The class implements Parcelable:
 * writeToParcel and the Parcel constructor move the fields in one fixed order, and CREATOR lets
 * the platform rebuild an instance.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Title:交通联合卡-IC卡基本信息
 * @Description:JTCardBasicInfo.java
 */
public class JTCardBasicInfo implements Parcelable {
    /**
     * Every field is a String, so the byte sizes in the notes are not enforced here and any length
     * or content is accepted.
     */
    private String internationalNum;// 总共10字节：国际编号，供应用的持有者者填写，用于存放发卡时发卡公司分配的卡人标识）
    private String provincialNum;//(省级编码)2字节：省级编码，填国标行政编码的前4位,客户所在省份
    private String cityNum;//(地、州、市级编码)2字节:地、州、市级编码，填国标行政编码的5-8位,客户所在城市
    private String eachCardKind;//(各行业自定义卡种)2字节:各行业发行卡片种类
    private String cardType;//(应用类型)2字节:标识主子类型。如：公交卡、自由换乘与保险一体化卡、IC卡等
    private String unknownValue;//（作用未知)2字节
    private String tourismYearCardStartDate;//（旅游年卡起始日期）3字节
    private String tourismYearCardEndDate;//（旅游年卡终止日期）3字节
    private String merchantNum;//(商户号)4字节：商户号
    private String areaNum;//（区域号）2字节：区域号
    /**
     * Only the raw code is stored; the fee table in the note is not applied by this class, and a
     * code outside that table is kept unchanged.
     */
    private String kafenType;//(卡费类型)1字节:“”0”：      标识此卡卡费为1元
    //“1”：      标识此卡卡费为5元
    //“2”：      标识此卡卡费为10元
    //“3”：      标识此卡卡费为20元
    //“4”：      标识此卡卡费为50元
    //“5”：      标识此卡卡费为100元
    //“6”：      标识此卡卡费为200元
    //“7”：      标识此卡卡费为免费；
    //其他：      标识做休闲卡，参见自由换乘文档；“
    private String bikeCashPledgeStatus;//（自行车押金免单）1字节：标识自行车押金免单，如是则为1
    private String bikeCashPledge;//（自行车押金）2字节：自行车押金
    private String bikeCashPledgeDate;//（自行车押金日期）3字节：自行车押金日期
    private String deposit;//（卡押金）2字节：卡押金
    private String sellCallTime;//（售卡时间）7字节：年月日时分秒星期
    private String applicationAuthorizationIdentification;//（应用授权标识）
    /**
     * Stored as the raw code only; no lookup into the table in the note happens here.
     */
    private String ticketType;//(票种)2字节：“0”：      标识为CPUCARD
    //“1”：      标识为UL卡
    //“2”：      标识为YCT卡
    //“5”：      标识为SPTC交通联合卡
    private String OANCardIdentification;//(聚合卡标识)1字节：00表示普通卡；01表示聚合卡--新表全默认00
    private String mainCardType;//（公交卡主卡类型)2字节：标识主子类型。如：公交卡、自由换乘与保险一体化卡、IC卡等
    private String childCardType;//(公交卡子卡类型)2字节：标识的是卡的子类型。如：代币卡、电子钱包卡、年票卡、单程票、月票卡等
    /**
     * Unlike the other fields this one starts with a capital letter; its accessors are still named
     * getCardNum and setCardNum.
     */
    private String CardNum;//  卡号
    /**
     * Kept as text, with no parsing or comparison against today's date in this class.
     */
    private String validityDate;//有效期

    /**
     * These accessors sit ahead of the constructor, yet the two fields they serve are the last two
     * written to and read from the Parcel.
     */
    public String getValidityDate() {
        return validityDate;
    }

    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }

    /**
     * Leaves all twenty-three fields null until setters fill them; any field left unset travels
     * through the Parcel as null.
     */
    public JTCardBasicInfo(){

    }
    public String getCardNum() {
        return CardNum;
    }

    /**
     * Works without this because the lowercase parameter name differs from the capitalised field.
     */
    public void setCardNum(String cardNum) {
        CardNum = cardNum;
    }

    /**
     * The remaining accessors store and return values unchanged, with no checks.
     */
    public String getInternationalNum() {
        return internationalNum;
    }

    public void setInternationalNum(String internationalNum) {
        this.internationalNum = internationalNum;
    }

    public String getProvincialNum() {
        return provincialNum;
    }

    public void setProvincialNum(String provincialNum) {
        this.provincialNum = provincialNum;
    }

    public String getCityNum() {
        return cityNum;
    }

    public void setCityNum(String cityNum) {
        this.cityNum = cityNum;
    }

    public String getEachCardKind() {
        return eachCardKind;
    }

    public void setEachCardKind(String eachCardKind) {
        this.eachCardKind = eachCardKind;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getUnknownValue() {
        return unknownValue;
    }

    public void setUnknownValue(String unknownValue) {
        this.unknownValue = unknownValue;
    }

    public String getTourismYearCardStartDate() {
        return tourismYearCardStartDate;
    }

    public void setTourismYearCardStartDate(String tourismYearCardStartDate) {
        this.tourismYearCardStartDate = tourismYearCardStartDate;
    }

    public String getTourismYearCardEndDate() {
        return tourismYearCardEndDate;
    }

    public void setTourismYearCardEndDate(String tourismYearCardEndDate) {
        this.tourismYearCardEndDate = tourismYearCardEndDate;
    }

    public String getMerchantNum() {
        return merchantNum;
    }

    public void setMerchantNum(String merchantNum) {
        this.merchantNum = merchantNum;
    }

    public String getAreaNum() {
        return areaNum;
    }

    public void setAreaNum(String areaNum) {
        this.areaNum = areaNum;
    }

    public String getKafenType() {
        return kafenType;
    }

    public void setKafenType(String kafenType) {
        this.kafenType = kafenType;
    }

    public String getBikeCashPledgeStatus() {
        return bikeCashPledgeStatus;
    }

    public void setBikeCashPledgeStatus(String bikeCashPledgeStatus) {
        this.bikeCashPledgeStatus = bikeCashPledgeStatus;
    }

    public String getBikeCashPledge() {
        return bikeCashPledge;
    }

    public void setBikeCashPledge(String bikeCashPledge) {
        this.bikeCashPledge = bikeCashPledge;
    }

    public String getBikeCashPledgeDate() {
        return bikeCashPledgeDate;
    }

    public void setBikeCashPledgeDate(String bikeCashPledgeDate) {
        this.bikeCashPledgeDate = bikeCashPledgeDate;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getSellCallTime() {
        return sellCallTime;
    }

    public void setSellCallTime(String sellCallTime) {
        this.sellCallTime = sellCallTime;
    }

    public String getApplicationAuthorizationIdentification() {
        return applicationAuthorizationIdentification;
    }

    public void setApplicationAuthorizationIdentification(String applicationAuthorizationIdentification) {
        this.applicationAuthorizationIdentification = applicationAuthorizationIdentification;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getOANCardIdentification() {
        return OANCardIdentification;
    }

    public void setOANCardIdentification(String OANCardIdentification) {
        this.OANCardIdentification = OANCardIdentification;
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

    /**
     * Zero because only Strings are written and no file descriptors are carried.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all twenty-three fields by position; the Parcel constructor must read them in
        // exactly this order, so a new field has to go into the same slot in both places.
        dest.writeString(internationalNum);
        dest.writeString(provincialNum);
        dest.writeString(cityNum);
        dest.writeString(eachCardKind);
        dest.writeString(cardType);
        dest.writeString(unknownValue);
        dest.writeString(tourismYearCardStartDate);
        dest.writeString(tourismYearCardEndDate);
        dest.writeString(merchantNum);
        dest.writeString(areaNum);
        dest.writeString(kafenType);
        dest.writeString(bikeCashPledgeStatus);
        dest.writeString(bikeCashPledge);
        dest.writeString(bikeCashPledgeDate);
        dest.writeString(deposit);
        dest.writeString(sellCallTime);
        dest.writeString(applicationAuthorizationIdentification);
        dest.writeString(ticketType);
        dest.writeString(OANCardIdentification);
        dest.writeString(mainCardType);
        dest.writeString(childCardType);
        dest.writeString(CardNum);
        dest.writeString(validityDate);
    }
    /**
     * Reads strings by position in the same order as writeToParcel; if one side changes alone,
     * values such as CardNum and validityDate would swap or shift.
     */
    protected JTCardBasicInfo(Parcel in) {
        internationalNum = in.readString();
        provincialNum = in.readString();
        cityNum = in.readString();
        eachCardKind = in.readString();
        cardType = in.readString();
        unknownValue = in.readString();
        tourismYearCardStartDate = in.readString();
        tourismYearCardEndDate = in.readString();
        merchantNum = in.readString();
        areaNum = in.readString();
        kafenType = in.readString();
        bikeCashPledgeStatus = in.readString();
        bikeCashPledge = in.readString();
        bikeCashPledgeDate = in.readString();
        deposit = in.readString();
        sellCallTime = in.readString();
        applicationAuthorizationIdentification = in.readString();
        ticketType = in.readString();
        OANCardIdentification = in.readString();
        mainCardType = in.readString();
        childCardType = in.readString();
        CardNum = in.readString();
        validityDate = in.readString();
    }

    /**
     * The platform finds this field by name to rebuild instances; newArray returns an array of
     * null slots.
     */
    public static final Creator<JTCardBasicInfo> CREATOR = new Creator<JTCardBasicInfo>() {
        @Override
        public JTCardBasicInfo createFromParcel(Parcel in) {
            return new JTCardBasicInfo(in);
        }

        @Override
        public JTCardBasicInfo[] newArray(int size) {
            return new JTCardBasicInfo[size];
        }
    };


}
