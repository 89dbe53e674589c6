package com.synelio.nbsmt.rent.entity;

/**
 * Asks for one station's details (its locks) on behalf of a user: the user's phone number and the
 * station code.
 */
public class StationInfoQueryBean {

    private String phonenum;

    private String locationCode;

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }
}
