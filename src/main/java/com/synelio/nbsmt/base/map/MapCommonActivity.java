/*
 * Lets the user pick a location on a Baidu map and returns the reverse-geocoded address to the
 * calling activity as a result. On start it asks LocationHelper for a fix; the handler receives
 * it, centres the map and reverse-geocodes that point. Every finished pan or zoom reverse-geocodes
 * the new map centre the same way. A successful reverse geocode is stored in addressResult and
 * shown with a select button that returns it. Typing in the search box runs a city POI search
 * whose results replace the map with a list, and picking an entry moves the map there, which
 * starts a new reverse geocode.
 */
package com.synelio.nbsmt.base.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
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
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.ui.BaseActivity;

public class MapCommonActivity extends BaseActivity implements
        BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener,
        OnGetPoiSearchResultListener {

    private String logTag = "MapCommonActivity";
    private MapView mapView = null;
    private Context context = null;
    private RelativeLayout infoLayout = null;
    private EditText searchEditText;
    private ImageButton clearButton = null;
    private ProgressBar progressBar = null;
    private View addressInfoView = null;
    private TextView addressText = null;
    private LinearLayout addressSelectLayout = null;
    private String modeName = null;// 传递进来的模式名
    private String titleText;// activity的title
    /**
     * Read from the "type" extra; when non-empty, returnAddress neither sets a result nor
     * finishes.
     */
    private String type;

    /* 搜索相关 */
    private ListView poiListView = null;
    private LinearLayout mapSelectLayout = null;
    private PoiInfoAdapter poiAdapter = null;
    /**
     * When true, each non-empty edit of the search box starts a POI search; only the list click
     * handler clears it, for its own setText, and setMapVisible(true) sets it again.
     */
    private boolean autoSearch = true;
    private BaiduMap baiduMap = null;
    private GeoCoder geoCoder = null;
    /**
     * One option object serves every reverse geocode; location() sets the point on it before each
     * request.
     */
    private ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
    /**
     * Last successful reverse-geocode result; it is null until the first one arrives, so searchPoi
     * uses the default city until then, and it is what the select button returns.
     */
    private ReverseGeoCodeResult addressResult;
    private PoiSearch poiSearch = null;

    // 定位相关
    private boolean firstLocate = false;
    private LatLng geoPoint = null;
    private String defaultFlag = "true";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_geochoose_layout);
        // Extras are optional; with no bundle, modeName, titleText and type stay null, so
        // returnAddress takes its result path and adds no poiname.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // 获得模式
            modeName = bundle.getString("mode_name");
            Log.d(logTag, "modeName=" + modeName);
        }
        titleText = null;
        type = null;
        if (bundle != null) {
            titleText = bundle.getString("title");
            type = bundle.getString("type");
        }

        context = this;
        ((TextView) findViewById(R.id.app_title_textview))
                .setText(R.string.map_geochoose_title);
        TextView backButton = (TextView) findViewById(R.id.app_left_textview);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        findViewById(R.id.map_geochoose_search_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        searchPoi();
                    }
                });
        clearButton = (ImageButton) findViewById(R.id.map_geochoose_clear_button);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Clearing the text goes through afterTextChanged, which hides this button and
                // brings the map layer back.
                searchEditText.setText(null);
            }
        });

        searchEditText = (EditText) findViewById(R.id.map_geochoose_editText);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text shows the clear button and searches on every keystroke unless
                // autoSearch is off; empty text restores the map view.
                if (editable.length() != 0) {
                    if (clearButton.getVisibility() != View.VISIBLE) {
                        clearButton.setVisibility(View.VISIBLE);
                    }
                    if (autoSearch) {
                        searchPoi();
                    }
                } else {
                    clearButton.setVisibility(View.GONE);
                    setMapVisible(true);
                }
            }
        });

        poiListView = (ListView) findViewById(R.id.taxis_poi_info_list);
        poiAdapter = new PoiInfoAdapter(this, null);
        poiListView.setAdapter(poiAdapter);
        poiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The setText below runs afterTextChanged at once, so autoSearch is turned off to
                // stop it from searching for the chosen name; setMapVisible(true) a few lines
                // later turns it back on.
                autoSearch = false;
                PoiInfo info = (PoiInfo) parent.getItemAtPosition(position);
                // A POI without coordinates cannot be shown on the map, so the list stays visible
                // and a toast is shown instead.
                if (info.location != null) {
                    searchEditText.setText(info.name);
                    // When this animation ends, onMapStatusChangeFinish reverse-geocodes the POI's
                    // position and clears the search box.
                    baiduMap
                            .animateMapStatus(MapStatusUpdateFactory
                                    .newLatLng(info.location));
                    setMapVisible(true);
                } else {
                    Toast.makeText(MapCommonActivity.this,
                            R.string.no_find_latlng, Toast.LENGTH_SHORT).show();
                }
            }
        });

        mapSelectLayout = (LinearLayout) findViewById(R.id.map_select_point_linearlayout);
        infoLayout = (RelativeLayout) findViewById(R.id.map_geochoose_info_layout);
        addressText = (TextView) infoLayout
                .findViewById(R.id.address_info_textview);
        addressSelectLayout = (LinearLayout) infoLayout
                .findViewById(R.id.address_info_select_layout);
        // The spinner and the address view are built once here and later swapped in and out of
        // addressSelectLayout while an address is loading or shown.
        initProgressBar();
        initAddressView();
        initMap();
    }

    /**
     * 初始化地图
     */
    @SuppressWarnings("deprecation")
    private void initMap() {
        mapView = (MapView) findViewById(R.id.taxis_location_mapView);
        // Both search clients send their results to this activity's callbacks and are destroyed in
        // onDestroy.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        baiduMap = mapView.getMap();
        // Zoom level 16 is set before the first fix, so the map is already zoomed in when it is
        // centred on the user.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(16.0f);
        baiduMap.setMapStatus(msu);
        baiduMap.setOnMapStatusChangeListener(this);

        // 定位监听服务
        LocationHelper.setMsgHandler(handler);

        // 既没选位置也不选poi，默认定位myLocation
        LatLng point = null;
        // point is always null at this line, so setting up the map always requests a location and
        // geoPoint stays null.
        if (point == null) {
            // 即当geoPoint = null时应该开启定位
            // 我的定位
            firstLocate = true;
            LocationHelper.requestLocationUpdates();
            geoPoint = null;
            if (null != point) {
                geoPoint = point;
            }
        }
    }

    /**
     * 发起搜索
     */
    private void searchPoi() {
        // Searches in the city of the last reverse-geocoded address, so results follow where the
        // map is; before any address is known the fixed default city is used.
        if (addressResult != null) {
            poiSearch.searchInCity((new PoiCitySearchOption()).city(
                    addressResult.getAddressDetail().city).keyword(
                    searchEditText.getText().toString()));
        }
        // 默认值
        else {
            poiSearch.searchInCity((new PoiCitySearchOption()).city("宁波市")
                    .keyword(searchEditText.getText().toString()));
        }

    }

    /**
     * 返回地址信息
     */
    private void returnAddress(ReverseGeoCodeResult addrInfo) {
        // A non-empty type skips the whole result path, so the activity stays open.
        if (type != null && type.length() != 0) {

        } else {
            // The caller receives the address parts, plus latitude and "longtitude" as strings,
            // under the keys below.
            Intent intent = new Intent();
            ReverseGeoCodeResult.AddressComponent ad = addrInfo
                    .getAddressDetail();
            intent.putExtra("province", ad.province);
            intent.putExtra("city", ad.city);
            intent.putExtra("district", ad.district);
            intent.putExtra("street", ad.street);
            intent.putExtra("streetnumber", ad.streetNumber);
            intent.putExtra("latitude",
                    String.valueOf(addrInfo.getLocation().latitude));
            intent.putExtra("longtitude",
                    String.valueOf(addrInfo.getLocation().longitude));
            // 模式：叫车
            if (modeName != null && modeName.equals("callTaxi")
                    && searchEditText.length() != 0) {
                intent.putExtra("poiname", searchEditText.getText().toString());
            }
            // RESULT_OK and finish() deliver this intent to the activity that started this one for
            // a result.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 31：定位成功，8：定位失败
            if (msg.what == 31) {
                // 定位成功，关闭定位服务
                LocationHelper.stopLocationUpdates();
                // Updates are stopped just before this call, so one successful fix drives the
                // initial centring and reverse geocode.
                moveToLocation((BDLocation) msg.obj);
            } else if (msg.what == 8) {
                Toast.makeText(context, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 将位置移动到定位数据的位置
     */
    private void moveToLocation(BDLocation data) {
        LatLng pt = new LatLng(data.getLatitude(), data.getLongitude());
        // mapView is set to null in onDestroy, so a fix that arrives after that is ignored.
        if (mapView != null) {
            // 首次定位时地图需要移动
            if (firstLocate) {
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(pt));
            }
            showProgressView();
            // The result comes back in onGetReverseGeoCodeResult, which fills the address panel.
            geoCoder.reverseGeoCode(reverseGeoCodeOption.location(pt));
        }
    }

    /**
     * 设置地图层是否可见
     */
    private void setMapVisible(boolean isMapShow) {
        // Map mode shows the map and address panel, hides the POI list and re-enables autoSearch;
        // list mode is the reverse and is entered only from onGetPoiResult.
        if (isMapShow) {
            mapSelectLayout.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.VISIBLE);
            poiListView.setVisibility(View.INVISIBLE);
            autoSearch = true;
        } else {
            mapSelectLayout.setVisibility(View.INVISIBLE);
            infoLayout.setVisibility(View.INVISIBLE);
            poiListView.setVisibility(View.VISIBLE);
        }
    }

    private void initProgressBar() {
        // Small spinner, centred in its parent by the layout rule below.
        progressBar = new ProgressBar(this, null,
                android.R.attr.progressBarStyleSmall);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.setLayoutParams(params);
    }

    /**
     * Puts the loading text and the spinner into the address slot in place of the select view;
     * showAddressInfo removes the spinner again.
     */
    private void showProgressView2() {
        if (addressSelectLayout != null) {
            addressText.setText(getString(R.string.getting_address));
            addressSelectLayout.removeAllViews();
            addressSelectLayout.addView(progressBar);
        }
    }

    private void initAddressView() {
        // Inflated once without a parent; showAddressInfo re-adds this same view each time an
        // address arrives.
        addressInfoView = getLayoutInflater().inflate(
                R.layout.address_info_view, null);
        ImageButton button = (ImageButton) addressInfoView
                .findViewById(R.id.address_info_select_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // addressResult is the last result that showAddressInfo stored just before adding
                // this button to the screen.
                returnAddress(addressResult);
            }
        });
    }

    private void showAddressInfo(ReverseGeoCodeResult info) {
        if (addressSelectLayout != null && mapView != null) {
            // Removing all children first clears the spinner or an earlier address view before
            // this one is added.
            addressSelectLayout.removeAllViews();
            if (addressText != null) {
                // textview显示地址
                addressResult = info;
                // District, street and street number are joined with no separator; for example "A"
                // district, "B" street and number "5" show as "AB5".
                addressText.setText(info.getAddressDetail().district
                        + info.getAddressDetail().street
                        + info.getAddressDetail().streetNumber);
            }
            addressSelectLayout.addView(addressInfoView);
        }
    }

    @Override
    protected void onDestroy() {
        // The location handler is detached first, so LocationHelper no longer holds this
        // activity's handler; then both search clients and the map are released.
        LocationHelper.setMsgHandler(null);
        poiSearch.destroy();
        geoCoder.destroy();
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Location updates stop whenever the screen is left, and onResume does not request them
        // again.
        LocationHelper.stopLocationUpdates();
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.d(logTag, "onResume");
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onMapStatusChange(MapStatus arg0) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus arg0) {
        showProgressView();
        // Every finished pan, zoom or animation reverse-geocodes the new map centre; clearing the
        // search text then returns the screen to map mode through afterTextChanged.
        geoCoder.reverseGeoCode(reverseGeoCodeOption.location(arg0.target));
        searchEditText.setText(null);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus arg0) {
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult arg0) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null or failed result only shows a toast; the address panel is left as it is.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, R.string.travel_prompt16, Toast.LENGTH_LONG)
                    .show();
        } else {
            showAddressInfo(result);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult arg0) {
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // A null or failed search only shows a toast, and the current view stays as it is.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, R.string.travel_prompt16, Toast.LENGTH_LONG)
                    .show();
        } else {
            // An empty result list leaves the current view unchanged; otherwise the list replaces
            // the map and is filled with every returned POI.
            if (!result.getAllPoi().isEmpty()) {
                setMapVisible(false);
                poiAdapter.refreshAdapter(result.getAllPoi());
            }
        }
    }

}
