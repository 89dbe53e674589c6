/*
 * Stand-in for the Baidu search SDK's BusLineSearchOption: the bus line (by uid) and its city.
 */
package com.baidu.mapapi.search.busline;

public final class BusLineSearchOption {
    String city;
    String uid;

    public BusLineSearchOption city(String city) {
        this.city = city;
        return this;
    }

    public BusLineSearchOption uid(String uid) {
        this.uid = uid;
        return this;
    }
}
