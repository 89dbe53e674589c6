package com.synelio.nbsmt.core.widgets.baidumapoverlay;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.synelio.nbsmt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a walking route on a map: one line through the way points of all its steps, and the
 * destination marker at the route's end. The start needs no marker, the location layer shows it.
 */
public class WalkingRouteOverlay {

    private final BaiduMap baiduMap;
    private WalkingRouteLine routeLine;

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(WalkingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    /**
     * Adds the route set by setData; a route with fewer than two points draws nothing.
     */
    public void addToMap() {
        if (baiduMap == null || routeLine == null) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        for (WalkingRouteLine.WalkingStep step : routeLine.getAllStep()) {
            points.addAll(step.getWayPoints());
        }
        if (points.size() < 2) {
            return;
        }
        baiduMap.addOverlay(new PolylineOptions().points(points));
        baiduMap.addOverlay(new MarkerOptions().position(points.get(points.size() - 1))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.destination)));
    }
}
