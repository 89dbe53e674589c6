package com.fenvator.citylib.utils;

import android.content.Context;

import com.fenvator.citylib.R;

/**
 * Settings of the union-cities library. CLConfigure fills in the user and city fields before a
 * city page opens; the server address comes from the nbsmt.server system property.
 */
public class Config {

    /**
     * Base address of the union-cities server.
     */
    public static String URL = System.getProperty("nbsmt.server", "http://127.0.0.1:18080") + "/citylib";

    /**
     * When true, missing pages fall back to the bundled asset page and innerD logs are written.
     */
    public static boolean isClDebug = false;

    public static final String VERSION = "1.0.0";

    /**
     * Code of the city whose app hosts this library (Ningbo).
     */
    public static String FROMCITY = "330200";

    /**
     * Identifies this app to the server (AuthorCode); set to the package name by CLConfigure.
     */
    public static String AppAuthorId = "";

    /**
     * Key of this app on the server; requests and answers are AES encrypted with it.
     */
    public static String AppAuthorKey = "";

    /**
     * Code of the city whose pages are open.
     */
    public static String CITYCODE = "";

    public static String USERNAME = "";

    public static String PASSWORD = "";

    public static String NICKNAME = "";

    public static String getUrlFromPageId() {
        return URL + "/page/getPage";
    }

    public static String findUserPassword() {
        return URL + "/user/findPassword";
    }

    public static String getUrlFromImageId(String uid) {
        return URL + "/file/image?uid=" + uid;
    }

    public static String getUnionCitys() {
        return URL + "/city/unionCitys";
    }

    public static int getDefalutStateBarColor(Context context) {
        return context.getResources().getColor(R.color.colorPrimary);
    }
}
