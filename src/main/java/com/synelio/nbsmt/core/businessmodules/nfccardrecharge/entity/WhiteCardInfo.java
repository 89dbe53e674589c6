/*
 * Holds descriptive and flag values for a public-transport white card as twelve Strings, and lets
 * Android pass it between components as a Parcelable. writeToParcel writes the twelve fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. The two lists must therefore stay aligned whenever a field is added, removed or moved.
 * Apart from that round trip the class is a plain mutable bean whose toString covers all twelve
 * fields.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 公共交通白卡部分相关信息实体类
 */

public class WhiteCardInfo implements Parcelable{
    private String name;
    private String code;
    private String type;
    private String orgNum;
    private String mainType;
    private String childType;
    private String areaCode;
    private String payTag;
    private String queryTag;
    private String startTag;
    private String payTop;
    private String partType;

    /**
     * Leaves all twelve fields null; such an object still parcels, since Parcel.writeString
     * accepts null and readString returns it again.
     */
    public WhiteCardInfo(){
        super();
    }

    /**
     * Arguments follow field declaration order, which is also the parcel order. Because every
     * parameter is a String, swapping two arguments at a call site compiles without any warning.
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
     * Reads values by position only, since a Parcel stores no field names. The nth readString here
     * receives whatever the nth writeString in writeToParcel wrote. If one side were reordered
     * without the other, code could land in name, for example.
     */
    protected WhiteCardInfo(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.type = in.readString();
        this.orgNum = in.readString();
        this.mainType = in.readString();
        this.childType = in.readString();
        this.areaCode = in.readString();
        this.payTag = in.readString();
        this.queryTag = in.readString();
        this.startTag = in.readString();
        this.payTop = in.readString();
        this.partType = in.readString();
    }

    /**
     * Android finds this public static field named CREATOR when rebuilding the object from a
     * Parcel. createFromParcel delegates to the Parcel constructor, and newArray supplies typed
     * arrays for parcelled arrays and lists.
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
     * Lists all twelve fields in declaration order; a null field appears as null.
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
     * Returns 0 because the object carries only Strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags goes unused because plain Strings need no special write handling. The write order
     * below is the contract that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.type);
        dest.writeString(this.orgNum);
        dest.writeString(this.mainType);
        dest.writeString(this.childType);
        dest.writeString(this.areaCode);
        dest.writeString(this.payTag);
        dest.writeString(this.queryTag);
        dest.writeString(this.startTag);
        dest.writeString(this.payTop);
        dest.writeString(this.partType);
    }
}
