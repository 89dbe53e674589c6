package com.selsarel.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceUtils {

    private static final String KEY_DEVICE_ID = "deviceId";

    /**
     * An id that stays the same for this device: prefix followed by 32 hex digits made from the
     * system's ANDROID_ID, or from a random UUID kept in preferences when there is none.
     *
     * @param useCache return the id kept from an earlier call, if any, without reading the system's
     */
    public static String getUniqueDeviceId(String prefix, boolean useCache, Context context) {
        SharedPreferences shared = context.getSharedPreferences("ucitysdk_device", Context.MODE_PRIVATE);
        String deviceId = useCache ? shared.getString(KEY_DEVICE_ID, "") : "";
        if (TextUtils.isEmpty(deviceId)) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(androidId)) {
                deviceId = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
            } else {
                deviceId = shared.getString(KEY_DEVICE_ID, "");
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = UUID.randomUUID().toString().replace("-", "");
                }
            }
            shared.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return prefix + deviceId;
    }
}
