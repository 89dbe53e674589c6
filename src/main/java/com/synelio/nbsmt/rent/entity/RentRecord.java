/*
 * Carries one rental as fifteen string fields with getters and setters, and flattens them into a
 * Parcel in a fixed order. writeToParcel and the Parcel constructor must list the fields in the
 * same sequence, because a Parcel stores values without names. CREATOR is what Android uses to
 * rebuild the object on the receiving side.
 */
package com.synelio.nbsmt.rent.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One bike rental order as the rent record query returns it. Parcelable, because the order lists
 * travel to the pay and order detail screens in an Intent. All fields are strings and may be null.
 */
public class RentRecord implements Parcelable {
    /**
     * Sent as tradeId by the bill confirmation request, together with this record's tradeSum.
     */
    private String tradeId;
    private String bikeId;
    private String cardNo;// set for a rental made with a card
    /**
     * The codes are strings, so compare them with equals, for example "03".equals(rentStatus),
     * never with ==.
     */
    private String rentStatus;// 00 riding, 01 finished, 02 not settled, 03 to pay, 04 cancelled
    private String startTime;// rental time, yyyyMMddkkmmss
    private String startStation;
    private String rentSiteCode;
    private String rentLockId;
    private String endTime;// return time, yyyyMMddkkmmss
    private String endStation;
    private String returnSiteCode;
    private String returnLockId;
    /**
     * Seconds as text, for example "3725" is one hour, two minutes and five seconds; parse it
     * before doing arithmetic.
     */
    private String rentTime;// riding time in seconds
    /**
     * Fen as text at 100 fen per yuan, so "150" means 1.50 yuan.
     */
    private String tradeSum;// rent in fen
    private String onrStatus;// overnight return registration, non-null once registered

    /**
     * Leaves every field null; the Gson read in the rent record query uses this constructor and
     * then sets the fields by name.
     */
    public RentRecord() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected RentRecord(Parcel in) {
        // Each read must match writeToParcel one for one; swapping two lines here would silently
        // swap the values, for example startTime and startStation.
        tradeId = in.readString();
        bikeId = in.readString();
        cardNo = in.readString();
        rentStatus = in.readString();
        startTime = in.readString();
        startStation = in.readString();
        rentSiteCode = in.readString();
        rentLockId = in.readString();
        endTime = in.readString();
        endStation = in.readString();
        returnSiteCode = in.readString();
        returnLockId = in.readString();
        rentTime = in.readString();
        tradeSum = in.readString();
        // Read last because it is written last; a new field has to be added at the same position
        // in both methods.
        onrStatus = in.readString();
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getBikeId() {
        return bikeId;
    }

    public void setBikeId(String bikeId) {
        this.bikeId = bikeId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getRentStatus() {
        return rentStatus;
    }

    public void setRentStatus(String rentStatus) {
        this.rentStatus = rentStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartStation() {
        return startStation;
    }

    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }

    public String getRentSiteCode() {
        return rentSiteCode;
    }

    public void setRentSiteCode(String rentSiteCode) {
        this.rentSiteCode = rentSiteCode;
    }

    public String getRentLockId() {
        return rentLockId;
    }

    public void setRentLockId(String rentLockId) {
        this.rentLockId = rentLockId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndStation() {
        return endStation;
    }

    public void setEndStation(String endStation) {
        this.endStation = endStation;
    }

    public String getReturnSiteCode() {
        return returnSiteCode;
    }

    public void setReturnSiteCode(String returnSiteCode) {
        this.returnSiteCode = returnSiteCode;
    }

    public String getReturnLockId() {
        return returnLockId;
    }

    public void setReturnLockId(String returnLockId) {
        this.returnLockId = returnLockId;
    }

    public String getRentTime() {
        return rentTime;
    }

    public void setRentTime(String rentTime) {
        this.rentTime = rentTime;
    }

    public String getTradeSum() {
        return tradeSum;
    }

    public void setTradeSum(String tradeSum) {
        this.tradeSum = tradeSum;
    }

    public String getOnrStatus() {
        return onrStatus;
    }

    public void setOnrStatus(String onrStatus) {
        this.onrStatus = onrStatus;
    }

    @Override
    public int describeContents() {
        // Zero because the fields are only strings, with no file descriptors among them.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it, so unset fields arrive as null on
        // the other side.
        dest.writeString(tradeId);
        dest.writeString(bikeId);
        dest.writeString(cardNo);
        dest.writeString(rentStatus);
        dest.writeString(startTime);
        dest.writeString(startStation);
        dest.writeString(rentSiteCode);
        dest.writeString(rentLockId);
        dest.writeString(endTime);
        dest.writeString(endStation);
        dest.writeString(returnSiteCode);
        dest.writeString(returnLockId);
        dest.writeString(rentTime);
        dest.writeString(tradeSum);
        dest.writeString(onrStatus);
    }

    /**
     * Must be public, static and named CREATOR, because Android looks it up by that name to
     * rebuild records taken from an Intent.
     */
    public static final Creator<RentRecord> CREATOR = new Creator<RentRecord>() {
        @Override
        public RentRecord createFromParcel(Parcel in) {
            return new RentRecord(in);
        }

        @Override
        public RentRecord[] newArray(int size) {
            // Only allocates the array; its slots stay null until the caller fills them.
            return new RentRecord[size];
        }
    };
}
