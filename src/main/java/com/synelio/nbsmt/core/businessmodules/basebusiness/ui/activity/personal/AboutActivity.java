/*
 * Shows an about screen with the app version name, the customer service phone number and hours,
 * and whether a newer app version is available. Each onResume sends an asynchronous version-search
 * RPC tagged with VERSIONQUERY. The handler receives the reply under that what-code, parses it
 * into a VersionUpdateInfoBean, sets the status text and colour, and sets isCanUpdate. Later taps
 * on the update row read isCanUpdate and the bean to decide whether to open the update dialog. The
 * other rows open policy or introduction pages in the in-app web view, or the phone dialer.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.VersionUpdateInfoBean;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.webview.ui.activity.NBSMTWebViewActivity;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.VersionSearchType;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.AppStatusUtil;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;

import org.json.JSONObject;

//关于我们
public class AboutActivity extends NBSMTPageBaseActivity {
    @BindView(R.id.version_text)
    TextView version_text;
    @BindView(R.id.serviceTel)
    TextView serviceTel;
    @BindView(R.id.pageTitle)
    TextView pageTitle;
    @BindView(R.id.serviceTelTime)
    TextView serviceTelTime;
    @BindView(R.id.tv_about_update)
    TextView tv_about_update;
    /**
     * Passed with the request and matched in handleMessage to recognise the version-search reply.
     */
    private final int VERSIONQUERY=99;//版本查询
    /**
     * Cleared at the start of each query and filled from a successful reply; the update dialog
     * receives it.
     */
    private VersionUpdateInfoBean versionUpdateInfoBean;
    /**
     * Reset to false on every effective reply and set true only when the reply reports a greater
     * version number.
     */
    private boolean isCanUpdate = false; // 判断是否可以更新，默认不可以
    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this,R.layout.activity_about);
    }
    @Override
    protected void onFinishBindView() {
        pageTitle.setText("关于我们");
        version_text.setText("V" + AppStatusUtil.getVersionName(this));
        // When the stored number or hours are empty, the texts already in the layout stay on
        // screen.
        String customerServiceTelephoneNumber = AppSpecializedInfoStoreManager.getCustomerServiceTelephoneNumber();
        if (!TextUtils.isEmpty(customerServiceTelephoneNumber)) {
            serviceTel.setText(customerServiceTelephoneNumber);
        }
        String customerServiceTelephoneNumberTime = AppSpecializedInfoStoreManager.getCustomerServiceTelephoneNumberTime();
        if (!TextUtils.isEmpty(customerServiceTelephoneNumberTime)) {
            serviceTelTime.setText(customerServiceTelephoneNumberTime);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen refreshes the update status.
        checkVersion();
    }

    private void checkVersion() {
        versionUpdateInfoBean = null;
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.system.versionSearch", new VersionSearchType(), this, VERSIONQUERY, handler);
    }

    /**
     * The handler is bound to this activity through the base RPC handler, and the base handling
     * runs before the version case.
     */
    private Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case VERSIONQUERY:
                        // A message that fails this check leaves the text, colour and isCanUpdate
                        // untouched.
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            isCanUpdate = false;
                            JSONObject resultJSONObject = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(resultJSONObject)) {
                                // Resets the colour to grey first so a red highlight from an
                                // earlier reply does not carry over.
                                int color = Color.parseColor("#999999");
                                tv_about_update.setTextColor(color);
                                JSONObject resultData = RPCResultHelper.getRPCResultDataJSON(resultJSONObject, JSONObject.class);
                                // A missing data object makes toString throw here; the catch below
                                // swallows it, leaving isCanUpdate false and the text unchanged.
                                versionUpdateInfoBean = JSON.parseObject(resultData.toString(), VersionUpdateInfoBean.class);//获取新版本信息
                                // A version counts as newer only if its number is non-empty and
                                // compares greater, component by component, than the installed version name.
                                // Everything else is shown as up to date.
                                if (versionUpdateInfoBean == null || TextUtils.isEmpty(versionUpdateInfoBean.getVersionNumber()) ||
                                        AppStatusUtil.compareVersionNames(versionUpdateInfoBean.getVersionNumber(), AppStatusUtil.getVersionName(AboutActivity.this)) <= 0) {
                                    // A compare result of zero (equal versions) or below is
                                    // treated as up to date, as are a null bean and an empty
                                    // version number.
                                    tv_about_update.setText("当前版本已是最新版本");
                                } else {
                                    // This flag is what lets a tap on the update row open the
                                    // dialog.
                                    isCanUpdate = true;
                                    tv_about_update.setText("发现新版本！");
                                    tv_about_update.setTextColor(Color.parseColor("#FF5E5E"));
                                }
                            } else {
                                // A failed RPC is shown with the same up-to-date text; isCanUpdate
                                // was already reset above.
                                tv_about_update.setText("当前版本已是最新版本");
                            }
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // Any exception during handling is only printed, and the screen keeps whatever
                // state it had reached.
                e.printStackTrace();
            }
        }
    };
    /**
     * One method serves all five rows and picks the action by view id.
     */
    @OnClick({ R.id.setting_layout_js, R.id.setting_layout_policy, R.id.setting_layout_privacypolicy, R.id.setting_layout_serviceTel, R.id.setting_layout_update })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_layout_privacypolicy:
                startActivity(NBSMTWebViewActivity.getOpenNBSMTWebViewActivityIntent(this, "用户隐私协议", NBSmtConstants.USERPRIVACYPOLICY));
                break;
            case R.id.setting_layout_policy:
                startActivity(NBSMTWebViewActivity.getOpenNBSMTWebViewActivityIntent(this, "用户服务协议", NBSmtConstants.USERPOLICY));
                break;
            case R.id.setting_layout_js:
                // Unlike the two policy rows, this page uses a fixed address rather than a
                // constant.
                String url = "http://www.about-page.example/about";
                startActivity(NBSMTWebViewActivity.getOpenNBSMTWebViewActivityIntent(this, "宁波市民通介绍", url));
                break;
            case R.id.setting_layout_serviceTel: {
                String customerServiceTelephoneNumber = AppSpecializedInfoStoreManager.getCustomerServiceTelephoneNumber();
                // Does nothing when no number is stored.
                if (!TextUtils.isEmpty(customerServiceTelephoneNumber)) {
                    // Removes hyphens, so "123-456" dials as "123456".
                    customerServiceTelephoneNumber=customerServiceTelephoneNumber.replace("-","");
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + customerServiceTelephoneNumber);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            }
            case R.id.setting_layout_update:
                // 发现新版本做升级提示
                if (isCanUpdate) {
                    DialogsHelper.showVersionUpdateDialog(this, versionUpdateInfoBean, false);
                }
                break;
        }
    }
}
