/*
 * Hosts a Baidu map with location tracking, POI, reverse-geocode, route and bus-line searches, and
 * leaves the search lifecycle and marker pop-ups to subclasses through abstract hooks.
 * onCreateView builds the map, registers a Handler with LocationHelper and creates the search
 * services; each async result comes back to one of the listener callbacks here, which either draws
 * an overlay or calls the matching start/failed/complete hook. searchMode() decides behaviour: "1"
 * re-searches at the map centre after each pan, "2" re-searches where the user taps or picks a
 * list item. Calls such as baiduMap.clear() remove every marker and overlay, so code that clears
 * also redraws the location marker and re-registers this fragment as marker-click listener.
 */
package com.synelio.nbsmt.base.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import overlay.util.BusLineOverlay;
import overlay.util.DrivingRouteOverlay;
import overlay.util.TransitRouteOverlay;
import overlay.util.WalkingRouteOverlay;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.busline.BusLineResult;
import com.baidu.mapapi.search.busline.BusLineSearch;
import com.baidu.mapapi.search.busline.BusLineSearchOption;
import com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextBlueWithDel;
import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextWithDelInterface;
import com.synelio.nbsmt.R;

import java.util.List;

public abstract class BaseMapFragment extends Fragment implements View.OnClickListener, BaiduMap.OnMapClickListener,
		BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener, OnGetBusLineSearchResultListener,
		OnGetGeoCoderResultListener, OnGetPoiSearchResultListener, OnGetRoutePlanResultListener {
	/**
	 * Created in onCreateView and set to null in onDestroy; a non-null value at onCreateView means
	 * an earlier view's MapView is still alive and is destroyed first.
	 */
	private MapView mapView;
	protected BaiduMap baiduMap;
	protected LatLng myLocation;
	/**
	 * Read by onMapStatusChangeFinish: while non-null, mode "1" skips its re-search so an open
	 * pop-up is not wiped by baiduMap.clear(). onMapClick resets it to null.
	 */
	protected InfoWindow infoWindow;
	private DrivingRouteOverlay drivingRouteOverlay;
	private WalkingRouteOverlay walkingRouteOverlay;
	private TransitRouteOverlay transitRouteOverlay;
	private BitmapDescriptor locationIcon;
	private Marker locationMarker;
	private ImageButton locationButton;
	private EditTextBlueWithDel searchEditText;
	private ListView poiInfoList;
	private GeoCoder geoCoder = null;
	private PoiSearch poiSearch = null;
	private ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
	private PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption();
	private RoutePlanSearch routePlanSearch = null;
	private PoiInfoAdapter poiAdapter = null;
	/**
	 * Default city used for city-wide POI searches; the location handler overwrites it with the
	 * fix's city only when that city equals this same default string.
	 */
	private String cityName = "宁波市";
	private BusLineSearch busLineSearch = null;
	private BusLineSearchOption busLineSearchOption = new BusLineSearchOption();
	/**
	 * When true, location fixes still update myLocation and trigger locationSearch, but the blue
	 * dot and camera are left alone.
	 */
	private boolean stopLocationUiUpdate = false;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		// Inflated without a parent, so the container's layout params are not applied to the root
		// view.
		final View view = inflater.inflate(R.layout.base_map_layout,
				null);
		if (mapView != null) {
			mapView.onDestroy();
		}
		mapView = (MapView) view.findViewById(R.id.mapView);
		baiduMap = mapView.getMap();
		baiduMap.setOnMapClickListener(this);
		baiduMap.setOnMapStatusChangeListener(this);
		baiduMap.setOnMarkerClickListener(this);
		// The zoom is set before the camera is animated to the fixed default point, so the first
		// view starts at level 16.
		final MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(16.0f);
		baiduMap.setMapStatus(msu);
		baiduMap.setMyLocationEnabled(true);
		LocationHelper.requestLocationUpdates();
		final LatLng pt = new LatLng(29.875720, 121.560335);
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(pt));
		locationIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_bus_014);
		locationButton = (ImageButton) view.findViewById(R.id.location);
		locationButton.setOnClickListener(this);
		// Location fixes arrive here on the main thread; onDestroy unregisters this handler so no
		// message reaches a destroyed fragment.
		LocationHelper.setMsgHandler(new Handler() {
			@Override
			public void handleMessage(final Message msg) {
				// 31: a location fix arrived in msg.obj
				if (msg.what == 31) {
					// Updates stop after the first fix; the location button or
					// requestLocationUpdate must be used to get another.
					LocationHelper.stopLocationUpdates();
					final BDLocation data = (BDLocation) msg.obj;
					// A fix outside the default city is replaced by the default city and the fixed
					// default point, so myLocation is never left null after a fix arrives.
					if ("宁波市".equals(data.getCity())) {
						cityName = data.getCity();
						myLocation = new LatLng(data.getLatitude(), data.getLongitude());
					} else {
						cityName = "宁波市";
						myLocation = new LatLng(29.875720, 121.560335);
					}
					if (!stopLocationUiUpdate) {
						// The my-location dot is only set for a real in-city fix; for the fallback
						// point the camera still moves but no dot is drawn.
						if ("宁波市".equals(data.getCity())) {
							final MyLocationData locData = new MyLocationData.Builder()
									.accuracy(data.getRadius()).direction(100)
									.latitude(data.getLatitude()).longitude(data.getLongitude())
									.build();
							baiduMap.setMyLocationData(locData);
						}
						baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(myLocation));
					}
					// Runs whether or not UI updates are suppressed, handing the chosen point to
					// the subclass.
					locationSearch(myLocation);
				}else if(msg.what == 8){
					Toast.makeText(getActivity(), "抱歉，未找到结果", Toast.LENGTH_LONG).show();
				}
			}
		});
		initViews(view);
		initSearchServices();
		return view;
	}

	private void initViews(final View v) {

		getClass().getPackage().getName();
		// The search bar is hidden, so searchEditText's listener is reached only by text set from
		// code.
		v.findViewById(R.id.search_linearlayout).setVisibility(View.GONE);
		poiInfoList = (ListView) v.findViewById(R.id.poi_info_list);
		// Starts with no data; onGetPoiResult fills it via refreshAdapter.
		poiAdapter = new PoiInfoAdapter(getActivity(), null);
		poiInfoList.setAdapter(poiAdapter);
		poiInfoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position,
					final long id) {
				final PoiInfo poiInfo = (PoiInfo) parent.getItemAtPosition(position);
				// The text listener is detached while the picked name is written, otherwise
				// setText would fire onAfterChanged and start a new city search for that name.
				searchEditText.setOnTextChangedListener(null);
				searchEditText.setText(poiInfo.name);
				searchEditText.setOnTextChangedListener(textChangeListener);
				if (poiInfo.location != null) {
					showLocationMarker(poiInfo.location);
					baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(poiInfo.location));
					showMapOrList(true);
					// In mode "2" the map is cleared, so the marker listener is re-registered (a
					// bus-line overlay may hold it) and the marker drawn just above is drawn again
					// before searching around the picked point.
					if ("2".equals(searchMode())) {
						baiduMap.clear();
						baiduMap.setOnMarkerClickListener(BaseMapFragment.this);
						showLocationMarker(poiInfo.location);
						locationSearch(poiInfo.location);
					}
				} else {
					Toast.makeText(getActivity(), R.string.no_find_latlng, Toast.LENGTH_SHORT).show();
				}
			}
		});
		// Assigned after the item listener is installed; that is fine because the listener only
		// reads this field when an item is clicked.
		searchEditText = (EditTextBlueWithDel) v.findViewById(R.id.geochoose_editText);
		searchEditText.setOnTextChangedListener(textChangeListener);
		searchEditText.setHint(getString(R.string.please_input_point));
	}

	public LatLng getMyLocation() {
		return myLocation;
	}

	public void enableTraffic() {
		if (baiduMap != null) {
			baiduMap.setTrafficEnabled(true);
		}
	}

	public void moveBaiduMap(final LatLng pt) {
		if (baiduMap != null) {
			baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(pt));
		}
	}

	public void hideMap() {
		mapView.setVisibility(View.GONE);
	}

	public String getMyCity() {
		return cityName;
	}
	
	public void hideLocationBtn(){
		locationButton.setVisibility(View.GONE);
	}
	
	/**
	 * Called from every onCreateView; the four services are created together, so a non-null
	 * routePlanSearch is taken to mean all four exist and are destroyed before new ones replace
	 * them.
	 */
	private void initSearchServices(){
		// 初始化搜索模块，注册事件监听
		if (routePlanSearch != null) {
			routePlanSearch.destroy();
			poiSearch.destroy();
			geoCoder.destroy();
			busLineSearch.destroy();
		}
		routePlanSearch = RoutePlanSearch.newInstance();
		routePlanSearch.setOnGetRoutePlanResultListener(this);
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);
		// 初始化逆地理编码模块，注册事件监听
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		busLineSearch = BusLineSearch.newInstance();
		busLineSearch.setOnGetBusLineSearchResultListener(this);
	}
	
	/**
	 * The option object is a shared field, so each call overwrites the city and uid of the
	 * previous one.
	 */
	public void busLineSearch(final String city, final String uid) {
		busLineSearch.searchBusLine(busLineSearchOption.city(city).uid(uid));
	}

	/**
	 * Exactly one of the map and the POI list is visible after each call.
	 */
	private void showMapOrList(final boolean isMapShow) {
		if (isMapShow) {
			mapView.setVisibility(View.VISIBLE);
			poiInfoList.setVisibility(View.GONE);
		} else {
			poiInfoList.setVisibility(View.VISIBLE);
			mapView.setVisibility(View.GONE);
		}
	}

	/**
	 * Asks for up to 50 results per page within radius 5000 of pt; the shared option object keeps
	 * these settings between calls.
	 */
	public void poiNearbySearch(final String key, final LatLng pt) {
		poiSearchStart();
		poiNearbySearchOption.pageCapacity(50);
		poiSearch.searchNearby(poiNearbySearchOption.keyword(key)
				.location(pt).radius(5000));
	}

	public void requestLocationUpdate() {
		LocationHelper.requestLocationUpdates();
	}

	public void stopLocationUpdate() {
		LocationHelper.stopLocationUpdates();
	}

	public void setLocationInfoStopUIUpdate(final boolean flag) {
		stopLocationUiUpdate = flag;
	}

	/**
	 * Reverse geocoding shares the walking hooks: it calls walkSearchStart here and
	 * walkSearchFailed on error in onGetReverseGeoCodeResult.
	 */
	public void geoCoderSearch(final LatLng pt) {
		walkSearchStart();
		geoCoder.reverseGeoCode(reverseGeoCodeOption.location(pt));
	}

	public void walkingSearch(final LatLng startPt, final LatLng endPt) {
		walkSearchStart();
		removeWalkRouteOverlay();
		if (routePlanSearch != null) {
			routePlanSearch.walkingSearch(new WalkingRoutePlanOption().from(
					PlanNode.withLocation(startPt)).to(PlanNode.withLocation(endPt)));
		}
	}

	public void removeTransitRouteOverlay() {
		if (transitRouteOverlay != null) {
			transitRouteOverlay.removeFromMap();
		}
	}

	/**
	 * zoomToSpan fits the whole route, then the centre is moved to the start point; newLatLng
	 * changes only the centre, so the fitted zoom stays.
	 */
	public void createTransitRouteOverlay(final TransitRouteLine data) {
		removeTransitRouteOverlay();
		if (data != null) {
			transitRouteOverlay = new TransitRouteOverlay(baiduMap);
			transitRouteOverlay.setData(data);
			transitRouteOverlay.addToMap();
			transitRouteOverlay.zoomToSpan();
			baiduMap
					.setMapStatus(MapStatusUpdateFactory.newLatLng(data.getStarting().getLocation()));
		}
	}

	public void createDrivingRouteOverlay(final DrivingRouteLine data) {
		removeDrivingRouteOverlay();
		if (data != null) {
			drivingRouteOverlay = new DrivingRouteOverlay(baiduMap);
			drivingRouteOverlay.setData(data);
			drivingRouteOverlay.addToMap();
			baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(data.getStarting().getLocation()));
		}
	}

	public void drivingSearch(final LatLng startPt, final LatLng endPt) {
		driveSearchStart();
		removeDrivingRouteOverlay();
		routePlanSearch.drivingSearch(new DrivingRoutePlanOption().from(
				PlanNode.withLocation(startPt)).to(PlanNode.withLocation(endPt)));
	}

	public void removeWalkRouteOverlay() {
		if (walkingRouteOverlay != null) {
			walkingRouteOverlay.removeFromMap();
		}
	}

	public void removeDrivingRouteOverlay() {
		if (drivingRouteOverlay != null) {
			drivingRouteOverlay.removeFromMap();
		}
	}

	public void poiSearchInCity(final String city, final String keyword) {
		poiSearchStart();
		// A null city falls back to cityName; for example poiSearchInCity(null, "bank") searches
		// "bank" in the default city.
		final String searchCity = city == null ? cityName : city;
		poiSearch.searchInCity(new PoiCitySearchOption().city(searchCity).keyword(keyword));
	}

	/**
	 * At most one marker is tracked: the previous one is removed before the new one is added with
	 * the bus icon loaded in onCreateView.
	 */
	public void showLocationMarker(final LatLng position) {
		if (locationMarker != null) {
			locationMarker.remove();
		}
		final OverlayOptions overlayOptions = new MarkerOptions().icon(locationIcon)
				.draggable(false).visible(true).position(position);
		locationMarker = (Marker) baiduMap.addOverlay(overlayOptions);
	}
	
	/**
	 * The earlier marker is not removed here; the field simply moves to the new one, which later
	 * showLocationMarker or updateLocationMarker calls will act on.
	 */
	public void reshowLocationMarker(final LatLng position, final BitmapDescriptor icon) {
		final OverlayOptions overlayOptions = new MarkerOptions().icon(icon)
				.draggable(false).visible(true).position(position);
		locationMarker = (Marker) baiduMap.addOverlay(overlayOptions);
	}

	public void updateLocationMarker(final BitmapDescriptor icon) {
		if (locationMarker != null) {
			locationMarker.setIcon(icon);
		}
	}

	/**
	 * Frees the marker bitmap once; the null check makes repeated calls harmless.
	 */
	public void onRecycle() {
		if (locationIcon != null) {
			locationIcon.recycle();
			locationIcon = null;
		}
	}

	public abstract String searchMode();

	public abstract void locationSearch(LatLng position);

	public abstract void walkSearchStart();
	public abstract void walkSearchFailed();	
	public abstract void walkSearchComplete();
	public abstract void poiSearchStart();
	public abstract void poiSearchFailed();
	public abstract void poiSearchCompleted();
	public abstract void driveSearchStart();
	public abstract void driveSearchFailed();
	public abstract void driveSearchComplete();
	public abstract void showMarkerPopInfo(Marker marker);
	public abstract void addItemMarker(Object obj);
	
	/**
	 * Default returns true, meaning the subclass consumed the results; onGetPoiResult only shows
	 * the list when an override returns false.
	 */
	public boolean poiSearchCompleted(final List<PoiInfo> data){
		return true;
	}

	public void geoCoderSearchComplete(final ReverseGeoCodeResult result) {

	}

	@Override
	public void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	public void onStop() {
		LocationHelper.stopLocationUpdates();
		super.onStop();
	}

	@Override
	public void onPause() {
		mapView.onPause();
		super.onPause();
	}

	/**
	 * Order matters: the handler is unregistered first, the search services and map are released,
	 * and mapView is nulled so a later onCreateView does not destroy it twice.
	 */
	@Override
	public void onDestroy() {
		LocationHelper.setMsgHandler(null);
		poiSearch.destroy();
		routePlanSearch.destroy();
		geoCoder.destroy();
		busLineSearch.destroy();
		baiduMap.clear();
		mapView.onDestroy();
		mapView = null;
		onRecycle();
		super.onDestroy();
	}

	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
		case R.id.location:
			LocationHelper.requestLocationUpdates();
			break;
		default:
			break;
		}
	}

	/**
	 * Shared by setup and the list click handler, which detaches and reattaches this same
	 * instance.
	 */
	private EditTextWithDelInterface textChangeListener = new EditTextWithDelInterface() {
		@Override
		public void onTextChanged() {
		}

		@Override
		public void onAfterChanged(final String editable) {
			// Blank or whitespace-only text switches back to the map; any other text starts a
			// search in cityName on each change.
			if (editable == null || editable.trim().length() == 0) {
				showMapOrList(true);
			} else {
				poiSearchInCity(cityName, editable);
			}
		}
	};

	@Override
	public void onGetPoiDetailResult(final PoiDetailResult arg0) {

	}

	@Override
	public void onGetPoiResult(final PoiResult result) {
		// A null result or any error code goes to poiSearchFailed; an error-free result with no
		// POIs calls no hook at all.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			poiSearchFailed();
			return;
		}
		if (!result.getAllPoi().isEmpty()) {
			if(!poiSearchCompleted(result.getAllPoi())){
				showMapOrList(false);
				poiAdapter.refreshAdapter(result.getAllPoi());	
			}
		}
	}

	@Override
	public void onGetDrivingRouteResult(final DrivingRouteResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			driveSearchFailed();
			return;
		}
		// Only the first route line is drawn; any alternatives in the result are ignored.
		createDrivingRouteOverlay(result.getRouteLines().get(0));
		driveSearchComplete();
	}

	@Override
	public void onGetTransitRouteResult(final TransitRouteResult arg0) {
	}

	@Override
	public void onGetWalkingRouteResult(final WalkingRouteResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			walkSearchFailed();
			return;
		}
		// The previous walking overlay is removed by walkingSearch before the request, so this
		// field holds only the latest route.
		walkingRouteOverlay = new WalkingRouteOverlay(baiduMap);
		walkingRouteOverlay.setData(result.getRouteLines().get(0));
		walkingRouteOverlay.addToMap();
		walkSearchComplete();
	}

	@Override
	public void onMapStatusChange(final MapStatus arg0) {

	}

	@Override
	public void onMapStatusChangeFinish(final MapStatus status) {
		// In mode "1" every finished pan or zoom clears the map and searches at the new centre,
		// unless an info window is open.
		if ("1".equals(searchMode()) && infoWindow == null) {
			baiduMap.clear();
			// Re-registered because clear() may follow a bus-line result that redirected marker
			// clicks to its overlay.
			baiduMap.setOnMarkerClickListener(this);
			showLocationMarker(status.target);
			locationSearch(status.target);
		}
	}

	@Override
	public void onMapStatusChangeStart(final MapStatus arg0) {

	}

	@Override
	public boolean onMarkerClick(final Marker marker) {
		showMarkerPopInfo(marker);
		// Returning true consumes the click so the SDK does not apply its own marker handling.
		return true;
	}

	@Override
	public void onMapClick(final LatLng point) {
		// Tapping the map closes any pop-up and resets infoWindow, which lets the next pan in mode
		// "1" re-search.
		baiduMap.hideInfoWindow();
		infoWindow = null;
		if ("2".equals(searchMode())) {
			showLocationMarker(point);
			locationSearch(point);
		}
	}

	@Override
	public boolean onMapPoiClick(final MapPoi mapPoi) {
		// Returning false leaves map POI taps to the SDK.
		return false;
	}

	@Override
	public void onGetGeoCodeResult(final GeoCodeResult arg0) {
	}

	@Override
	public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			walkSearchFailed();
			return;
		}
		geoCoderSearchComplete(result);
	}

	@Override
	public void onGetBikingRouteResult(final BikingRouteResult arg0) {
	}

	@Override
	public void onGetIndoorRouteResult(final IndoorRouteResult indoorRouteResult) {

	}

	@Override
	public void onGetMassTransitRouteResult(final MassTransitRouteResult arg0) {

	}

	@Override
	public void onGetPoiIndoorResult(final PoiIndoorResult poiIndoorResult) {

	}

	@Override
	public void onGetBusLineResult(final BusLineResult result) {
		if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
			baiduMap.clear();
			final BusLineOverlay overlay = new BusLineOverlay(
					baiduMap);
			// Until the map is cleared again, marker clicks go to the bus-line overlay and no
			// longer reach onMarkerClick.
			baiduMap.setOnMarkerClickListener(overlay);
			overlay.setData(result);
			overlay.addToMap();
			overlay.zoomToSpan();
			// zoomToSpan fits the whole line, then the centre moves to the first station while
			// keeping that zoom.
			baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getStations().get(0)
					.getLocation()));
		} else {
			Toast.makeText(getActivity(), getString(R.string.travel_prompt16), Toast.LENGTH_LONG)
					.show();
		}
	}
}
