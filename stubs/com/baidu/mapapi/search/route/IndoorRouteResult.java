/*
 * Stand-in for the Baidu search SDK's IndoorRouteResult: named by OnGetRoutePlanResultListener; the stand-in
 * search only plans walking routes, so none is ever made.
 */
package com.baidu.mapapi.search.route;

public class IndoorRouteResult {
}
