/*
 * Stand-in for the Baidu search SDK's WalkingRouteLine: one walking route, as its steps, each
 * step a run of way points.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.List;

public final class WalkingRouteLine extends RouteLine<WalkingRouteLine.WalkingStep> {

    WalkingRouteLine(List<WalkingStep> steps) {
        super(steps);
    }

    public static final class WalkingStep extends RouteStep {

        WalkingStep(List<LatLng> wayPoints) {
            super(wayPoints);
        }
    }
}
