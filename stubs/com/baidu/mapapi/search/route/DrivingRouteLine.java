/*
 * Stand-in for the Baidu search SDK's DrivingRouteLine: one driving route, as its steps, each
 * step a run of way points.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.List;

public final class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {

    DrivingRouteLine(List<DrivingStep> steps) {
        super(steps);
    }

    public static final class DrivingStep extends RouteStep {

        DrivingStep(List<LatLng> wayPoints) {
            super(wayPoints);
        }
    }
}
