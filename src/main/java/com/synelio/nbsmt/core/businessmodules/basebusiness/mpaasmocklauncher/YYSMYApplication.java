/*
 * Sets up the app process: onCreate hands the context to mPaaS, starts the SDKs and resets stored
 * user data, then registers one lifecycle callback with two jobs. It counts started activities to
 * tell when the whole app leaves the foreground and comes back. It also keeps a public static flag
 * saying whether a login SDK activity is alive.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.mpaasmocklauncher;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alipay.mobile.quinox.utils.ContextHolder;
import com.selsarel.sdk.UcitySDK;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.ADCheckRequest;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.repository.baidulocation.manager.BaiduLocationManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用入口：为mpaas框架提供应用上下文，初始化乘车码SDK与定位，并记录一键登录授权页是否存在；
 * 应用从后台回到前台时发出ADCheckRequest，由MainActivity重新检查开屏广告
 */
public class YYSMYApplication extends Application {

    /**
     * 一键登录授权页（闪验SDK的页面）当前是否打开
     */
    public static boolean isLoginAuthActivityExist = false;

    /**
     * Activities started and not yet stopped; none means the app is in the background.
     */
    private int startedActivityCount = 0;
    /**
     * Set only when the count drops to zero and cleared by the next start; because it starts
     * false, the first launch posts no ADCheckRequest.
     */
    private boolean isInBackground = false;

    @Override
    public void onCreate() {
        super.onCreate();
        ContextHolder.setContext(this);
        UcitySDK.initUcitySDK(this);
        BaiduLocationManager.initConfig(this);
        AppSpecializedInfoStoreManager.resetStoredUserRelatedInfoOnAppLaunch();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (isLoginAuthActivity(activity)) {
                    isLoginAuthActivityExist = true;
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The old count is compared before it is raised. For example, two started
                // activities are both stopped, so the count is 0 and the app is in the background;
                // the next start sees 0, posts once, and leaves the count at 1.
                if (startedActivityCount++ == 0 && isInBackground) {
                    isInBackground = false;
                    EventBus.getDefault().post(new ADCheckRequest());
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--startedActivityCount == 0) {
                    isInBackground = true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (isLoginAuthActivity(activity)) {
                    isLoginAuthActivityExist = false;
                }
            }
        });
    }

    private static boolean isLoginAuthActivity(Activity activity) {
        // Matched by package prefix, so every activity of that SDK sets or clears the flag.
        return activity.getClass().getName().startsWith("com.chuanglan.shanyan_sdk");
    }
}
