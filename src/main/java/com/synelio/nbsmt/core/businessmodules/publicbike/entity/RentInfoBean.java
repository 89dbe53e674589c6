package com.synelio.nbsmt.core.businessmodules.publicbike.entity;

/**
 * Reply of a successful rental: the time the bike was taken.
 */
public class RentInfoBean {
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
