/*
 * Requests a payment QR code by posting an empty JSON body with the stored access-token header to
 * the build endpoint; the result arrives later through the listener.
 */
package com.selsarel.sdk.module;

import com.selsarel.sdk.UcitySDK;
import com.selsarel.sdk.util.http.Request;

public class CreateCode {

    /**
     * 获取二维码/itps/api/qrcodesdk/qr/build
     */
    public static void GetQRCode( Request.onRequestFinishListener listener ){
        new Request(UcitySDK.getAppContext())
                .url("https://qrcode.transit.example/itps/api/qrcodesdk/qr/build")
                .addUcityToken()
                .setOnRequestFinishListener( listener )
                .post();
    }
}
