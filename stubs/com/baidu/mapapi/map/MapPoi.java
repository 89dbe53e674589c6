/*
 * Stand-in for the Baidu map SDK's MapPoi: a place label of the base map that the user tapped;
 * the stand-in map draws no base map, so none is made.
 */
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
