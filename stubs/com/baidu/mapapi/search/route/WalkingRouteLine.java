/*
 * Stand-in for the Baidu search SDK's WalkingRouteLine: one walking route, as its steps, each
 * step a run of way points.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.Collections;
import java.util.List;

public final class WalkingRouteLine {
    private final List<WalkingStep> steps;

    WalkingRouteLine(List<WalkingStep> steps) {
        this.steps = steps;
    }

    public List<WalkingStep> getAllStep() {
        return Collections.unmodifiableList(steps);
    }

    public static final class WalkingStep {
        private final List<LatLng> wayPoints;

        WalkingStep(List<LatLng> wayPoints) {
            this.wayPoints = wayPoints;
        }

        public List<LatLng> getWayPoints() {
            return Collections.unmodifiableList(wayPoints);
        }
    }
}
