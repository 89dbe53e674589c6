/*
 * Fetches the user's trip records and order list. Each call posts an empty JSON body with the
 * access-token header to its own endpoint. The two calls are independent, and their results arrive
 * through the listener passed in.
 */
package com.selsarel.sdk.module;

import com.selsarel.sdk.UcitySDK;
import com.selsarel.sdk.util.http.Request;

public class TripOrder {

    /**
     * 获取行程/itps/api/qrcodesdk/qr/acrosslist
     */
    public static void GetAcrossList( Request.onRequestFinishListener listener ){
        new Request(UcitySDK.getAppContext())
                .url("https://qrcode.transit.example/itps/api/qrcodesdk/qr/acrosslist")
                .addUcityToken()
                .setOnRequestFinishListener( listener )
                .post();
    }
    /**
     * 获取订单列表/itps/api/qrcodesdk/qr/orderlist
     */
    public static void GetOrderList( Request.onRequestFinishListener listener ){
        // Same request shape as the trip call; only the endpoint path differs.
        new Request(UcitySDK.getAppContext())
                .url("https://qrcode.transit.example/itps/api/qrcodesdk/qr/orderlist")
                .addUcityToken()
                .setOnRequestFinishListener( listener )
                .post();
    }
}
