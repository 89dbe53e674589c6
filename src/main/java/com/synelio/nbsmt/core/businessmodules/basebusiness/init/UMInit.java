/*
 * Reads the share-platform and UMeng credentials from the application's manifest meta-data. It
 * then hands them to the QQ, WeChat and UMeng SDKs and creates the share API. The SDK calls run
 * even when reading fails, and they then receive whatever defaults or partial values were already
 * set.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.init;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class UMInit implements IAppInit {
    @Override
    public void init(Context mContext) {
        // Defaults used if the meta-data cannot be read: the QQ ID falls back to "0" and every
        // other value to null.
        String mWX_APPId = null, mWX_APPSecrect = null, mQQ_APPId = "0", mQQ_APPKey = null, mUMeng_APPId = null;
        try {
            PackageManager mPackageManager = mContext.getPackageManager();
            ApplicationInfo mApplicationInfo = mPackageManager.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            if (mApplicationInfo != null) {
                try {
                    // If the app has no meta-data, the first read throws. The Throwable catch then
                    // logs it, and all values keep their defaults.
                    Bundle mBundle = mApplicationInfo.metaData;
                    mWX_APPId = mBundle.getString("WX_APP_ID");
                    mWX_APPSecrect = mBundle.getString("WX_APP_SECRET");
                    // QQ_APP_ID is read as an int and turned into a string. A missing key reads as
                    // 0, giving "0".
                    mQQ_APPId = mBundle.getInt("QQ_APP_ID") + "";
                    mQQ_APPKey = mBundle.getString("QQ_APP_KEY");
                    mUMeng_APPId = mBundle.getString("UMENG_MESSAGE_SECRET");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Runs after both try blocks, so the SDKs are always configured, even with null
        // credentials.
        Tencent.setIsPermissionGranted(true);
        PlatformConfig.setWeixin(mWX_APPId, mWX_APPSecrect);
        PlatformConfig.setQQZone(mQQ_APPId, mQQ_APPKey);
        UMConfigure.init(mContext, UMConfigure.DEVICE_TYPE_PHONE, mUMeng_APPId);
        UMShareAPI.get(mContext);
    }
}
