/*
 * Stand-in for the Baidu location SDK's LocationClient (a device): start() and requestLocation()
 * each deliver one fix, asynchronously on the main thread, to every registered listener. The
 * position is the newest last-known location of Android's LocationManager (Robolectric's shadow
 * in tests), else the system properties nbsmt.location.lat / nbsmt.location.lng (default
 * 29.8683, 121.5440, in Ningbo), taken as bd09ll without conversion. The address, when the option
 * asks for one, comes from Android's Geocoder if it knows the place, else from the properties
 * nbsmt.location.province / city / district / town / street / streetNumber (defaults: the
 * default position's province, city and district). Unreadable settings give a failed fix
 * (BDLocation.TypeServerError).
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    /** A null context leaves out LocationManager and Geocoder: the fix comes from the settings. */
    public LocationClient(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        deliverFix();
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isStarted() {
        return started;
    }

    /** Returns 0 when a fix is on its way, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        deliverFix();
        return 0;
    }

    private void deliverFix() {
        final BDLocation location = locate();
        handler.post(() -> {
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    private BDLocation locate() {
        BDLocation location = new BDLocation();
        Location known = lastKnownLocation();
        if (known != null) {
            location.latitude = known.getLatitude();
            location.longitude = known.getLongitude();
            location.radius = known.getAccuracy();
            location.locType = LocationManager.GPS_PROVIDER.equals(known.getProvider())
                    ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        } else {
            try {
                location.latitude = Double.parseDouble(System.getProperty("nbsmt.location.lat", "29.8683"));
                location.longitude = Double.parseDouble(System.getProperty("nbsmt.location.lng", "121.5440"));
                location.locType = BDLocation.TypeNetWorkLocation;
            } catch (NumberFormatException e) {
                return location;
            }
        }
        if (option.isNeedAddress) {
            fillAddress(location);
        }
        return location;
    }

    private Location lastKnownLocation() {
        if (context == null) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            // No location permission: the settings give the position.
        }
        return newest;
    }

    private void fillAddress(BDLocation location) {
        Address address = null;
        if (context != null && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(location.latitude, location.longitude, 1);
                if (found != null && !found.isEmpty()) {
                    address = found.get(0);
                }
            } catch (Exception e) {
                // No geocoder answer: the settings give the address.
            }
        }
        if (address != null) {
            location.province = address.getAdminArea();
            location.city = address.getLocality();
            location.district = address.getSubLocality();
            location.street = address.getThoroughfare();
            location.streetNumber = address.getSubThoroughfare();
        } else {
            location.province = System.getProperty("nbsmt.location.province", "浙江省");
            location.city = System.getProperty("nbsmt.location.city", "宁波市");
            location.district = System.getProperty("nbsmt.location.district", "海曙区");
            location.town = System.getProperty("nbsmt.location.town", "");
            location.street = System.getProperty("nbsmt.location.street", "");
            location.streetNumber = System.getProperty("nbsmt.location.streetNumber", "");
        }
        StringBuilder line = new StringBuilder();
        for (String part : new String[]{location.province, location.city, location.district, location.town, location.street, location.streetNumber}) {
            if (part != null) {
                line.append(part);
            }
        }
        location.addrStr = line.toString();
    }
}
