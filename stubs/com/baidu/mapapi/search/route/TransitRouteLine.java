/*
 * Stand-in for the Baidu search SDK's TransitRouteLine: one public-transport route, as its steps;
 * the stand-in search plans no transit routes, so none is made.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.List;

public final class TransitRouteLine extends RouteLine<RouteStep> {

    private TransitRouteLine(List<RouteStep> steps) {
        super(steps);
    }
}
