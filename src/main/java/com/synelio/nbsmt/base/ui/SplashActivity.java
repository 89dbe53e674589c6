/*
 * Shows the splash layout, then starts two independent jobs: a POST that fetches a map key and a
 * table list, and a delayed message that leaves the screen. On a usable response, the key goes
 * into MainApplication.baseUrl and the id of the first table typed "F" goes into
 * MainApplication.imageBaseUrl. The fetch and the navigation do not wait for each other, so the
 * activity can be left before the response arrives. After DELAY_MILLIS, messageHandler opens
 * either GuidepageActivity (first launch, per UserSession) or MainActivity and finishes the
 * splash, and onDestroy drops any message still pending.
 */
package com.synelio.nbsmt.base.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.biz.AppBiz;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.entity.LbsAkId;
import com.synelio.nbsmt.base.entity.LbsAkIdResultInfo;
import com.synelio.nbsmt.base.entity.VersionInfo;
import com.synelio.nbsmt.base.ui.parser.ResponseParser;
import com.synelio.repository.base.utils.AppStatusUtil;
import com.synelio.repository.base.utils.LogUtil;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * 欢迎界面
 */
public class SplashActivity extends AppCompatActivity{
    /**
     * What values messageHandler dispatches on: MSG_GO_MAIN opens the main screen and MSG_GO_GUIDE
     * opens the guide; any other value is ignored.
     */
    private static final int MSG_GO_MAIN = 1;
    private static final int MSG_GO_GUIDE = 2;
    /**
     * The splash waits 1000 ms before navigating, whatever the outcome of the map key request.
     */
    private static final int DELAY_MILLIS = 1000;
    private String cachedMapKey;
    private String cachedVersion;
    private String cachedSource;
    private UserSession launchPrefs;
    private AppBiz appBiz;
    private VersionInfo.VersionBean versionInfo;
    private long startTimeMillis;
    private final int retryCount=4;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Must be created before sendSplashMessage, which reads isFirstOpen from it.
        launchPrefs = new UserSession(SplashActivity.this);
        loadMapKey();
        sendSplashMessage();
    }

    /**
     * Posts with no form parameters and writes results into static fields on MainApplication;
     * onError is empty, so on failure both fields keep whatever values they already had.
     */
    private void loadMapKey() {
        OkHttpUtils.post()
                .url(ApiConfig.BASE_URL + "api/LBSTable/getTablesAndAK.json")
                .build()
                .execute(new GenericsCallback<LbsAkIdResultInfo>(new ResponseParser()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(LbsAkIdResultInfo response, int id) {
                        // The response is applied only when the key is neither null nor empty;
                        // otherwise neither static field changes.
                        if (!"".equals(response.getAk())&&response.getAk()!=null ){
                            MainApplication.baseUrl=response.getAk();
                            LogUtil.e("百度地图MAPKey",MainApplication.baseUrl);
                            ArrayList<LbsAkId> tableList = response.gettableList();
                            // Stops at the first table whose type is "F"; if there is none,
                            // imageBaseUrl keeps its previous value.
                            for (int i = 0;i<tableList.size();i++){
                                LbsAkId tableInfo = tableList.get(i);
                                if("F".equals(tableInfo.getTabType())){
                                    MainApplication.imageBaseUrl = tableInfo.getLbsId();
                                    break;
                                }
                            }
                        }

                    }
                });
    }





    /**
     * Posts to a fresh Handler rather than messageHandler, so the removeCallbacksAndMessages call
     * in onDestroy does not cancel this runnable.
     */
    private void goToMainDelayed(long delayMillis) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                // Forwards the "launchBundle" extra from the launching intent to MainActivity only
                // when it is present.
                if (getIntent().getBundleExtra("launchBundle") != null) {
                    intent.putExtra("launchBundle", getIntent().getBundleExtra("launchBundle"));
                }
                startActivity(intent);
                finish();
            }
        }, delayMillis);
    }

    /**
     * Created during field initialisation on the UI thread with no explicit Looper, so it runs
     * messages on that thread's looper.
     */
    private Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_GO_MAIN:
                    goToMain();
                    break;
                case MSG_GO_GUIDE:
                    goToGuide();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 发送欢迎界面信息
     */
    protected void sendSplashMessage() {
        // Both branches use the same delay; only the target screen differs.
        if (launchPrefs.isFirstOpen()) {
            messageHandler.sendEmptyMessageDelayed(MSG_GO_GUIDE, DELAY_MILLIS);
        } else {
            messageHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, DELAY_MILLIS);
        }

    }

    /**
     * 跳转到主界面
     */
    private void goToMain() {
        Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(mainIntent);
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    /**
     * 跳到引导界面
     */
    private void goToGuide() {
        Intent intent = new Intent(this, GuidepageActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 获取应用版本名
     */
    private String getVersionName() {
        PackageManager packageManager = getPackageManager();
        String versionName = null;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(AppStatusUtil.getAppPackageName(this), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * 获取应用版本号
     */
    private int getVersionCode() {
        // Stays 0 when the package lookup fails.
        int i = 0;
        PackageManager packageManager = getPackageManager();
        try {

            PackageInfo packageInfo = packageManager.getPackageInfo(AppStatusUtil.getAppPackageName(this), 0);
            i = packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return i;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the pending navigation message, so a splash closed within the delay does not
        // start another activity afterwards.
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 安装更新文件
     */
    protected void installApk(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Wraps the file as a file Uri with the APK MIME type and hands it to whatever app handles
        // ACTION_VIEW for that type.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
