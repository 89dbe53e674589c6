/*
 * Stand-in for the Baidu search SDK's BusLineResult: a bus line's stations, in order (none when
 * the line was not found).
 */
package com.baidu.mapapi.search.busline;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class BusLineResult extends SearchResult {
    private final List<BusStation> stations;

    BusLineResult(List<BusStation> stations) {
        super(!stations.isEmpty());
        this.stations = stations;
    }

    public List<BusStation> getStations() {
        return Collections.unmodifiableList(stations);
    }

    public static class BusStation extends RouteNode {

        BusStation(LatLng location) {
            super(location);
        }
    }
}
