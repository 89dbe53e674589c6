/*
 * Stand-in for overlay.util's BusLineOverlay (see OverlayManager): draws a bus line as a marker
 * at each station and a line through them. Set as the map's marker click listener, it leaves
 * marker taps to the map's click listener.
 */
package overlay.util;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.busline.BusLineResult;

import java.util.ArrayList;
import java.util.List;

public class BusLineOverlay extends OverlayManager implements BaiduMap.OnMarkerClickListener {
    private BusLineResult result;

    public BusLineOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(BusLineResult result) {
        this.result = result;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        List<LatLng> points = new ArrayList<>();
        if (result != null) {
            for (BusLineResult.BusStation station : result.getStations()) {
                points.add(station.getLocation());
                options.add(new MarkerOptions().position(station.getLocation()));
            }
        }
        if (points.size() >= 2) {
            options.add(new PolylineOptions().points(points));
        }
        return options;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
