/*
 * Fetches three read-only resources: the open-application list, the supplement list and the
 * instruction text. Each call posts an empty JSON body with the access-token header. Each method
 * builds a fresh Request, so the calls share no state and may run in any order. Results come back
 * through the listener on OkHttp's callback thread.
 */
package com.selsarel.sdk.module;

import com.selsarel.sdk.UcitySDK;
import com.selsarel.sdk.util.http.Request;

public class GuestComplain {

    /**
     * 获取开通申请列表/itps/api/qrcodesdk/qr/applylist
     */
    public static void GetApplyList( Request.onRequestFinishListener listener ){
        // The token is read when this chain runs, so a token stored by an earlier response is the
        // one sent.
        new Request(UcitySDK.getAppContext())
                .url("https://qrcode.transit.example/itps/api/qrcodesdk/qr/applylist")
                .addUcityToken()
                .setOnRequestFinishListener( listener )
                .post();
    }
    /**
     * 获取补充列表/itps/api/qrcodesdk/qr/supplementlist
     */
    public static void GetSupplementList( Request.onRequestFinishListener listener ){
        new Request(UcitySDK.getAppContext())
                .url("https://qrcode.transit.example/itps/api/qrcodesdk/qr/supplementlist")
                .addUcityToken()
                .setOnRequestFinishListener( listener )
                .post();
    }
    /**
     * 获取说明信息/itps/api/qrcodesdk/instruction
     */
    public static void GetInstruction( Request.onRequestFinishListener listener ){
        new Request(UcitySDK.getAppContext())
                .url("https://qrcode.transit.example/itps/api/qrcodesdk/instruction")
                .addUcityToken()
                .setOnRequestFinishListener( listener )
                .post();
    }
}
