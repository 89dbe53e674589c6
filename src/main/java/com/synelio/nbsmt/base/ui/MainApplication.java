package com.synelio.nbsmt.base.ui;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.synelio.nbsmt.base.utils.db.AppDataManager;

/**
 * The older version's application class: it opens the app's database (AppDataManager) and sets
 * up the image loader its screens show pictures with. The screens share the login state, the map
 * key and the bike rental state through these fields.
 */
public class MainApplication extends Application {

    /**
     * 2 while a user is logged in, 0 after a failed or missing login.
     */
    public static int foregroundCount;

    /**
     * The logged-in user's certificate number, kept as the push channel name.
     */
    public static String channelName;

    /**
     * The Baidu LBS key (ak) the server hands out for the nearby-service search.
     */
    public static String baseUrl;

    /**
     * The Baidu LBS geotable id of the service points.
     */
    public static String imageBaseUrl;

    /**
     * The bike rental status of the current order, "" when there is none.
     */
    public static String sessionToken;

    /**
     * Start time (milliseconds, as text) of the current bike rental.
     */
    public static String userAgent;

    @Override
    public void onCreate() {
        super.onCreate();
        AppDataManager.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
