/*
 * Holds a user's profile as eleven String fields and implements Android's Parcelable, so the whole
 * profile can be flattened into a Parcel and rebuilt from one. writeToParcel and the Parcel
 * constructor must walk the fields in exactly the same sequence, because a Parcel stores values by
 * position, not by name. CREATOR links the two for Android's unparceling.
 */
package com.synelio.nbsmt.usercenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户信息
 */

public class UserInfo implements Parcelable {
    private String phonenum ;//手机号
    private String greenStatus ;//绿洲状态
    private String identityStatus ;//认证状态
    private String questionStatus ;//密保问题是否初始化
    private String portraitUrl ;//头像地址
    private String iconUrl  ;//名字(空格隔开)
    private String commissionStatus ;//代理状态 0 未申请 1 待定义 2申请中,3审核中,4审核失败,5禁用,6正常
    /**
     * The status fields are Strings, so codes such as payPwdInit are compared as text, for example
     * "1" rather than 1.
     */
    private String payPwdInit  ;//支付密码已否初始化 1 支付密码已否初始化
    private String come ;//登陆渠道  种来源， 0=绿洲公众号， 1=APP
    private String idNum  ;//身份证号
    private String name  ;//姓名

    /**
     * Leaves all fields null. writeString accepts null and readString returns it as null, so an
     * empty instance round-trips unchanged.
     */
    public UserInfo() {
    }

    /**
     * Reads in the order phonenum, greenStatus, identityStatus, questionStatus, portraitUrl,
     * iconUrl, commissionStatus, payPwdInit, come, idNum, name, matching writeToParcel. A new
     * field must be inserted at the same position on both sides. If it is inserted before idNum on
     * the write side only, idNum would receive the new value and name would receive idNum.
     */
    protected UserInfo(Parcel in) {
        phonenum = in.readString();
        greenStatus = in.readString();
        identityStatus = in.readString();
        questionStatus = in.readString();
        portraitUrl = in.readString();
        iconUrl = in.readString();
        commissionStatus = in.readString();
        payPwdInit = in.readString();
        come = in.readString();
        idNum = in.readString();
        name = in.readString();
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public String getGreenStatus() {
        return greenStatus;
    }

    public void setGreenStatus(String greenStatus) {
        this.greenStatus = greenStatus;
    }

    public String getIdentityStatus() {
        return identityStatus;
    }

    public void setIdentityStatus(String identityStatus) {
        this.identityStatus = identityStatus;
    }

    public String getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(String questionStatus) {
        this.questionStatus = questionStatus;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getCommissionStatus() {
        return commissionStatus;
    }

    public void setCommissionStatus(String commissionStatus) {
        this.commissionStatus = commissionStatus;
    }

    public String getPayPwdInit() {
        return payPwdInit;
    }

    public void setPayPwdInit(String payPwdInit) {
        this.payPwdInit = payPwdInit;
    }

    public String getCome() {
        return come;
    }

    public void setCome(String come) {
        this.come = come;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phonenum);
        dest.writeString(greenStatus);
        dest.writeString(identityStatus);
        dest.writeString(questionStatus);
        dest.writeString(portraitUrl);
        dest.writeString(iconUrl);
        dest.writeString(commissionStatus);
        dest.writeString(payPwdInit);
        dest.writeString(come);
        dest.writeString(idNum);
        dest.writeString(name);
    }
}
