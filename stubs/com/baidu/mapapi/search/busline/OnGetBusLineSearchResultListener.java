/*
 * Stand-in for the Baidu search SDK's OnGetBusLineSearchResultListener: receives bus line results.
 */
package com.baidu.mapapi.search.busline;

public interface OnGetBusLineSearchResultListener {
    void onGetBusLineResult(BusLineResult result);
}
