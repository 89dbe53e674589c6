/*
 * Stand-in for the Baidu search SDK's RouteLine: one route, as its steps; it starts at the first
 * way point of its first step.
 */
package com.baidu.mapapi.search.core;

import java.util.Collections;
import java.util.List;

public class RouteLine<T extends RouteStep> {
    private final List<T> steps;

    protected RouteLine(List<T> steps) {
        this.steps = steps;
    }

    public List<T> getAllStep() {
        return Collections.unmodifiableList(steps);
    }

    public RouteNode getStarting() {
        return steps.isEmpty() ? null : new RouteNode(steps.get(0).getWayPoints().get(0));
    }
}
