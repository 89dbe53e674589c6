/*
 * Stand-in for the Baidu map SDK's Overlay: something drawn on a BaiduMap, kept in the map's
 * overlay list until the map is cleared.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {
}
