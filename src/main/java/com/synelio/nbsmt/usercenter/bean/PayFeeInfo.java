/*
 * Holds three fee amounts as Strings and implements Android's Parcelable, so an instance can be
 * flattened into a Parcel and rebuilt from one.
 */
package com.synelio.nbsmt.usercenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * 充值手续费信息
 */

public class PayFeeInfo implements Parcelable {
    private String amt;//充值金额
    private String payFee;//充值手续费
    private String payFeeCut ;//优惠手续费

    public PayFeeInfo() {
    }

    /**
     * Reads the fields back in the same order writeToParcel writes them: amt, payFee, payFeeCut.
     * Changing the order on only one side silently shifts values; for example, payFee would come
     * back in amt.
     */
    protected PayFeeInfo(Parcel in) {
        amt = in.readString();
        payFee = in.readString();
        payFeeCut = in.readString();
    }

    /**
     * CREATOR is the static factory Android looks up to unparcel this type; it delegates to the
     * Parcel constructor.
     */
    public static final Creator<PayFeeInfo> CREATOR = new Creator<PayFeeInfo>() {
        @Override
        public PayFeeInfo createFromParcel(Parcel in) {
            return new PayFeeInfo(in);
        }

        @Override
        public PayFeeInfo[] newArray(int size) {
            return new PayFeeInfo[size];
        }
    };

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getPayFee() {
        return payFee;
    }

    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    public PayFeeInfo(String amt, String payFee, String payFeeCut) {

        this.amt = amt;
        this.payFee = payFee;
        this.payFeeCut = payFeeCut;
    }

    public String getPayFeeCut() {
        return payFeeCut;
    }

    public void setPayFeeCut(String payFeeCut) {
        this.payFeeCut = payFeeCut;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amt);
        dest.writeString(payFee);
        dest.writeString(payFeeCut);
    }
}
