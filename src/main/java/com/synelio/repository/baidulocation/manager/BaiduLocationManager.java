package com.synelio.repository.baidulocation.manager;

import android.content.Context;
import android.os.Handler;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one place to ask for the device's location. Each request starts the Baidu location
 * client for one fix; the fix is kept (position and address, read back through the getters) and
 * reported to every handler waiting for it: what 0 with the BDLocation as obj when it succeeded,
 * what -1 when it failed, in which case the last good fix is kept.
 */
public class BaiduLocationManager implements BDLocationListener {

    private static final BaiduLocationManager INSTANCE = new BaiduLocationManager();

    /**
     * Set by initConfig; until then the client has no context and locates from its settings only.
     */
    private static Context applicationContext;

    private LocationClient locationClient;
    /**
     * Handlers waiting for the next fix; each gets it once.
     */
    private final List<Handler> waitingHandlers = new ArrayList<>();

    private double latLocation;
    private double lngLocation;
    private String province;
    private String city;
    private String district;
    private String town;
    private String street;
    private String streetNum;
    private String addressDetail;

    private BaiduLocationManager() {
    }

    public static void initConfig(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static BaiduLocationManager getInstance() {
        return INSTANCE;
    }

    /**
     * Asks for a fix and reports it to handler once; a handler already waiting is not added twice.
     */
    public void requestLocationUpdates(Handler handler) {
        if (!waitingHandlers.contains(handler)) {
            waitingHandlers.add(handler);
        }
        if (locationClient == null) {
            locationClient = new LocationClient(applicationContext);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            // bd09ll is the coordinate system of the Baidu map the bike pages draw on.
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(this);
        }
        if (locationClient.isStarted()) {
            locationClient.requestLocation();
        } else {
            locationClient.start();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        int locType = location.getLocType();
        boolean located = locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation
                || locType == BDLocation.TypeOffLineLocation;
        if (located) {
            latLocation = location.getLatitude();
            lngLocation = location.getLongitude();
            province = location.getProvince();
            city = location.getCity();
            district = location.getDistrict();
            town = location.getTown();
            street = location.getStreet();
            streetNum = location.getStreetNumber();
            addressDetail = location.getAddrStr();
        }
        // One fix per request: the client is stopped and dropped, so the next request starts a
        // new one with the context known by then.
        locationClient.stop();
        locationClient = null;
        List<Handler> handlers = new ArrayList<>(waitingHandlers);
        waitingHandlers.clear();
        for (Handler handler : handlers) {
            handler.obtainMessage(located ? 0 : -1, location).sendToTarget();
        }
    }

    public double getLatLocation() {
        return latLocation;
    }

    public double getLngLocation() {
        return lngLocation;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTown() {
        return town;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAddressDetail() {
        return addressDetail;
    }
}
