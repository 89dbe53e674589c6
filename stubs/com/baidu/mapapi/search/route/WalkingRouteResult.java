/*
 * Stand-in for the Baidu search SDK's WalkingRouteResult: the routes a walking search found
 * (none when the search could not plan one).
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class WalkingRouteResult extends SearchResult {
    private final List<WalkingRouteLine> routeLines;

    WalkingRouteResult(List<WalkingRouteLine> routeLines) {
        super(!routeLines.isEmpty());
        this.routeLines = routeLines;
    }

    public List<WalkingRouteLine> getRouteLines() {
        return Collections.unmodifiableList(routeLines);
    }
}
