/*
 * Shows service points on a Baidu map as markers and lets the user act on one through a pop-up
 * window. addItemMarker draws each object with an icon chosen from its type code and stores the
 * object in serviceItems, keyed by its position string. A marker tap or a list selection opens
 * showMarkInfoWindow, which records that key in selectedKey so the window's buttons can look the
 * object up again when clicked. Search and route callbacks from the base class drive the host
 * activity's progress view and listeners. onDestroy releases the icons.
 */
package com.synelio.nbsmt.base.ui.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.entity.ServiceObj;
import com.synelio.nbsmt.base.map.BaseMapFragment;
import com.synelio.nbsmt.base.map.CollectionListener;
import com.synelio.nbsmt.base.map.DetailListener;
import com.synelio.nbsmt.base.map.LocationSearchListener;
import com.synelio.nbsmt.base.map.PoiSearchListener;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.base.ui.ServiceActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceFragment extends BaseMapFragment {

    /**
     * Maps LatLng.toString() to the object drawn at that point. It is the only link from a tapped
     * marker back to its data, so when two objects share a position only the later one stays
     * reachable.
     */
    private Map<String, Object> serviceItems = new HashMap<>();
    /**
     * Icons are loaded once per fragment instance and shared by every marker. onDestroy recycles
     * them, so none of them may be used after that.
     */
    private BitmapDescriptor defaultIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_conv_017);
    private BitmapDescriptor airplaneIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_conv_airplane_ol);
    private BitmapDescriptor trainIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_conv_train_ol);
    private BitmapDescriptor gasStationIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_conv_gas_station_ol);
    private BitmapDescriptor cardIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_conv_card_ol);
    private BitmapDescriptor carServiceIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_conv_4s_ol);
    private BitmapDescriptor mobileIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_conv_yidong_ol);
    private BitmapDescriptor telecomIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_conv_dianxin_ol);
    private BitmapDescriptor unicomIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_conv_liantong_ol);
    private BitmapDescriptor chargingIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_conv_telaidian_ol);
    private BitmapDescriptor dudubaoIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_conv_dudubao_ol);

    /**
     * Key of the object whose info window was opened last. All four pop-up buttons read it at
     * click time, not when the window was built.
     */
    private String selectedKey;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public static ServiceFragment newInstance(CharSequence title) {
        ServiceFragment fragment = new ServiceFragment();
        return fragment;
    }

    /**
     * Drops the overlays and the lookup table together, so a marker tap cannot resolve to an
     * object from an earlier result set.
     */
    public void clearAllItemData() {
        baiduMap.clear();
        serviceItems.clear();
    }

    /**
     * Recentres the map without animation. A null position leaves the map where it is.
     */
    public void mapMoveStatus(LatLng latLng) {
        if (latLng != null) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        }
    }

    @Override
    public String searchMode() {
        return "2";
    }

    /**
     * An object without a position is skipped entirely and is neither stored nor drawn. Otherwise
     * the object is registered under the same string a tapped marker's position will produce,
     * before the overlay is added.
     */
    @Override
    public void addItemMarker(Object obj) {
        ServiceObj serviceObj = (ServiceObj) obj;

        LatLng latLng = serviceObj.getlatlng();
        if (latLng != null) {
            serviceItems.put(latLng.toString(), obj);

            OverlayOptions options = null;
            // Each single-letter type code selects its own icon. "Z", any unlisted code and a null
            // code all fall back to defaultIcon. For example, "K" draws gasStationIcon, while "X"
            // draws defaultIcon.
            if (serviceObj.getfType() != null) {
                if (serviceObj.getfType().equals("F")) {
                    options = new MarkerOptions().icon(airplaneIcon).draggable(false).visible(true).position(latLng);
                } else if (serviceObj.getfType().equals("Z")) {
                    options = new MarkerOptions().icon(defaultIcon).draggable(false).visible(true).position(latLng);
                } else if (serviceObj.getfType().equals("K")) {
                    options = new MarkerOptions().icon(gasStationIcon).draggable(false).visible(true).position(latLng);
                } else if (serviceObj.getfType().equals("C")) {
                    options = new MarkerOptions().icon(trainIcon).draggable(false).visible(true).position(latLng);
                } else if (serviceObj.getfType().equals("P")) {
                    options = new MarkerOptions().icon(cardIcon).draggable(false).visible(true).position(latLng);
                } else if (serviceObj.getfType().equals("H")) {
                    options = new MarkerOptions().icon(carServiceIcon).draggable(false).visible(true).position(latLng);
                } else if (serviceObj.getfType().equals("R")) {
                    options = new MarkerOptions().icon(telecomIcon).draggable(false).visible(true).position(latLng);
                } else if (serviceObj.getfType().equals("Q")) {
                    options = new MarkerOptions().icon(mobileIcon).draggable(false).visible(true).position(latLng);
                } else if (serviceObj.getfType().equals("S")) {
                    options = new MarkerOptions().icon(unicomIcon).draggable(false).visible(true).position(latLng);
                } else if (serviceObj.getfType().equals("U")) {
                    options = new MarkerOptions().icon(dudubaoIcon).draggable(false).visible(true).position(latLng);
                } else if (serviceObj.getfType().equals("T")) {
                    options = new MarkerOptions().icon(chargingIcon).draggable(false).visible(true).position(latLng);
                } else {
                    options = new MarkerOptions().icon(defaultIcon).draggable(false).visible(true).position(latLng);
                }
            } else {
                options = new MarkerOptions().icon(defaultIcon).draggable(false).visible(true).position(latLng);
            }
            baiduMap.addOverlay(options);
        }
    }

    /**
     * Hides any open window first, so at most one is shown. If no object is stored for the tapped
     * position, the map is left with no window.
     */
    @Override
    public void showMarkerPopInfo(Marker marker) {
        baiduMap.hideInfoWindow();
        ServiceObj serviceObj = (ServiceObj) serviceItems.get(marker.getPosition().toString());
        if (serviceObj != null) {
            showMarkInfoWindow(marker.getPosition(), serviceObj.gettitle());
        }
    }

    /**
     * getlocation() is read as [longitude, latitude] and swapped into LatLng's (latitude,
     * longitude) order. For example, {121.5, 31.2} becomes LatLng(31.2, 121.5).
     */
    public void showSelectedOverlayByListItem(ServiceObj serviceObj) {
        LatLng latLng = new LatLng(serviceObj.getlocation()[1], serviceObj.getlocation()[0]);
        showMarkInfoWindow(latLng, serviceObj.gettitle());
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
    }

    /**
     * Builds the pop-up from conv_item_pop_view with referpoint as its text and stores it in the
     * shared infoWindow field. It then shows the window and centres the map on latLng. Setting
     * selectedKey here is what ties the buttons to this point.
     */
    public void showMarkInfoWindow(LatLng latLng, String referpoint) {
        View infoPopView = LayoutInflater.from(getActivity()).inflate(R.layout.conv_item_pop_view, null);
        TextView infoPopViewText = (TextView) infoPopView.findViewById(R.id.conv_item_pop_textview);
        infoPopViewText.setText(referpoint);
        // Replaces the previous window object. The last argument is the vertical offset InfoWindow
        // applies relative to latLng.
        infoWindow = new InfoWindow(infoPopView, latLng, -47);
        selectedKey = latLng.toString();
        TextView collectView = (TextView) infoPopView.findViewById(R.id.service_collect);
        // Each button is optional in the layout, and a missing one simply gets no listener.
        if (collectView != null) {
            collectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears any walking route before passing the object to the host. The host
                    // must implement CollectionListener, or the cast throws ClassCastException.
                    ServiceObj dataObj = (ServiceObj) serviceItems.get(selectedKey);
                    removeWalkRouteOverlay();
                    ((CollectionListener) getActivity()).collection(dataObj);

                }
            });
        }
        TextView routeView = (TextView) infoPopView.findViewById(R.id.service_route);
        if (routeView != null) {
            routeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceObj dataObj = (ServiceObj) serviceItems.get(selectedKey);
                    // Routes by car from the base class's myLocation to the stored object's own
                    // position.
                    drivingSearch(myLocation, dataObj.getlatlng());
                }
            });
        }
        TextView detailView = (TextView) infoPopView.findViewById(R.id.service_detail);
        if (detailView != null) {
            detailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceObj dataObj = (ServiceObj) serviceItems.get(selectedKey);
                    // Unlike the collect action, this also closes the pop-up and drops the
                    // infoWindow reference after the host shows the details.
                    removeWalkRouteOverlay();
                    ((DetailListener) getActivity()).showDetail(dataObj);
                    baiduMap.hideInfoWindow();
                    infoWindow = null;
                }
            });
        }

        TextView myView = (TextView) infoPopView.findViewById(R.id.service_navi);
        if (myView != null) {
            myView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceObj dataObj = (ServiceObj) serviceItems.get(selectedKey);
                    // Starts the driving route, then asks ServiceActivity for a map selection
                    // window with a two-point list. Index 0 is myLocation and index 1 is the
                    // destination, labelled with a fixed start label and the object's title.
                    drivingSearch(myLocation, dataObj.getlatlng());

                    ArrayList<LatLng> tt = new ArrayList<>();
                    tt.add(myLocation);
                    tt.add(dataObj.getlatlng());
                    ((ServiceActivity) getActivity())
                            .createMapSelectionWindow(v, tt, "我的位置", dataObj.gettitle());
                }
            });
        }
        baiduMap.showInfoWindow(infoWindow);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
    }

    /**
     * Hands the position straight to the host's LocationSearchListener.
     */
    @Override
    public void locationSearch(LatLng latLng) {
        ((LocationSearchListener) getActivity()).locationSearchListener(latLng);
    }

    /**
     * The walking search callbacks only toggle the host BaseActivity's progress view. A failure
     * also shows a short toast.
     */
    @Override
    public void walkSearchStart() {
        ((BaseActivity) getActivity()).showProgressView();
    }

    @Override
    public void walkSearchComplete() {
        ((BaseActivity) getActivity()).dismissProgressView();
    }

    @Override
    public void walkSearchFailed() {
        ((BaseActivity) getActivity()).dismissProgressView();
        Toast.makeText(getActivity(), R.string.travel_prompt16, Toast.LENGTH_SHORT).show();
    }

    /**
     * The driving search callbacks give no feedback, so the progress view is not touched for car
     * routes.
     */
    @Override
    public void driveSearchStart() {

    }

    @Override
    public void driveSearchComplete() {
    }

    @Override
    public void driveSearchFailed() {
    }

    @Override
    public void poiSearchStart() {
        ((BaseActivity) getActivity()).showProgressView();
    }

    @Override
    public void poiSearchFailed() {
        ((BaseActivity) getActivity()).dismissProgressView();
        Toast.makeText(getActivity(), R.string.travel_prompt16, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void poiSearchCompleted() {
    }

    /**
     * Ends the progress view and removes the previous markers and their lookup entries. It then
     * passes the results to the host and centres the map on the first one, so data must hold at
     * least one entry. Returns true.
     */
    @Override
    public boolean poiSearchCompleted(List<PoiInfo> data) {
        ((BaseActivity) getActivity()).dismissProgressView();
        clearAllItemData();
        ((PoiSearchListener) getActivity()).poiSearchComplete(data);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(data.get(0).location));
        return true;
    }

    /**
     * Recycles every icon and nulls its field, so a second call skips it, before the base class
     * tears down.
     */
    @Override
    public void onDestroy() {
        if (defaultIcon != null) {
            defaultIcon.recycle();
            defaultIcon = null;
        }
        if (airplaneIcon != null) {
            airplaneIcon.recycle();
            airplaneIcon = null;
        }if (trainIcon != null) {
            trainIcon.recycle();
            trainIcon = null;
        }if (gasStationIcon != null) {
            gasStationIcon.recycle();
            gasStationIcon = null;
        }if (cardIcon != null) {
            cardIcon.recycle();
            cardIcon = null;
        }if (mobileIcon != null) {
            mobileIcon.recycle();
            mobileIcon = null;
        }if (carServiceIcon != null) {
            carServiceIcon.recycle();
            carServiceIcon = null;
        }if (unicomIcon != null) {
            unicomIcon.recycle();
            unicomIcon = null;
        }if (telecomIcon != null) {
            telecomIcon.recycle();
            telecomIcon = null;
        }
        if (chargingIcon != null) {
            chargingIcon.recycle();
            chargingIcon = null;
        }
        if (dudubaoIcon != null) {
            dudubaoIcon.recycle();
            dudubaoIcon = null;
        }
        super.onDestroy();
    }
}
