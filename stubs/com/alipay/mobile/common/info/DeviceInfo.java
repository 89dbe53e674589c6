/*
 * Stand-in for the mPaaS device info: a device id (utdid), refreshed on request.
 */
package com.alipay.mobile.common.info;

import java.util.UUID;

public class DeviceInfo {

    private static DeviceInfo instance;

    private String utDid = UUID.randomUUID().toString();

    public static synchronized DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    public static synchronized void forceRefreashInstance() {
        instance = new DeviceInfo();
    }

    public void refreashUtDid() {
        utDid = UUID.randomUUID().toString();
    }
}
