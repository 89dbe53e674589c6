/*
 * Shows public bike stations around a map centre. When views are bound it asks the server for
 * unfinished orders, sets up the map and a location client, and wires the search box. On each
 * resume, and after each finished map move while not searching, it requests the station list
 * around centerLat. Every RPC reply comes back through mHandler, keyed by the what codes 96–99.
 * The handler then draws up to ten markers and fills the list, or opens the detail, manager or
 * opening screens. The callbacks share centerLat, userLat, isSearch, bikelist and the saved scroll
 * position.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.publicbike.adpter.BikeStationListAdapter;
import com.synelio.nbsmt.core.businessmodules.publicbike.entity.BikeLocksBean;
import com.synelio.nbsmt.core.businessmodules.publicbike.entity.BikeOrderBean;
import com.synelio.nbsmt.core.businessmodules.publicbike.entity.BikeSiteBean;
import com.synelio.nbsmt.core.businessmodules.publicbike.utils.PublicConnect;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.BikeSiteList;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.baidulocation.manager.BaiduLocationManager;
import com.synelio.repository.base.utils.LogUtil;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.NullStringVerifyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BikeMainActivity extends NBSMTPageBaseActivity {

    @BindView(R.id.pageTitle)
    TextView pageTitle;
    @BindView(R.id.pageRightTextButton1)
    TextView pageRightTextButton1;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.idnumEdt)
    EditText edt_search;
    @BindView(R.id.bikelist)
    ListView lv_bikelist;
    LocationClient mLocClient;
    /**
     * Cleared by the first usable location fix or the first non-empty station list. While it is
     * true, a fix recentres the map on the user.
     */
    public boolean isFirstLoc = true;// 是否首次定位
    private BaiduMap mBaiduMap;
    private MyLocationListenner myListener;
    private LatLng userLat;//用户位置

    private LatLng centerLat;// 中心点位置
    BikeStationListAdapter bikeStationListAdapter;
    /**
     * Set to true when a search request is sent. While it is true, finished map moves trigger no
     * reload, and a station-list reply centres the map on the first result instead of restoring
     * the scroll position. Nothing in this class sets it back to false once it is true.
     */
    private boolean isSearch = false;
    private int clickposition = 0;
    private BikeSiteBean clickStation;
    /**
     * There are ten marker icons and station i gets overLay[i], so at most ten stations get a
     * marker.
     */
    private int[] overLay = {R.drawable.icon_marka, R.drawable.icon_markb, R.drawable.icon_markc, R.drawable.icon_markd,
            R.drawable.icon_marke, R.drawable.icon_markf, R.drawable.icon_markg, R.drawable.icon_markh,
            R.drawable.icon_marki, R.drawable.icon_markj,};

    /**
     * Replaced as a whole by each station-list reply. The adapter and onItemClick both index into
     * this list.
     */
    List<BikeSiteBean> bikelist = new ArrayList<>(); //网点列表
    /**
     * The last search term, sent as stationName. onResume sends it again, so a resume after a
     * search repeats that search.
     */
    private String netLocation = ""; //搜索内容
    //listview列表焦点
    private int mListFocus;
    /**
     * Together with mListFocus, this holds the first visible row and its pixel offset from when
     * scrolling last stopped, so a reload can restore the position.
     */
    private int firstVisiblePositionTop;

    /**
     * Each request passes one of these what codes, and mHandler uses it to pick the matching reply
     * case.
     */
    private final int BikeList = 99;
    private final int BikeDetail = 98;
    private final int BIKEUSEROPEN = 97;
    private final int BIKEUNORDERLIST = 96;
    private Handler mHandler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message message) {
            // Every reply closes the loading dialog first, including replies whose request never
            // showed it, such as drag reloads and the order check.
            cancelLoadingDialog();
            // Any exception, such as bad JSON or an unparsable coordinate, is printed and ends
            // handling of that message. The map and list stay as they were at that point.
            try {
            super.handleMessage(message);
            switch (message.what) {
                case BIKEUNORDERLIST:
                    if (MessageNullVerifyUtil.isEffectiveMessage(message)) {
                        JSONObject jsonObjRst = (JSONObject) message.obj;
                        if (RPCResultHelper.isSuccess(jsonObjRst)) {
                            JSONArray jsonArray = RPCResultHelper.getRPCResultDataJSON(jsonObjRst, JSONArray.class);
                            List<BikeOrderBean> list = JSON.parseArray(jsonArray.toString(), BikeOrderBean.class);
                            // Only a non-empty order list prompts the user and offers a way to the
                            // management screen.
                            if (list.size() > 0) {
                                DialogsHelper.showEnsureDialog(BikeMainActivity.this, "你有未完成的订单", null, null, "前去查看", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(BikeMainActivity.this, BikeManagerActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    }
                    break;
                case BIKEUSEROPEN:
                    if (MessageNullVerifyUtil.isEffectiveMessage(message)) {
                        JSONObject jsonObjRst = (JSONObject) message.obj;
                        if (RPCResultHelper.isSuccess(jsonObjRst)) {
                            JSONObject jsonObject = RPCResultHelper.getRPCResultDataJSON(jsonObjRst, JSONObject.class);

                            // A state of "00", compared case-insensitively, goes straight to
                            // management. Any other value, including a missing state that
                            // optString turns into "", prompts the user to open the service first.
                            if ("00".equalsIgnoreCase(jsonObject.optString("state"))) {
                                Intent intent = new Intent(BikeMainActivity.this, BikeManagerActivity.class);
                                startActivity(intent);
                            } else {
                                DialogsHelper.showEnsureDialog(BikeMainActivity.this, "请先开通自行车", null, null, "去开通", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.setClass(BikeMainActivity.this, RentOpenActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    }
                    break;
                case BikeDetail: //详情
                    if (MessageNullVerifyUtil.isEffectiveMessage(message)) {
                        JSONObject jsonObjRst = (JSONObject) message.obj;

                        if (RPCResultHelper.isSuccess(jsonObjRst)) {

                            JSONObject jsonObject = RPCResultHelper.getRPCResultDataJSON(jsonObjRst, JSONObject.class);

                            List<BikeLocksBean> bikesDetailList = JSON.parseArray(jsonObject.optString("bikeLocks", ""), BikeLocksBean.class);
                            // If parsing yields no list, an empty one is sent instead, so the
                            // detail screen always receives a size and a list.
                            if(bikesDetailList == null){
                                bikesDetailList = new ArrayList<>();
                            }
                            Intent intent = new Intent(BikeMainActivity.this, BikeDetailActivity.class);
                            intent.putExtra("size", bikesDetailList.size());
                            intent.putExtra("list", (Serializable) bikesDetailList);
                            // clickStation is the station tapped in onItemClick, kept just before
                            // the detail request.
                            intent.putExtra("stationinfo", clickStation);
                            startActivity(intent);
                        }

                    }

                    break;
                case BikeList: //网点
                    if (MessageNullVerifyUtil.isEffectiveMessage(message)) {
                        JSONObject jsonObjRst = (JSONObject) message.obj;

                        if (RPCResultHelper.isSuccess(jsonObjRst)) {

                            JSONObject jsonObject = RPCResultHelper.getRPCResultDataJSON(jsonObjRst, JSONObject.class);
                            bikelist = JSON.parseArray(jsonObject.optString("bikeSites", ""), BikeSiteBean.class);
                            if (bikelist == null) {
                                bikelist = new ArrayList<>();
                            }
                            // An empty result hides the ListView and returns early, so markers
                            // from the previous reply stay on the map.
                            if (bikelist.size() <= 0) {
                                lv_bikelist.setVisibility(View.GONE);
                                return;
                            }
                            // A non-empty list clears isFirstLoc, so later location fixes do not
                            // recentre the map on the user.
                            isFirstLoc = false;
                            List<OverlayOptions> options = new ArrayList<OverlayOptions>();
                            for (int i = 0; i < bikelist.size(); i++) {
                                // Stops before the map is touched if the activity was destroyed
                                // while the reply was pending.
                                if(isDestroyed()){
                                    return;
                                }
                                // For example, with 14 stations only indexes 0–9 get markers,
                                // while the adapter below still lists all 14.
                                if(i >= overLay.length){
                                    //标记图标数量有限，超过时不再添加标记
                                    break;
                                }
                                // Coordinates arrive as strings. A non-numeric value throws here,
                                // the outer catch ends handling, and the old markers stay because
                                // clear has not run yet.
                                LatLng latLng = new LatLng(Double.parseDouble(bikelist.get(i).getLatitude()), Double.parseDouble(bikelist.get(i).getLongitude()));
                                options.add(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(overLay[i])));
                            }
                            // Old overlays are cleared before the new marker set is added, so
                            // markers do not pile up across reloads.
                            mBaiduMap.clear();
                            mBaiduMap.addOverlays(options);
                            bikeStationListAdapter = new BikeStationListAdapter(bikelist, BikeMainActivity.this, onItemClickListener);
                            if (null != lv_bikelist) {
                                lv_bikelist.setAdapter(bikeStationListAdapter);
                                lv_bikelist.setVisibility(View.VISIBLE);

                            }
                            // For example, if the list last stopped with row 3 at offset -20 px,
                            // the reloaded list opens with row 3 at -20 px.
                            if (!isSearch) {
                                //listview设置焦点
                                lv_bikelist.setSelectionFromTop(mListFocus, firstVisiblePositionTop);
                            }

                            //搜索定位
                            if (isSearch) {
                                // A search reply centres the map on the first station. Index 0
                                // exists because the empty case returned above.
                                MapStatus.Builder builder = new MapStatus.Builder();
                                builder.target(new LatLng(Double.parseDouble(bikelist.get(0).getLatitude()), Double.parseDouble(bikelist.get(0).getLongitude())));
                                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                                        .newMapStatus(builder.build()));

                            }

                        }
                    }
                    break;
            }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

    };


    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_bikemain);
    }

    @Override
    protected void onFinishBindView() {

        pageTitle.setText("自行车");
        pageRightTextButton1.setText("租车管理");

        lv_bikelist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the idle state records the position; onScroll does nothing.
                if (scrollState == SCROLL_STATE_IDLE) {
                    mListFocus = lv_bikelist.getFirstVisiblePosition();
                    View v = lv_bikelist.getChildAt(0);
                    // getChildAt(0) is null when no rows are shown, and then the offset falls back
                    // to 0.
                    firstVisiblePositionTop = (v == null) ? 0 : v.getTop();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Checks for unfinished orders once per view binding. The reply arrives as
        // BIKEUNORDERLIST.
        PublicConnect.BikeOrderList("1", "00", BIKEUNORDERLIST, mHandler, this);

        // Must run before any bikeSiteListreq, because it sets mBaiduMap and the first centerLat.
        BaiduMapBuilder();

        //EditText搜索监听
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hiddenSoftKeyboard();
                    // Blank input shows a prompt and sends nothing. Otherwise the trimmed text
                    // becomes netLocation.
                    if (!NullStringVerifyUtil.isNullString(edt_search.getText())) {
                        netLocation = edt_search.getText().toString().trim();
                        showLoadingDialog("请稍后");
                        bikeSiteListreq(netLocation);
                        isSearch = true;
                    } else{
                        DialogsHelper.showEnsureDialog(BikeMainActivity.this, "请输入搜索内容", null, null);
                    }
                }
                // Returning false leaves the key event to its default handling.
                return false;
            }
        });
    }


    /**
     * Builds a station-list request around centerLat with netLocation as the name filter, and the
     * reply arrives as BikeList. The coordinates are sent as decimal strings by concatenation, so
     * 29.87 becomes "29.87". centerLat must already be set, or the field access throws.
     */
    public void bikeSiteListreq(String netLocation) {
        BikeSiteList bikeSiteList = new BikeSiteList();
        bikeSiteList.latitudeP = centerLat.latitude+"";
        bikeSiteList.longitudeP = centerLat.longitude+"";
        bikeSiteList.stationName = netLocation;

        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.bike.bikeSiteList", bikeSiteList, this, BikeList, mHandler);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // Checks the open status first, and the BIKEUSEROPEN reply decides between management
            // and opening.
            case R.id.pageRightTextButton1:
                showLoadingDialog("请稍后");
                PublicConnect.BikeUserOpen(BIKEUSEROPEN, mHandler, this);

                break;
            case R.id.ib_collection:
                startActivity(new Intent(this, BikeCollectionActivity.class));
                break;
            case R.id.manual_locate_ib:
                // Asks for a fresh fix. centerLat takes the map target before the move, then the
                // map jumps to the last known userLat.
                mLocClient.requestLocation();
                centerLat = mBaiduMap.getMapStatus().target;
                MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(userLat);
                mBaiduMap.animateMapStatus(status);
                mBaiduMap.setMapStatus(status);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Reloads stations on every resume, using the current centre and the last search term.
        bikeSiteListreq(netLocation);
    }

    @Override
    protected void onPause() {

        super.onPause();

        mMapView.onPause();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Stops location updates and turns off the location layer before the map view is
        // destroyed.
        mLocClient.stop();

        mBaiduMap.setMyLocationEnabled(false);

        mMapView.onDestroy();


    }


    /**
     * Hides the zoom controls, registers the move listener and centres the map at zoom 18 on the
     * location BaiduLocationManager last stored. It then shows the user's position with the
     * destination icon and starts the location client with the options below.
     */
    public void BaiduMapBuilder() {
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        setDragListener();

        myListener = new MyLocationListenner();

        centerLat = new LatLng(BaiduLocationManager.getInstance().getLatLocation(), BaiduLocationManager.getInstance().getLngLocation());
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(centerLat)
                .zoom(18)
                .build();

        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);

        mBaiduMap.setMapStatus(mMapStatusUpdate);

        BitmapDescriptor curBitmapDescriptor =
                BitmapDescriptorFactory
                        .fromResource(R.drawable.destination);
        mBaiduMap.setMyLocationConfiguration
                (new MyLocationConfiguration
                        (MyLocationConfiguration.LocationMode.NORMAL,
                                false, curBitmapDescriptor));

        //开启定位图层

        mBaiduMap.setMyLocationEnabled(true);

        mLocClient = new LocationClient(this);

        mLocClient.registerLocationListener(myListener);

        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        // Fixes come back as bd09ll latitude and longitude and go to the map unchanged.
        option.setCoorType("bd09ll");

        // Asks for a new fix every 1000 ms.
        option.setScanSpan(1000);

        option.setIsNeedAddress(true);

        option.setOpenGps(true);

        option.setLocationNotify(true);

        option.setIsNeedLocationDescribe(true);

        option.setIsNeedLocationPoiList(true);

        option.setIgnoreKillProcess(false);

        option.SetIgnoreCacheException(false);

        option.setEnableSimulateGps(false);

        option.setOpenAutoNotifyMode();

        mLocClient.setLocOption(option);

        //开启地图定位服务

        mLocClient.start();

    }

    /**
     * 设置中心点监听事件
     */
    private void setDragListener() {

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // When not searching, each finished move takes the new target as centerLat and
                // requests stations with no name filter.
                if (!isSearch) {
                    centerLat = mBaiduMap.getMapStatus().target;
                    bikeSiteListreq("");

                }
            }
        });

    }

    /**
     * Receives fixes from mLocClient and draws them on the map's location layer.
     */
    private class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location == null || mMapView == null) {
                return;
            }
            // Only these three location types are drawn. Any other type just logs its description.
            if (location.getLocType() == 61 || location.getLocType() == 161 || location.getLocType() == 66) {
                // The direction is fixed at 100, whatever the device heading.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 方向信息，顺时针0-360
                        .direction(100).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();

                mBaiduMap.setMyLocationData(locData);
                // userLat is updated on every usable fix, and the manual-locate button moves the
                // map to it.
                userLat = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                // The first usable fix while not searching centres the map on the user at zoom 18
                // and clears isFirstLoc. Later fixes animate a status built with no target or zoom
                // set.
                if (isFirstLoc && !isSearch) {
                    isSearch = false;
                    builder.target(userLat);
                    isFirstLoc = false;
                    builder.zoom(18.0f);
                }

                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder.build()));
            } else {
                String description = location.getLocTypeDescription();
                LogUtil.e("BaiduLocTypeDescription", description);
            }
        }
    }


    private BikeStationListAdapter.OnItemClickListener onItemClickListener = new BikeStationListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // This loading dialog is closed by cancelLoadingDialog when the BikeDetail reply
            // arrives.
            showLoadingDialog("请稍后");
            clickposition = position;
            clickStation = bikelist.get(position);
            // position indexes bikelist; the detail reply arrives as BikeDetail and reads
            // clickStation.
            PublicConnect.bikeSiteDetailreq(bikelist.get(position).getStationCode(), BikeDetail, mHandler, BikeMainActivity.this);
        }
    };
}
