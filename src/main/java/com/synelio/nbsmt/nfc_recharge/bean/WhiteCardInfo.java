/*
 * Describes one whitelist card entry as twelve strings: name, code, type, org number, main and
 * child types, area code, pay, query and start tags, payTop and partType. The class is Parcelable,
 * so entries can be passed between Android components. writeToParcel writes the twelve strings in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them in that
 * order. The twelve-argument constructor uses the same order again. No field is parsed or checked,
 * so tags and payTop stay raw strings.
 */
package com.synelio.nbsmt.nfc_recharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：获取白名单返回信息类项
 */

public class WhiteCardInfo implements Parcelable {
    private String name;
    private String code;
    private String type;
    private String orgNum;
    private String mainType;
    private String childType;
    private String areaCode;
    /**
     * The pay, query and start tags are plain strings. This class gives them no fixed set of
     * values.
     */
    private String payTag;
    private String queryTag;
    private String startTag;
    /**
     * payTop is held as a string with no numeric conversion.
     */
    private String payTop;
    private String partType;

    public WhiteCardInfo() {
    }

    /**
     * Argument order equals both field order and Parcel order. All twelve arguments are strings,
     * so a swapped argument still compiles and lands in the wrong field.
     */
    public WhiteCardInfo(String name, String code, String type, String orgNum, String mainType, String childType, String areaCode, String payTag, String queryTag, String startTag, String payTop, String partType) {
        this.name = name;
        this.code = code;
        this.type = type;
        this.orgNum = orgNum;
        this.mainType = mainType;
        this.childType = childType;
        this.areaCode = areaCode;
        this.payTag = payTag;
        this.queryTag = queryTag;
        this.startTag = startTag;
        this.payTop = payTop;
        this.partType = partType;
    }

    /**
     * Reads in the same order writeToParcel writes. For example, the ninth value read always
     * becomes queryTag.
     */
    protected WhiteCardInfo(Parcel in) {
        name = in.readString();
        code = in.readString();
        type = in.readString();
        orgNum = in.readString();
        mainType = in.readString();
        childType = in.readString();
        areaCode = in.readString();
        payTag = in.readString();
        queryTag = in.readString();
        startTag = in.readString();
        payTop = in.readString();
        partType = in.readString();
    }

    /**
     * createFromParcel delegates to the Parcel constructor. newArray returns an array of nulls of
     * the requested size.
     */
    public static final Creator<WhiteCardInfo> CREATOR = new Creator<WhiteCardInfo>() {
        @Override
        public WhiteCardInfo createFromParcel(Parcel in) {
            return new WhiteCardInfo(in);
        }

        @Override
        public WhiteCardInfo[] newArray(int size) {
            return new WhiteCardInfo[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrgNum() {
        return orgNum;
    }

    public void setOrgNum(String orgNum) {
        this.orgNum = orgNum;
    }

    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public String getChildType() {
        return childType;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getPayTag() {
        return payTag;
    }

    public void setPayTag(String payTag) {
        this.payTag = payTag;
    }

    public String getQueryTag() {
        return queryTag;
    }

    public void setQueryTag(String queryTag) {
        this.queryTag = queryTag;
    }

    public String getStartTag() {
        return startTag;
    }

    public void setStartTag(String startTag) {
        this.startTag = startTag;
    }

    public String getPayTop() {
        return payTop;
    }

    public void setPayTop(String payTop) {
        this.payTop = payTop;
    }

    public String getPartType() {
        return partType;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    /**
     * Lists all twelve fields, printing null for any that were never set.
     */
    @Override
    public String toString() {
        return "WhiteCardInfo{" +
            "name='" + name + '\'' +
            ", code='" + code + '\'' +
            ", type='" + type + '\'' +
            ", orgNum='" + orgNum + '\'' +
            ", mainType='" + mainType + '\'' +
            ", childType='" + childType + '\'' +
            ", areaCode='" + areaCode + '\'' +
            ", payTag='" + payTag + '\'' +
            ", queryTag='" + queryTag + '\'' +
            ", startTag='" + startTag + '\'' +
            ", payTop='" + payTop + '\'' +
            ", partType='" + partType + '\'' +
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
     * flags is ignored. Adding a field needs a write here and a read at the matching position in
     * the Parcel constructor; otherwise each later field reads its neighbour's value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(type);
        dest.writeString(orgNum);
        dest.writeString(mainType);
        dest.writeString(childType);
        dest.writeString(areaCode);
        dest.writeString(payTag);
        dest.writeString(queryTag);
        dest.writeString(startTag);
        dest.writeString(payTop);
        dest.writeString(partType);
    }
}
