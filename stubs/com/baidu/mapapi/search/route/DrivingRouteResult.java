/*
 * Stand-in for the Baidu search SDK's DrivingRouteResult: the routes a driving search found (none
 * when the search could not plan one).
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class DrivingRouteResult extends SearchResult {
    private final List<DrivingRouteLine> routeLines;

    DrivingRouteResult(List<DrivingRouteLine> routeLines) {
        super(!routeLines.isEmpty());
        this.routeLines = routeLines;
    }

    public List<DrivingRouteLine> getRouteLines() {
        return Collections.unmodifiableList(routeLines);
    }
}
