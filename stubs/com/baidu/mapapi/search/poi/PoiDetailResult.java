/*
 * Stand-in for the Baidu search SDK's PoiDetailResult: named by OnGetPoiSearchResultListener; the stand-in
 * search answers no detail or indoor searches, so none is made.
 */
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
