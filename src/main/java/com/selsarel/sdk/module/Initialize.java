/*
 * Starts the SDK session by posting the app and user identifiers, the scheme, a signature and the
 * device info to the init endpoint. Unlike the other module calls, it sends no access token. If
 * the reply's Data holds an AccessToken, Request stores it for later calls.
 */
package com.selsarel.sdk.module;

import com.google.gson.Gson;
import com.selsarel.sdk.UcitySDK;
import com.selsarel.sdk.util.http.Request;

public class Initialize {

    /**
     * 初始化/itps/api/qrcodesdk/init
     */
    public static void InitSDK(String appId, String userId, String appScheme, String sign, Request.onRequestFinishListener listener ){
        new Request(UcitySDK.getAppContext())
                .url("https://qrcode.transit.example/itps/api/qrcodesdk/init")
                .addData("appID" , appId )
                .addData("userID" , userId )
                .addData("appScheme" , appScheme )
                .addData("sign" , sign )
                .addHeader("X-Package-Validate", UcitySDK.getPacketID())
                .addData("deviceInfo" , new Gson().toJson(UcitySDK.getDeviceInfo()) )
                .setOnRequestFinishListener( listener )
                .post();
    }
}
