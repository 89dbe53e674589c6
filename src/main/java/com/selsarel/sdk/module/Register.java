/*
 * Handles the user's registration with the transit server. It fetches the announcement, submits
 * identity details for authentication, queries the stored registration and revokes the user. All
 * four calls send the access-token header. Only the authentication call adds body fields; the
 * other three post an empty JSON object.
 */
package com.selsarel.sdk.module;

import com.selsarel.sdk.UcitySDK;
import com.selsarel.sdk.util.http.Request;

public class Register {

    /**
     * 获取公告信息/itps/api/qrcodesdk/announcement
     */
    public static void GetAnnouncement( Request.onRequestFinishListener listener ){
        new Request(UcitySDK.getAppContext())
                .url("https://qrcode.transit.example/itps/api/qrcodesdk/announcement")
                .addUcityToken()
                .setOnRequestFinishListener( listener )
                .post();
    }

    /**
     * 用户认证/itps/api/qrcodesdk/user/auth
     */
    public static void UserRegister(String userName, String userId, String certificateType, String certificateNo, String mobilePhone , Request.onRequestFinishListener listener ){
        // Sends five identity fields under the keys shown. The user id goes under "userID", the
        // same key the init call uses.
        new Request(UcitySDK.getAppContext())
                .url("https://qrcode.transit.example/itps/api/qrcodesdk/user/auth")
                .addUcityToken()
                .addData("userName" , userName )
                .addData("userID" , userId )
                .addData("certificateType" , certificateType )
                .addData("certificateNo" , certificateNo )
                .addData("mobilePhone" , mobilePhone )
                .setOnRequestFinishListener( listener )
                .post();
    }

    /**
     * 查询注册信息/itps/api/qrcodesdk/user/queryreginfo
     */
    public static void QueryRegInfo( Request.onRequestFinishListener listener ){
        // Takes no parameters; the token header alone tells the server which registration to
        // return.
        new Request(UcitySDK.getAppContext())
                .url("https://qrcode.transit.example/itps/api/qrcodesdk/user/queryreginfo")
                .addUcityToken()
                .setOnRequestFinishListener( listener )
                .post();
    }

    /**
     * 注销用户/itps/api/qrcodesdk/user/revoke
     */
    public static void UserLogOut( Request.onRequestFinishListener listener ){
        // Nothing local is cleared here. The stored token stays until a later response carries a
        // new AccessToken.
        new Request(UcitySDK.getAppContext())
                .url("https://qrcode.transit.example/itps/api/qrcodesdk/user/revoke")
                .addUcityToken()
                .setOnRequestFinishListener( listener )
                .post();
    }
}
