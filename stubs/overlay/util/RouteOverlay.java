/*
 * Part of the overlay.util stand-in (see OverlayManager): draws a route as one line through the
 * way points of all its steps.
 */
package overlay.util;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class RouteOverlay<T extends RouteLine<?>> extends OverlayManager {
    private T routeLine;

    RouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(T routeLine) {
        this.routeLine = routeLine;
    }

    /** The route's line; a route with fewer than two points draws nothing. */
    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<LatLng> points = new ArrayList<>();
        if (routeLine != null) {
            for (RouteStep step : routeLine.getAllStep()) {
                points.addAll(step.getWayPoints());
            }
        }
        if (points.size() < 2) {
            return Collections.emptyList();
        }
        return Collections.singletonList(new PolylineOptions().points(points));
    }
}
