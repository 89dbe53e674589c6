/*
 * Stand-in for the Baidu search SDK's TransitRouteResult: named by OnGetRoutePlanResultListener; the stand-in
 * search only plans walking routes, so none is ever made.
 */
package com.baidu.mapapi.search.route;

public class TransitRouteResult {
}
