package com.synelio.nbsmt.rent.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.synelio.nbsmt.core.businessmodules.publicbike.entity.BikeLocksBean;

import java.util.ArrayList;

/**
 * One bike station as the station queries return it. Coordinates are BD-09 text and distance is in
 * meters; list holds the station's locks once its details were queried, and position is the index
 * of the list entry that the details were asked for. Parcelable because the station screen gets it
 * in an intent; StationShow copies the fields one by one.
 */
public class Station implements Parcelable {

    String id;
    String stationCode;
    String stationName;
    String longitude;
    String latitude;
    String stationAddress;
    String distance;
    String totleNum;
    String appointNum;
    private int position;
    private ArrayList<BikeLocksBean> list;

    public Station() {
        super();
    }

    protected Station(Parcel in) {
        id = in.readString();
        stationCode = in.readString();
        stationName = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        stationAddress = in.readString();
        distance = in.readString();
        totleNum = in.readString();
        appointNum = in.readString();
        position = in.readInt();
        list = in.createTypedArrayList(BikeLocksBean.CREATOR);
    }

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

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getStationAddress() {
        return stationAddress;
    }

    public void setStationAddress(String stationAddress) {
        this.stationAddress = stationAddress;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Null until the station's details were queried.
     */
    public ArrayList<BikeLocksBean> getList() {
        return list;
    }

    public void setList(ArrayList<BikeLocksBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(stationCode);
        dest.writeString(stationName);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(stationAddress);
        dest.writeString(distance);
        dest.writeString(totleNum);
        dest.writeString(appointNum);
        dest.writeInt(position);
        dest.writeTypedList(list);
    }

    public static final Creator<Station> CREATOR = new Creator<Station>() {
        @Override
        public Station createFromParcel(Parcel in) {
            return new Station(in);
        }

        @Override
        public Station[] newArray(int size) {
            return new Station[size];
        }
    };
}
