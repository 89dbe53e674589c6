/*
 * Stand-in for the Baidu search SDK's RoutePlanSearch (an online route planner): no route server
 * is at hand, so a walking or driving search answers, asynchronously on the main thread, with a
 * straight route of one step from the start to the end; a search without both locations answers
 * with no route. After destroy() no answer is delivered.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** Returns whether the search was sent; the answer comes to the listener. */
    public boolean walkingSearch(WalkingRoutePlanOption option) {
        if (listener == null || option == null) {
            return false;
        }
        List<WalkingRouteLine> routeLines = new ArrayList<>();
        List<LatLng> straight = straightRoute(option.from, option.to);
        if (straight != null) {
            WalkingRouteLine.WalkingStep step = new WalkingRouteLine.WalkingStep(straight);
            routeLines.add(new WalkingRouteLine(Collections.singletonList(step)));
        }
        final WalkingRouteResult result = new WalkingRouteResult(routeLines);
        handler.post(() -> {
            if (listener != null) {
                listener.onGetWalkingRouteResult(result);
            }
        });
        return true;
    }

    /** Returns whether the search was sent; the answer comes to the listener. */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (listener == null || option == null) {
            return false;
        }
        List<DrivingRouteLine> routeLines = new ArrayList<>();
        List<LatLng> straight = straightRoute(option.from, option.to);
        if (straight != null) {
            DrivingRouteLine.DrivingStep step = new DrivingRouteLine.DrivingStep(straight);
            routeLines.add(new DrivingRouteLine(Collections.singletonList(step)));
        }
        final DrivingRouteResult result = new DrivingRouteResult(routeLines);
        handler.post(() -> {
            if (listener != null) {
                listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    /** The way points from one node to the other, or null unless both have a location. */
    private static List<LatLng> straightRoute(PlanNode from, PlanNode to) {
        LatLng start = from != null ? from.getLocation() : null;
        LatLng end = to != null ? to.getLocation() : null;
        return start != null && end != null ? Arrays.asList(start, end) : null;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
