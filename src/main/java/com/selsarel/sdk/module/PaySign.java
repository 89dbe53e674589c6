/*
 * Manages payment contracts: it lists the available channels, opens a channel, checks whether
 * opening succeeded, revokes a contract and marks one as the default. Every call attaches the
 * access token and posts a JSON body built in a fresh Request. The query, revoke and set-default
 * calls each identify one contract by the same openRecordGuid key.
 */
package com.selsarel.sdk.module;

import com.selsarel.sdk.UcitySDK;
import com.selsarel.sdk.util.http.Request;

public class PaySign {

    /**
     * 获取打开的支付接口/itps/api/qrcodesdk/pay/list
     */
    public static void GetPayList( Request.onRequestFinishListener listener ){
        // Takes no parameters; the server works out the user from the token header alone.
        new Request(UcitySDK.getAppContext())
                .url("https://qrcode.transit.example/itps/api/qrcodesdk/pay/list")
                .addUcityToken()
                .setOnRequestFinishListener( listener )
                .post();
    }

    /**
     * 开通支付功能入口/itps/api/qrcodesdk/pay/open
     */
    public static void SetPayContact(String payChannel,String returnUrl,String payInfo, Request.onRequestFinishListener listener ){
        // The three arguments are sent under their own names. A null argument makes JSONObject.put
        // remove that key, so the field is left out of the body instead of being sent as null.
        new Request(UcitySDK.getAppContext())
                .url("https://qrcode.transit.example/itps/api/qrcodesdk/pay/open")
                .addUcityToken()
                .addData("payChannel" , payChannel )
                .addData("returnUrl" , returnUrl )
                .addData("payInfo" , payInfo )
                .setOnRequestFinishListener( listener )
                .post();
    }

    /**
     * 查询支付开通成功/itps/api/qrcodesdk/pay/query
     */
    public static void QueryPayContactSuccess(String openRecordGuid, Request.onRequestFinishListener listener ){
        // Only the guid is sent; whether the contract is open can be read only from the Data
        // object passed to onSuccess.
        new Request(UcitySDK.getAppContext())
                .url("https://qrcode.transit.example/itps/api/qrcodesdk/pay/query")
                .addUcityToken()
                .addData("openRecordGuid" , openRecordGuid )
                .setOnRequestFinishListener( listener )
                .post();
    }
    /**
     * 解除支付功能/itps/api/qrcodesdk/pay/revoke
     */
    public static void SetPayRevoke(String openRecordGuid, Request.onRequestFinishListener listener ){
        // Uses the same guid key as the query call, so one stored guid serves open, query, revoke
        // and set-default.
        new Request(UcitySDK.getAppContext())
                .url("https://qrcode.transit.example/itps/api/qrcodesdk/pay/revoke")
                .addUcityToken()
                .addData("openRecordGuid" , openRecordGuid )
                .setOnRequestFinishListener( listener )
                .post();
    }

    /**
     * 设置默认签约/itps/api/qrcodesdk/pay/setmaster
     */
    public static void SetMaster(String openRecordGuid, Request.onRequestFinishListener listener ){
        // Sends only the guid of the contract to mark as the default.
        new Request(UcitySDK.getAppContext())
                .url("https://qrcode.transit.example/itps/api/qrcodesdk/pay/setmaster")
                .addUcityToken()
                .addData("openRecordGuid" , openRecordGuid )
                .setOnRequestFinishListener( listener )
                .post();
    }
}
