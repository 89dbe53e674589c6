/*
 * Launch screen that decides which screen to show first. onCreate finishes a duplicate launch,
 * sends first-time users to the privacy consent screen after a short delay, or requests an
 * app-open banner over RPC. The banner reply arrives in the main-thread handler, which downloads
 * the banner image with Glide and then opens the main screen with the cached file and banner data.
 * Any failure falls back to the main screen without them. startTargetActivity routes every outcome
 * of the banner step, and it runs UMInit and OneKeyInit only after privacy consent has been
 * granted.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.mpaasmocklauncher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.AppEnvironmentConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.BannerInfoBean;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.init.OneKeyInit;
import com.synelio.nbsmt.core.businessmodules.basebusiness.init.UMInit;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.userpolicy.RequestUserPrivacyPolicyGrantActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.RequestBannerType;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.MetaDataUtil;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyLauncherActivity extends Activity {

    private Handler handler;
    /**
     * Message code that identifies the banner RPC reply in the handler.
     */
    private final int REQUESTAD = 99;

    public MyLauncherActivity() {
        // The handler is bound to the main looper, so the RPC reply and navigation are handled on
        // the UI thread.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                try {
                    int flag = msg.what;
                    switch (flag) {
                        // Code -9999 goes straight to the main screen without a banner.
                        case -9999:
                            startTargetActivity(MainActivity.class, null);
                            break;
                        case REQUESTAD:
                            if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                                JSONObject mSXJSONObejct = (JSONObject) msg.obj;
                                if (RPCResultHelper.isSuccess(mSXJSONObejct)) {
                                    // The result's data array is parsed into a BannerInfoBean
                                    // list, and only the first entry is used. An empty list
                                    // throws, and the catch below opens the main screen instead.
                                    BannerInfoBean mBannerInfoBean = JSON.parseObject(RPCResultHelper.getRPCResultDataJSON(mSXJSONObejct, JSONArray.class).toString(), new TypeReference<List<BannerInfoBean>>() {
                                    }).get(0);
                                    downloadAppOpenADResource(mBannerInfoBean);
                                } else {
                                    startTargetActivity(MainActivity.class, null);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception mException) {
                    mException.printStackTrace();
                    // Any parsing or handling error still moves the user on to the main screen.
                    startTargetActivity(MainActivity.class, null);
                }
            }
        };
    }

    /**
     * Downloads the banner picture into Glide's cache as a File. Success and failure both lead to
     * the main screen, and only success carries the banner.
     */
    private void downloadAppOpenADResource(final BannerInfoBean mBannerInfoBean) {
        Glide.with(MyLauncherActivity.this).load(mBannerInfoBean.picUrl).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                startTargetActivity(MainActivity.class, null);
            }

            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                // Stores the cached file in a static field for later screens to read. It is set
                // before navigation so that field is ready when they start.
                NBSmtConstants.APPOPENADCACHEFILE = resource;
                startTargetActivity(MainActivity.class, mBannerInfoBean);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.init);
        // The environment is set up from the "workspaceId" meta-data before the task-root check,
        // so it runs even on a duplicate launch.
        AppEnvironmentConstants.initEnvironmentInfo(MetaDataUtil.getMetaData(this, "workspaceId"));
        // When this activity is not the root of its task, it was launched over an existing task,
        // so it simply closes.
        if (!isTaskRoot()) {
            finish();
        } else {
            applyStatusBarTranslucency(MyLauncherActivity.this);
            AppSpecializedInfoStoreManager.setCanInvokeCityUnionDialog(true);
            if (AppSpecializedInfoStoreManager.isFirstUseApp()) {
                Handler mHandler = new Handler(Looper.getMainLooper());
                // On first use the ad check is skipped, and the consent screen opens after 600 ms.
                mHandler.postDelayed(() -> openRequestUserPrivacyPolicyGrantActivity(RequestUserPrivacyPolicyGrantActivity.class, null), 600);
            } else {
                checkAppOpenAD();
            }
        }
    }

    private void openRequestUserPrivacyPolicyGrantActivity(Class targetClass, BannerInfoBean mBannerInfoBean) {
        Intent mIntent = new Intent(MyLauncherActivity.this, targetClass);
        startActivity(mIntent);
        // Finishing removes the launcher from the back stack.
        finish();
    }

    private void startTargetActivity(Class targetClass, BannerInfoBean mBannerInfoBean) {
        Intent mIntent;
        // Without consent, the user is sent to the consent screen, with the intended target passed
        // as "nextPageClazz". No SDK is initialized on that path.
        if (AppSpecializedInfoStoreManager.isGrantedUserPrivacyPolicy()) {
            // Each SDK is initialized only if its own marker shows it has not run yet. These are
            // UMConfigure.isInit for UMInit and the stored one-key flag for OneKeyInit.
            if (!UMConfigure.isInit) {
                new UMInit().init(getApplicationContext());
            }
            if (!AppSpecializedInfoStoreManager.isOneKeyInit()) {
                new OneKeyInit().init(getApplicationContext());
            }
            mIntent = new Intent(MyLauncherActivity.this, targetClass);
        } else {
            mIntent = new Intent(MyLauncherActivity.this, RequestUserPrivacyPolicyGrantActivity.class);
            mIntent.putExtra("nextPageClazz", targetClass);
        }
        // The banner is attached as "ADDataTransfer" only when its image download succeeded.
        if (mBannerInfoBean != null) {
            mIntent.putExtra("ADDataTransfer", mBannerInfoBean);
        }
        startActivity(mIntent);
        finish();
    }

    protected void applyStatusBarTranslucency(Activity activity) {
        // On API 21 and later the window draws the system bar background itself and paints the
        // status bar white. Older versions keep the default.
        if (Build.VERSION.SDK_INT >= 21) {
            Window mWindow = activity.getWindow();
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mWindow.setStatusBarColor(Color.parseColor("#FFFFFF"));
        }
    }

    private void checkAppOpenAD() {
        RequestBannerType mRequestBannerType = new RequestBannerType();
        mRequestBannerType.type = "openApp";
        // Asynchronous RPC for the "openApp" banner. The reply comes back to the handler with what
        // set to REQUESTAD (99).
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.advert.getBanner", mRequestBannerType, this, REQUESTAD, handler);
    }
}
