package com.synelio.repository.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Gives this installation a stable device ID.
 */
public class DeviceUtil {

    private final SharedPreferences preferences;

    private DeviceUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("DeviceUtil", Context.MODE_PRIVATE);
    }

    /**
     * The ID lives in the app's preferences, so every instance reads the same one.
     */
    public static DeviceUtil getInstance(Context context) {
        return new DeviceUtil(context);
    }

    /**
     * A random ID made on the first call and stored, so it stays the same until the app's data is
     * cleared: 32 hex characters without dashes.
     */
    public String getDeviceID() {
        // Locked on the class, so two first calls on different threads cannot store two IDs.
        synchronized (DeviceUtil.class) {
            String deviceID = preferences.getString("deviceID", null);
            if (deviceID == null) {
                deviceID = UUID.randomUUID().toString().replace("-", "");
                preferences.edit().putString("deviceID", deviceID).apply();
            }
            return deviceID;
        }
    }
}
