/*
 * Stand-in for the Baidu map SDK's MapStatusUpdate: a change to apply to the map's status (the
 * parts of the status it holds replace the current ones).
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
