/*
 * Stand-in for overlay.util's WalkingRouteOverlay (see OverlayManager): draws a walking route.
 */
package overlay.util;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.WalkingRouteLine;

public class WalkingRouteOverlay extends RouteOverlay<WalkingRouteLine> {

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }
}
