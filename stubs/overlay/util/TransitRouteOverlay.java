/*
 * Stand-in for overlay.util's TransitRouteOverlay (see OverlayManager): draws a transit route.
 */
package overlay.util;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.TransitRouteLine;

public class TransitRouteOverlay extends RouteOverlay<TransitRouteLine> {

    public TransitRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }
}
