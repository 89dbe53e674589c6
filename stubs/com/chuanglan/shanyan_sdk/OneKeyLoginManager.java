/*
 * Stand-in for the one-key login SDK's OneKeyLoginManager (carrier sign-in): no carrier SIM is at
 * hand, so one-key login is never available. init reports code 1023 (not the 1022 of a ready
 * SDK) and openLoginAuth reports 1023 (not the 1000 of an opened page), posted on the main
 * thread; the app then keeps its own login page. The authorisation page never opens.
 */
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    /** The code every request is answered with: one-key login is not available. */
    private static final int NOT_AVAILABLE = 1023;
    private static final String NOT_AVAILABLE_RESULT = "{\"innerCode\":1023,\"innerDesc\":\"one-key login is not available: no carrier SIM\"}";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String appId;
    private ShanYanUIConfig authThemeConfig;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        this.appId = appId;
        handler.post(() -> listener.getInitStatus(NOT_AVAILABLE, NOT_AVAILABLE_RESULT));
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        authThemeConfig = config;
    }

    /** The page cannot open, so only openListener hears back; loginListener never does. */
    public void openLoginAuth(boolean finishAfterLogin, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        handler.post(() -> openListener.getOpenLoginAuthStatus(NOT_AVAILABLE, NOT_AVAILABLE_RESULT));
    }

    /** Closes the authorisation page; it is never open here. */
    public void finishAuthActivity() {
    }
}
