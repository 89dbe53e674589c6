/*
 * Settings screen that shows the image cache size, clears the cache, opens the settings
 * sub-screens and logs the user out. Clearing the cache shows a loading dialog and posts a
 * CLEANCACHE message one second later, whose handling re-reads the size, updates the label and
 * closes the dialog. Logout is an RPC whose reply comes back to the same handler as LOGOUT. On
 * success, stored user info is reset and MainActivity is started at fragment position 0.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main.MainActivity;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.GlideCacheUtil;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;

import org.json.JSONObject;

public class SettingsActivity extends NBSMTPageBaseActivity {
    TextView pageTitle;
    TextView totalCache;

    /**
     * Message codes for the shared handler: CLEANCACHE is posted locally after a delay, while
     * LOGOUT tags the logout RPC reply.
     */
    private final int CLEANCACHE = 99;
    private final int LOGOUT = 98;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_setting);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("设置");
        // Shows the cache size when the screen opens, formatted by getFormatSize; for example 0
        // bytes shows "0.0MB".
        totalCache.setText(getFormatSize(GlideCacheUtil.getCacheSize(this)));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.privacy_layout:
                startActivity(getForwardIntent(SettingsActivity.this, PrivacySettingsActivity.class));
                break;
            case R.id.messageandpush_layout:
                startActivity(getForwardIntent(SettingsActivity.this, MessagePushSettingsActivity.class));
                break;
            case R.id.setting_layout_clear:
                // This dialog is closed only by the CLEANCACHE branch of the handler.
                showLoadingDialog("清理中，\n请稍后...");
                GlideCacheUtil.clearAllCache(this);
                // The size is re-read one second after clearAllCache is called rather than at
                // once, and that later message also closes the dialog and shows the success toast.
                Message msg = handler.obtainMessage();
                msg.what = CLEANCACHE;
                handler.sendMessageDelayed(msg, 1000);
                MobclickAgent.onEvent(this, "set-clean");
                break;
            case R.id.setting_layout_aq:
                startActivity(getForwardIntent(SettingsActivity.this, SafeSettingsActivity.class));
                MobclickAgent.onEvent(this, "set-security");
                break;
            case R.id.setting_layout_about:
                startActivity(getForwardIntent(SettingsActivity.this, AboutActivity.class));
                MobclickAgent.onEvent(this, "set-aboutus");
                break;
            case R.id.log_out_btn:
                // Logout shows no loading dialog; the result is handled in the LOGOUT branch, and
                // nothing happens on screen until it arrives.
                NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.logout", null, this, LOGOUT, handler);
                MobclickAgent.onEvent(this, "set-logout");
                break;
            default:
                break;
        }
    }

    /**
     * The base handler sees every message first; both branches run inside a try that prints and
     * swallows any exception.
     */
    Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);

                switch (msg.what) {
                    case CLEANCACHE:
                        try {
                            totalCache.setText(getFormatSize(GlideCacheUtil.getCacheSize(SettingsActivity.this)));
                            cancelLoadingDialog();
                            ToastUtil.showToast(SettingsActivity.this, "清理成功");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case LOGOUT:
                        // Replies that fail isEffectiveMessage are ignored silently; only then is
                        // msg.obj cast to JSONObject.
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject jsonObject = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(jsonObject)) {
                                ToastUtil.showToast(SettingsActivity.this, "退出成功");
                                // Stored user data is cleared before MainActivity is started with
                                // fragment position 0; this activity is not finished here.
                                AppSpecializedInfoStoreManager.resetStoredUserRelatedInfo(SettingsActivity.this);
                                Intent intent = new Intent(SettingsActivity.this, MainActivity.class);
                                intent.putExtra(NBSmtConstants.REQUESTFRAGMENTPOSITION, 0);
                                startActivity(intent);
                            } else {
                                // On failure the server's message is shown and the stored user
                                // data is left unchanged.
                                DialogsHelper.showEnsureDialog(SettingsActivity.this, RPCResultHelper.getRPCResultMsgString(jsonObject), null, null);
                            }
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // size 为字节数，格式化为 MB/GB/TB
    private static String getFormatSize(double size) {
        double megaByte = size / 1024 / 1024;
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            // Going through Double.toString rounds the shortest decimal form of the double, so
            // 1.25 is rounded as exactly 1.25.
            BigDecimal result1 = new BigDecimal(Double.toString(megaByte));
            return result1.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        // Only values of at least 1 GB reach this point; anything smaller returned in MB above.
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(gigaByte));
            return result2.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        // Unlike the MB and GB branches, this uses the double constructor, so rounding works on
        // the exact binary value of teraBytes.
        BigDecimal result3 = new BigDecimal(teraBytes);
        return result3.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

}
