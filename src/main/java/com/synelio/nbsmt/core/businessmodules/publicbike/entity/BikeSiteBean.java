package com.synelio.nbsmt.core.businessmodules.publicbike.entity;

import java.io.Serializable;

/**
 * One bike station. Serializable because the detail page receives it in an intent. Coordinates
 * are BD-09 text and are null for a mobile station; distance is in meters.
 */
public class BikeSiteBean implements Serializable {
    private String stationCode;
    private String stationName;
    private String siteAddr;
    private String latitude;
    private String longitude;
    private String distance;
    // "01" when the user collected the station, "00" otherwise
    private String collection;

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getSiteAddr() {
        return siteAddr;
    }

    public void setSiteAddr(String siteAddr) {
        this.siteAddr = siteAddr;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }
}
