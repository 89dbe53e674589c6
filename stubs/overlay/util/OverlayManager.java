/*
 * Stand-in for overlay.util's OverlayManager, the Baidu map SDK samples' helper that puts a set
 * of overlays on a BaiduMap: addToMap adds what getOverlayOptions describes (taking off what it
 * added before), removeFromMap takes it off, zoomToSpan centres the map on it and zooms so that
 * its extent fits 256 pixels.
 */
package overlay.util;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager {
    protected final BaiduMap baiduMap;
    private final List<Overlay> overlays = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public abstract List<OverlayOptions> getOverlayOptions();

    public final void addToMap() {
        removeFromMap();
        for (OverlayOptions options : getOverlayOptions()) {
            overlays.add(baiduMap.addOverlay(options));
        }
    }

    public final void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    public void zoomToSpan() {
        List<LatLng> points = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                points.add(((Marker) overlay).getPosition());
            } else if (overlay instanceof Polyline) {
                points.addAll(((Polyline) overlay).getPoints());
            }
        }
        if (points.isEmpty()) {
            return;
        }
        double south = 90, north = -90, west = 180, east = -180;
        for (LatLng point : points) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
        }
        LatLng centre = new LatLng((south + north) / 2, (west + east) / 2);
        // The span in degrees of longitude: a degree of latitude is 1 / cos(latitude) as long.
        double span = Math.max(east - west, (north - south) / Math.cos(Math.toRadians(centre.latitude)));
        MapStatus.Builder status = new MapStatus.Builder().target(centre);
        if (span > 0) {
            // At zoom z a 256-pixel tile spans 360 / 2^z degrees of longitude.
            status.zoom((float) (Math.log(360 / span) / Math.log(2)));
        }
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(status.build()));
    }
}
