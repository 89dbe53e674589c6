/*
 * Shows a walking route on a Baidu map from the user's stored location to a destination passed in
 * as intent extras, and hands the trip to an installed map app on request. onFinishBindView
 * snapshots installed package names, builds the map and starts live location updates, then fires a
 * walking route search whose callback draws onto that map. Each location fix moves the marker and
 * recentres the map, and also refreshes userLat, which becomes the origin when the user later
 * picks an app from the drop window. The location client and route search are released in
 * onDestroy.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.publicbike.utils.MapTranslateUtils;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.widgets.baidumapoverlay.WalkingRouteOverlay;
import com.synelio.repository.baidulocation.manager.BaiduLocationManager;
import com.synelio.repository.base.component.dropselection.DropSelectionWindow;
import com.synelio.repository.base.component.dropselection.DropWindowItemClickListener;
import com.synelio.repository.base.utils.LogUtil;
import com.synelio.repository.base.utils.NullStringVerifyUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class BikeGuideActivity extends NBSMTPageBaseActivity implements DropWindowItemClickListener {
    @BindView(R.id.pageTitle)
    TextView pageTitle;
    @BindView(R.id.bmapView)
    MapView mMapView;
    /**
     * Snapshot of every installed package, filled once when the view is bound; isAvilible reads
     * only this list, so apps installed afterwards are not seen until the activity is recreated.
     */
    private List<String> packageNames = new ArrayList<String>();

    RoutePlanSearch routePlanSearch;
    LocationClient mLocClient;
    BaiduMap mBaiduMap = null;
    private MyLocationListenner myListener;
    private LatLng userLat;
    private DropSelectionWindow dropWindow;
    /**
     * Coordinate fields stay strings and are parsed where needed; they keep the "0.0" default
     * unless a non-empty extra replaces them.
     */
    private String desLatitude = "0.0";
    private String desLongitude = "0.0";
    private String serviceSiteName = "";

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_bikeguide);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("自行车导航");
        //获取设备已安装的应用包名
        getAllInstalledPackageInfo();
        //初始化百度地图
        BaiduMapBuilder();
        // Extras that are null or empty keep the defaults, but any other non-numeric text would
        // make the Double.parseDouble calls below throw.
        if (!NullStringVerifyUtil.isNullString(getIntent().getStringExtra("desLatitude")))
            desLatitude = getIntent().getStringExtra("desLatitude");
        if (!NullStringVerifyUtil.isNullString(getIntent().getStringExtra("desLongitude")))
            desLongitude = getIntent().getStringExtra("desLongitude");
        if (!NullStringVerifyUtil.isNullString(getIntent().getStringExtra("serviceSiteName")))
            serviceSiteName = getIntent().getStringExtra("serviceSiteName");
        //根据目的经纬度来获取路径导航信息
        routePlanSearch = RoutePlanSearch.newInstance();
        // The map has to be built first, because the route callback draws onto mBaiduMap.
        routePlanSearch.setOnGetRoutePlanResultListener(listener);

        // The start point comes from BaiduLocationManager's stored position, not from the live
        // client, which has only just been started and may not have delivered a fix yet.
        PlanNode stNode = PlanNode.withLocation(new LatLng(BaiduLocationManager.getInstance().getLatLocation(), BaiduLocationManager.getInstance().getLngLocation()));
        PlanNode enNode = PlanNode.withLocation(new LatLng(Double.parseDouble(desLatitude), Double.parseDouble(desLongitude)));
        routePlanSearch.walkingSearch((new WalkingRoutePlanOption()).from(stNode).to(enNode));
    }

    /**
     * The window is created on first use and reused; the activity passes itself as the listener,
     * so a pick comes back through windowItemClickListener with the chosen label.
     */
    public void createMapSelectionWindow(View view) {
        if (dropWindow == null)
            dropWindow = new DropSelectionWindow(this, this);
        List<String> list = new ArrayList<>();
        list.add("百度地图");
        list.add("高德地图");
        dropWindow.showDropWindow(view, list);
    }

    OnGetRoutePlanResultListener listener =
            new OnGetRoutePlanResultListener() {
                @Override
                public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
                    try {
                        WalkingRouteOverlay walkingRouteOverlay = new WalkingRouteOverlay(mBaiduMap);
                        if (walkingRouteResult.getRouteLines().size() > 0) {
                            walkingRouteOverlay.setData(walkingRouteResult.getRouteLines().get(0));
                            walkingRouteOverlay.addToMap();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The search only ever starts a walking query, so the other result types are left
                // unhandled.
                @Override
                public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
                }

                @Override
                public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
                }

                @Override
                public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                }

                @Override
                public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
                }

                @Override
                public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
                }
            };

    @OnClick({R.id.tv_startnavigation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_startnavigation:
                createMapSelectionWindow(view);
                break;
            default:
                break;
        }
    }

    //初始化百度地图
    public void BaiduMapBuilder() {
        //不显示缩放控件
        mMapView.showZoomControls(false);
        //获取BaiduMap实例
        mBaiduMap = mMapView.getMap();
        myListener = new MyLocationListenner();
        // Initial camera at zoom 18 on the stored position; live fixes later move it.
        userLat = new LatLng(BaiduLocationManager.getInstance().getLatLocation(), BaiduLocationManager.getInstance().getLngLocation());
        MapStatus mMapstatus = new MapStatus.Builder().target(userLat).zoom(18).build();
        MapStatusUpdate mStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapstatus);
        mBaiduMap.setMapStatus(mStatusUpdate);
        // NORMAL mode with false turns off the direction arrow, and the marker uses the
        // destination drawable.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, BitmapDescriptorFactory
                .fromResource(R.drawable.destination)));
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        //高精度定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //返回的定位结果是百度经纬度
        option.setCoorType("bd09ll");
        //设置发起定位请求的间隔时间为1000ms
        option.setScanSpan(1000);
        //设置需要地址信息
        option.setIsNeedAddress(true);
        //设置使用gps
        option.setOpenGps(true);
        //设置当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        //设置定位时需要返回地理语义化信息
        option.setIsNeedLocationDescribe(true);
        //设置需要POI结果
        option.setIsNeedLocationPoiList(true);
        //定位SDK内部是一个service，并放到了独立进程，设置不忽略其随进程结束
        option.setIgnoreKillProcess(false);
        //设置不忽略缓存异常
        option.SetIgnoreCacheException(false);
        //设置不允许GPS仿真结果
        option.setEnableSimulateGps(false);
        // setOpenAutoNotifyMode is called after the scan and notify options and may change how
        // often the client reports.
        option.setOpenAutoNotifyMode();
        mLocClient.setLocOption(option);
        mLocClient.start();
    }


    //获取设备所有已安装的应用程序包名
    private void getAllInstalledPackageInfo() {
        PackageManager pm = getPackageManager();
        // Flag 0 requests only basic PackageInfo, which is enough because only packageName is
        // read.
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                packageNames.add(packageInfos.get(i).packageName);
            }
        }
    }


    //	监听函数，有更新位置的时候，此时定位才有效
    private class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
            // Only GPS, network and offline fixes are shown; any other type is logged by its
            // description and leaves the marker and userLat unchanged.
            if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == BDLocation.TypeOffLineLocation) {
                // Direction is fixed at 100, so the marker's heading does not follow the device.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(100).latitude(location.getLatitude()).longitude(location.getLongitude())
                        .build();
                mBaiduMap.setMyLocationData(locData);
                // Stored for windowItemClickListener, which uses the most recent good fix as the
                // route origin.
                userLat = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(userLat);
                // With updates every 1000 ms, each fix recentres the map, pulling it back after
                // the user pans.
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            } else {
                LogUtil.e("BaiduLocTypeDescription", location.getLocTypeDescription());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before stopping so no callback reaches a map being torn down.
        mLocClient.unRegisterLocationListener(myListener);
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        super.onDestroy();
        // The route search is released after super.onDestroy(); its listener would otherwise keep
        // a reference to this activity.
        routePlanSearch.destroy();
    }

    @Override
    public void windowItemClickListener(Object data) {
        String title = (String) data;
        String curIntendPoint = null;
        String showLocalPoint = null;
        double[] mapPoint = null;
        double[] localPoint = null;
        // With desLatitude "29.87" and desLongitude "121.55", showLocalPoint becomes
        // "29.87,121.55" and curIntendPoint is the last fix, e.g. "29.80,121.50".
        if (!NullStringVerifyUtil.isNullString(desLatitude) && !NullStringVerifyUtil.isNullString(desLongitude)) {
            curIntendPoint = userLat.latitude + "," + userLat.longitude;
            showLocalPoint = desLatitude + "," + desLongitude;
            // Converted points are used only by the branches other than Baidu; index 0 goes into
            // the latitude parameter and index 1 into the longitude parameter.
            mapPoint = MapTranslateUtils.map_bd2hx(Double.parseDouble(desLatitude), Double.parseDouble(desLongitude));
            localPoint = MapTranslateUtils.map_bd2hx(userLat.latitude, userLat.longitude);
        }
        // Choices are matched on substrings of the label, so any label containing these characters
        // selects the branch.
        if (title.contains("百度")) {
            if (!isAvilible("com.baidu.BaiduMap")) {
                DialogsHelper.showEnsureDialog(this, "您手机上未安装导航软件", null, null);
                return;
            }
            Intent intent = new Intent();
            // Passes the unconverted coordinates with coord_type bd09ll, matching the client's
            // coordinate setting, and uses serviceSiteName as the destination label.
            intent.setData(Uri.parse("baidumap://map/direction?" + "origin=name:" + "我的位置" + "|" + "latlng:" + curIntendPoint + "&" + "destination=" + "name:" + serviceSiteName + "|" + "latlng:" + showLocalPoint + "&" + "mode=driving&" + "coord_type = bd09ll"));
            startActivity(intent);
        } else if (title.contains("高德")) {   //高德地图
            // An app missing from the install snapshot gets a dialog instead of an intent that no
            // activity could resolve.
            if (!isAvilible("com.autonavi.minimap")) {
                DialogsHelper.showEnsureDialog(this, "您手机上未安装导航软件", null, null);
                return;
            }
            // If localPoint is null, nothing opens and no message is shown.
            if (localPoint != null) {
                Intent intent = new Intent();
                intent.setData(Uri.parse("androidamap://route?sourceApplication=" + "示例应用" + "&slat=" + localPoint[0] + "&slon=" + localPoint[1] + "&sname=" + "我的位置" + "&dlat=" + mapPoint[0] + "&dlon=" + mapPoint[1] + "&dname=" + serviceSiteName + "&dev=0&m=0&t=0"));//导航式
                startActivity(intent);
            }
        } else if (title.contains("腾讯")) {
            if (localPoint != null) {
                Intent intent = new Intent();
                intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&from=" + "我的位置" + "&fromcoord=" + localPoint[0] + "," + localPoint[1] + "&to=" + serviceSiteName + "&tocoord=" + mapPoint[0] + ',' + mapPoint[1] + "&referer=" + "示例应用"));
                startActivity(intent);
            }
        }
    }

    private boolean isAvilible(String packageName) {
        return packageNames.contains(packageName);
    }
}
