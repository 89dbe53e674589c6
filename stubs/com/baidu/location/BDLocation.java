/*
 * Stand-in for the Baidu location SDK's BDLocation: one fix made by the stand-in LocationClient,
 * with its position, accuracy, result type and address.
 */
package com.baidu.location;

public class BDLocation {
    /** Fix from satellites. */
    public static final int TypeGpsLocation = 61;
    /** Fix from the device's cached position. */
    public static final int TypeOffLineLocation = 66;
    /** Fix from the network. */
    public static final int TypeNetWorkLocation = 161;
    /** No fix could be made. */
    public static final int TypeServerError = 167;

    double latitude;
    double longitude;
    float radius;
    int locType = TypeServerError;
    String province;
    String city;
    String district;
    String town;
    String street;
    String streetNumber;
    String addrStr;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy of the fix in metres. */
    public float getRadius() {
        return radius;
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        switch (locType) {
            case TypeGpsLocation:
                return "gps location successful";
            case TypeOffLineLocation:
                return "offline location successful";
            case TypeNetWorkLocation:
                return "network location successful";
            default:
                return "location failed";
        }
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTown() {
        return town;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    /** The whole address in one line. */
    public String getAddrStr() {
        return addrStr;
    }

    /** The address parts of the fix. */
    public Address getAddress() {
        return new Address(district, street, streetNumber);
    }
}
