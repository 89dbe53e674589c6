/*
 * Stand-in for the Baidu map SDK's BaiduMap (the map renderer's model): keeps the map status
 * (centre and zoom), the overlays added (in the overlays list), the location layer's data and
 * configuration, and the status-change listener. Status changes made by code apply at once; the
 * listener is told about them (reason REASON_DEVELOPER_ANIMATION) and about changes the user makes
 * by dragging the MapView. A tap on the MapView goes to the marker click listener when it hits a
 * marker, else to the map click listener. The info window shown and the traffic layer's switch
 * are kept as state.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    /** Overlays on the map, in the order they were added. */
    final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus(new LatLng(0, 0), 12);
    /** Pixels from a marker's position within which a tap hits it. */
    private static final int TAP_RADIUS = 24;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private OnMapStatusChangeListener onMapStatusChangeListener;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private InfoWindow infoWindow;
    private boolean trafficEnabled;

    BaiduMap() {
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    /** There is no animation to watch, so the map takes the new status at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    private void apply(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        LatLng target = update.status.target != null ? update.status.target : mapStatus.target;
        float zoom = Float.isNaN(update.status.zoom) ? mapStatus.zoom : update.status.zoom;
        if (onMapStatusChangeListener != null) {
            onMapStatusChangeListener.onMapStatusChangeStart(mapStatus, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
        }
        // The SDK's zoom levels run from 4 (country) to 21 (street).
        mapStatus = new MapStatus(target, Math.max(4, Math.min(21, zoom)));
        if (onMapStatusChangeListener != null) {
            onMapStatusChangeListener.onMapStatusChange(mapStatus);
            onMapStatusChangeListener.onMapStatusChangeFinish(mapStatus);
        }
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            added.add(addOverlay(option));
        }
        return added;
    }

    /** Removes every overlay and the info window; the location layer stays. */
    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    /** The older SDKs' name of setMyLocationConfiguration. */
    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        setMyLocationConfiguration(configuration);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** A drag on the MapView has begun. */
    void onGestureStart() {
        if (onMapStatusChangeListener != null) {
            onMapStatusChangeListener.onMapStatusChangeStart(mapStatus, OnMapStatusChangeListener.REASON_GESTURE);
        }
    }

    /**
     * Moves the centre against a finger drag of dx, dy pixels: at zoom z a 256-pixel tile spans
     * 360 / 2^z degrees of longitude, and a degree of latitude spans 1 / cos(latitude) as many
     * pixels as one of longitude.
     */
    void onGestureDrag(float dx, float dy) {
        double degreesPerPixel = degreesPerPixel();
        LatLng target = mapStatus.target;
        double latitude = target.latitude + dy * degreesPerPixel * Math.cos(Math.toRadians(target.latitude));
        double longitude = target.longitude - dx * degreesPerPixel;
        mapStatus = new MapStatus(new LatLng(Math.max(-85, Math.min(85, latitude)), longitude), mapStatus.zoom);
        if (onMapStatusChangeListener != null) {
            onMapStatusChangeListener.onMapStatusChange(mapStatus);
        }
    }

    /**
     * A tap dx, dy pixels from the MapView's centre: the last visible marker within TAP_RADIUS
     * pixels of it goes to the marker click listener; when none is hit or that listener leaves the
     * tap unhandled, the tapped position goes to the map click listener.
     */
    void onTap(float dx, float dy) {
        double degreesPerPixel = degreesPerPixel();
        LatLng target = mapStatus.target;
        double cos = Math.cos(Math.toRadians(target.latitude));
        LatLng point = new LatLng(target.latitude - dy * degreesPerPixel * cos, target.longitude + dx * degreesPerPixel);
        if (onMarkerClickListener != null) {
            for (int i = overlays.size() - 1; i >= 0; i--) {
                if (overlays.get(i) instanceof Marker) {
                    Marker marker = (Marker) overlays.get(i);
                    LatLng position = marker.getPosition();
                    double x = (position.longitude - target.longitude) / degreesPerPixel;
                    double y = (target.latitude - position.latitude) / (degreesPerPixel * cos);
                    if (marker.visible && Math.hypot(x - dx, y - dy) <= TAP_RADIUS) {
                        if (onMarkerClickListener.onMarkerClick(marker)) {
                            return;
                        }
                        break;
                    }
                }
            }
        }
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
    }

    /** Degrees of longitude a pixel spans at the current zoom: a 256-pixel tile spans 360 / 2^z. */
    private double degreesPerPixel() {
        return 360.0 / (256 * Math.pow(2, mapStatus.zoom));
    }

    /** The drag has ended. */
    void onGestureFinish() {
        if (onMapStatusChangeListener != null) {
            onMapStatusChangeListener.onMapStatusChangeFinish(mapStatus);
        }
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        /** A tap on a place label of the base map; returns whether it was handled. */
        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        /** Returns whether the tap was handled. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        /** Reason passed to onMapStatusChangeStart for a change the user makes by gesture. */
        int REASON_GESTURE = 1;
        /** Reason passed for a change made by the app's code. */
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus mapStatus);

        /** Listeners of the older SDKs know no reason: they hear onMapStatusChangeStart(mapStatus). */
        default void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
            onMapStatusChangeStart(mapStatus);
        }

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }
}
