package com.fenvator.citylib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenvator.citylib.CityWebActivity;
import com.fenvator.citylib.http.HttpHelp;
import com.fenvator.citylib.http.HttpManagerNormal;
import com.fenvator.citylib.http.JsonCallBack;
import com.fenvator.citylib.utils.Config;
import com.fenvator.citylib.utils.NetUtils;
import com.fenvator.citylib.utils.UnionCityUtil;
import com.fenvator.citylib.utils.structs.Struct_UnionCity;

/**
 * Entry of the union-cities library: lists the cities of the union and opens a city's home page
 * for the logged-in user.
 */
public class CLConfigure {

    private static boolean unionCitysCached;

    /**
     * Fetches the union cities, keeps them for startUnionView and hands the list JSON to the
     * callback (on an OkHttp thread).
     */
    public static void getUnionCitys(Context context, final UnionCitysCallBack callBack) {
        NetUtils.context = context.getApplicationContext();
        new HttpManagerNormal().asyncHttp(Config.getUnionCitys(), null, HttpHelp.GET, new JsonCallBack() {
            @Override
            public void Success(String result) {
                UnionCityUtil.setUnionCitysCache(result);
                unionCitysCached = true;
                callBack.success(result);
            }

            @Override
            public void onReqFailed(int errCode, Exception e) {
                callBack.fail(errCode, e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Opens the home page of a union city for this user.
     *
     * @param cityCode   code of the city to open
     * @param homePageId id of the city's home page on the union-cities server
     * @param userName   the user's account, sent to the city's pages
     * @param key        this app's key on the union-cities server
     * @param nickName   the user's nickname
     */
    public static void startUnionView(Context context, String cityCode, int homePageId, String userName, String key, String nickName) {
        NetUtils.context = context.getApplicationContext();
        Config.AppAuthorId = context.getPackageName();
        Config.AppAuthorKey = key;
        Config.CITYCODE = cityCode;
        Config.USERNAME = userName;
        Config.NICKNAME = nickName;
        // The password belongs to the user in one city; the page asks for it again.
        Config.PASSWORD = "";

        Struct_UnionCity city = unionCitysCached ? UnionCityUtil.getUnionCityByCode(cityCode) : null;
        Intent intent = new Intent(context, CityWebActivity.class)
                .putExtra("pageId", String.valueOf(homePageId))
                .putExtra("title", city == null ? "" : city.cityName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
