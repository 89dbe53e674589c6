package com.selsarel.sdk.bean;

/**
 * The device as sent to the server at init (as JSON by Gson, so the field names are the keys).
 */
public class DeviceInfo {

    /**
     * 1 for Android.
     */
    private int deviceType;
    private String deviceId;

    public DeviceInfo(int deviceType, String deviceId) {
        this.deviceType = deviceType;
        this.deviceId = deviceId;
    }
}
