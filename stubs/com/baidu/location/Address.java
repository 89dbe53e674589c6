/*
 * Stand-in for the Baidu location SDK's Address: the address parts of a fix (BDLocation).
 */
package com.baidu.location;

public final class Address {
    public final String district;
    public final String street;
    public final String streetNumber;

    Address(String district, String street, String streetNumber) {
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
    }
}
