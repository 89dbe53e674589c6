/*
 * Stand-in for the Baidu search SDK's GeoCodeResult: named by OnGetGeoCoderResultListener; the
 * stand-in geocoder answers no address-to-location searches, so none is made.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
