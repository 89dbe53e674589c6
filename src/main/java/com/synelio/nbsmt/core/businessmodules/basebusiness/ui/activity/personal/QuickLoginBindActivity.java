/*
 * Shows which third-party login accounts (QQ, WeChat, Alipay) are linked to the signed-in user,
 * and links or unlinks them. On start it asks the server for the linked types as one string, and
 * changeBindUI turns that string into row labels and the isXxxBind flags that onClick reads. QQ
 * and WeChat are authorised through UMShareAPI in two callback steps: an OAuth check, then a
 * platform-info call. Alipay first fetches a server-signed authInfo, then runs AuthTask on a
 * worker thread that posts its result back as SDK_AUTH_FLAG. A successful authorisation ends in
 * bindAccount, and the replies to all four RPCs come to the one handler by message code, where the
 * linked-types string is patched locally and the UI redrawn.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.login.entity.AuthResult;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.AlipayGetSign;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.ThirdBindRequest;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.UnbindThirdPartyLogin;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.NullStringVerifyUtil;
import com.synelio.repository.base.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONObject;

public class QuickLoginBindActivity extends NBSMTPageBaseActivity {

    TextView pageTitle;
    /**
     * Per-platform status labels; only changeBindUI writes their text and color.
     */
    TextView qqBindView;
    TextView wxBindView;
    TextView alipayBindView;
    private UMShareAPI mShareAPI = null;
    /**
     * Platform of the latest successful authorisation; bindAccount copies it into currentBindType
     * and sends it as the request source.
     */
    private String oauthType="";//有三种类型QQ,WEIXIN,ALIPAY
    /**
     * Account id sent as uniqueId on bind; set from the Umeng "openid" entry or from the Alipay
     * auth result.
     */
    private String openId;
    /**
     * Linked types as last known; starts from the server's thirdLoginBindType, gains ";"+type on
     * each bind and loses the type on each unbind, and is matched only by substring in
     * changeBindUI.
     */
    private String thirdLoginBindedType = "";
    /**
     * Type sent by the bind request in flight, so the BIND reply knows what to append.
     */
    private String currentBindType = "";
    /**
     * Type sent by the unbind request in flight, so the UNBIND reply knows what to strip.
     */
    private String currentUnbindType = "";
    /**
     * Written only by changeBindUI; until the first query reply all three stay false, so every row
     * tap starts authorisation.
     */
    private boolean isQQBind;
    private boolean isWXBind;
    private boolean isAlipayBind;

    /**
     * Request codes: each RPC passes one as msg.what so the shared handler can dispatch, and
     * SDK_AUTH_FLAG tags the Alipay result posted from the auth thread; the values must stay
     * distinct.
     */
    private final int ALIPAYSIGN = 99;
    private final int SDK_AUTH_FLAG = 98;
    private final int THIRDPARTYBINDLIST = 97;
    private final int UNBIND = 96;
    private final int BIND = 95;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_quicklogin);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("第三方账号绑定");
        // initView starts the linked-state query; its reply fills the labels through changeBindUI.
        initView();
    }

    private void initView() {
        // mShareAPI must be set here before any row tap, since onClick calls doOauthVerify on it.
        mShareAPI = UMShareAPI.get(this);
        queryBindState();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Each row checks its flag: if linked, a confirm dialog leads to unbindAccount with the same
     * type token the server and changeBindUI use; if not, the platform's authorisation flow
     * starts.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personal_layout1:
                if(isQQBind){
                    DialogsHelper.showEnsureDialog(QuickLoginBindActivity.this, "是否需要解除快捷登录绑定",null,null,null, v -> unbindAccount("QQ"));
                }else{
                    // Result comes back through umAuthListener, which on success chains into
                    // umPlatformInfoAuthListener and then bindAccount.
                    mShareAPI.doOauthVerify(QuickLoginBindActivity.this, SHARE_MEDIA.QQ ,umAuthListener);
                }
                break;
            case R.id.personal_layout2:
                if(isWXBind){
                    DialogsHelper.showEnsureDialog(QuickLoginBindActivity.this, "是否需要解除快捷登录绑定",null,null,null, v -> unbindAccount("WEIXIN"));
                }else{
                    mShareAPI.doOauthVerify(QuickLoginBindActivity.this, SHARE_MEDIA.WEIXIN ,umAuthListener);
                }
                break;
            case R.id.personal_layout3:
                if(isAlipayBind){
                    DialogsHelper.showEnsureDialog(QuickLoginBindActivity.this, "是否需要解除快捷登录绑定",null,null,null, v -> unbindAccount("ALIPAY"));
                }else{
                    // Alipay needs a signed authInfo from the server first; the reply arrives as
                    // ALIPAYSIGN and starts AuthTask from there.
                    getAlipaySign();
                }

                break;
        }
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the activity result on to UMShareAPI lets the Umeng SDK finish the QQ/WeChat
        // authorisation and call the listeners.
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data);
    }


    /**
     * The base handler sees every message first; any exception in a branch, such as a cast or a
     * null data JSON, is caught and printed instead of ending the app.
     */
    Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                switch (msg.what) {
                    case SDK_AUTH_FLAG:
                        // msg.obj is the Map returned by authV2 in the worker thread below.
                        AuthResult authResult = new AuthResult((Map<String, String>) msg.obj,
                                true);
                        String resultStatus = authResult.getResultStatus();

                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                            ToastUtil.showToast(QuickLoginBindActivity.this, "授权成功");
                            // The Alipay path never reaches umPlatformInfoAuthListener, so openId
                            // and oauthType are set here before binding.
                            openId = authResult.getAlipayOpenId();
                            oauthType = "ALIPAY";
                            bindAccount();
                        } else {
                            ToastUtil.showToast(QuickLoginBindActivity.this, "授权失败" + authResult.getMemo());
                        }
                        break;
                    case ALIPAYSIGN:
                        // Replies that fail isEffectiveMessage are dropped without any dialog;
                        // only then is msg.obj cast to JSONObject.
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject jo = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(jo)) {
                                JSONObject jsonObject= RPCResultHelper.getRPCResultDataJSON(jo, JSONObject.class);
                                // A missing authInfo becomes "" and is still passed to authV2.
                                final String authInfo = jsonObject.optString("authInfo", "");
                                // authV2 blocks until the user finishes in the Alipay flow, so it
                                // runs off the main thread and hands its result back through
                                // handler as SDK_AUTH_FLAG.
                                Runnable authRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        // 构造AuthTask 对象
                                        AuthTask authTask = new AuthTask(QuickLoginBindActivity.this);
                                        // 调用授权接口，获取授权结果
                                        Map<String, String> result = authTask.authV2(authInfo, true);

                                        Message msg = new Message();
                                        msg.what = SDK_AUTH_FLAG;
                                        msg.obj = result;
                                        handler.sendMessage(msg);
                                    }
                                };

                                // 在子线程中调用授权接口
                                Thread authThread = new Thread(authRunnable);
                                authThread.start();
                            } else {
                                DialogsHelper.showEnsureDialog(QuickLoginBindActivity.this, jo.optString("message"), null, null);
                            }
                        }
                        break;
                        case THIRDPARTYBINDLIST:
                            // Closes the "查询中..." dialog opened by queryBindState, before the
                            // reply is checked.
                            cancelLoadingDialog();
                            if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                                JSONObject jo = (JSONObject) msg.obj;
                                if (RPCResultHelper.isSuccess(jo)) {
                                    JSONObject jsonObject= RPCResultHelper.getRPCResultDataJSON(jo, JSONObject.class);
                                    // A missing field gives "", which changeBindUI shows as all
                                    // three rows unlinked.
                                    thirdLoginBindedType = jsonObject.optString("thirdLoginBindType", "");
                                    changeBindUI(thirdLoginBindedType);
                                }else{
                                    DialogsHelper.showEnsureDialog(QuickLoginBindActivity.this, RPCResultHelper.getRPCResultMsgString(jo),null,null);
                                }
                            }
                            break;
                        case UNBIND:
                            cancelLoadingDialog();
                            if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                                JSONObject jo = (JSONObject) msg.obj;
                                if (RPCResultHelper.isSuccess(jo)) {
                                    DialogsHelper.showEnsureDialog(QuickLoginBindActivity.this, "解除绑定成功",null,null);
                                    // currentUnbindType is used as a regex pattern, and only the
                                    // token is removed, not its ";" separator; for example
                                    // "QQ;WEIXIN" minus "QQ" gives ";WEIXIN", which still shows
                                    // WeChat linked.
                                    thirdLoginBindedType = thirdLoginBindedType.replaceAll(currentUnbindType,"");
                                    changeBindUI(thirdLoginBindedType);
                                }else{
                                    String msgString = RPCResultHelper.getRPCResultMsgString(jo);
                                    if(!(TextUtils.isEmpty(msgString))){
                                        DialogsHelper.showEnsureDialog(QuickLoginBindActivity.this, msgString,null,null);
                                    }else{
                                        DialogsHelper.showEnsureDialog(QuickLoginBindActivity.this, "解除绑定失败",null,null);
                                    }
                                }
                            }
                            break;
                        case BIND:
                            cancelLoadingDialog();
                            if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                                JSONObject jo = (JSONObject) msg.obj;
                                if (RPCResultHelper.isSuccess(jo)) {
                                    DialogsHelper.showEnsureDialog(QuickLoginBindActivity.this, "绑定成功",null,null);
                                    // The separator is added even to an empty string; for example
                                    // "" plus QQ gives ";QQ", which contains() still matches.
                                    thirdLoginBindedType = thirdLoginBindedType+";"+currentBindType;
                                    changeBindUI(thirdLoginBindedType);
                                }else{
                                    String msgString = RPCResultHelper.getRPCResultMsgString(jo);
                                    if(!(TextUtils.isEmpty(msgString))){
                                        DialogsHelper.showEnsureDialog(QuickLoginBindActivity.this, msgString,null,null);
                                    }else{
                                        DialogsHelper.showEnsureDialog(QuickLoginBindActivity.this, "绑定失败",null,null);
                                    }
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

    /**
     * First Umeng step: checks that authorisation returned an openid before asking for platform
     * info.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Null data leaves openId null, which the next line reports as a failed authorisation.
            openId = data == null ? null : data.get("openid");
            if (data == null || NullStringVerifyUtil.isNullString(openId)) {
                ToastUtil.showToast(QuickLoginBindActivity.this, "授权失败");
            } else {
                // 获取用户信息后再执行绑定
                mShareAPI.getPlatformInfo(QuickLoginBindActivity.this, platform, umPlatformInfoAuthListener);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // An error whose text contains "2008" gets a dialog asking to install the app; any
            // other error gets a plain failure toast.
            if(t.toString().contains("2008")){
                DialogsHelper.showEnsureDialog(QuickLoginBindActivity.this, "请先安装应用",null,null);
            }else{
                ToastUtil.showToast(QuickLoginBindActivity.this, "授权失败");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.showToast(QuickLoginBindActivity.this, "取消授权");
        }
    };
    /**
     * Second Umeng step: maps the platform to the type token the server expects, reads openid
     * again, and binds if it is present.
     */
    private UMAuthListener umPlatformInfoAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (data != null) {
                if (platform ==SHARE_MEDIA.QQ) {
                    oauthType = "QQ";
                    openId = data.get("openid");
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    oauthType = "WEIXIN";
                    openId = data.get("openid");
                } else if (platform== SHARE_MEDIA.ALIPAY) {
                    oauthType = "ALIPAY";
                }
                if (NullStringVerifyUtil.isNullString(openId)) {
                    ToastUtil.showToast(QuickLoginBindActivity.this, "授权失败");
                } else {
                    bindAccount();
                }
            } else {
                ToastUtil.showToast(QuickLoginBindActivity.this, "授权失败");
            }
        }

        // Errors and cancels in this step do nothing: no toast, and no bind request is sent.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    /**
     * Snapshots oauthType into currentBindType so the BIND reply appends the type that was sent;
     * the reply closes the loading dialog.
     */
    private void bindAccount() {
        showLoadingDialog("绑定中...");
        currentBindType = oauthType;
        ThirdBindRequest thirdBindRequest = new ThirdBindRequest();
        thirdBindRequest.source = currentBindType;
        thirdBindRequest.uniqueId = openId;
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.bindThirdParty",thirdBindRequest,this, BIND,handler);
    }
    /**
     * The reply arrives as UNBIND, where currentUnbindType is removed from the local string.
     */
    private void unbindAccount(String unbindtype) {
        showLoadingDialog("解绑中...");
        currentUnbindType = unbindtype;
        UnbindThirdPartyLogin loginRequest = new UnbindThirdPartyLogin();
        loginRequest.source = currentUnbindType;
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.UnbindThirdPartyLogin",loginRequest,this, UNBIND,handler);
    }

    /**
     * Sends no parameters; the reply arrives as THIRDPARTYBINDLIST and closes this dialog.
     */
    private void queryBindState() {
        showLoadingDialog("查询中...");
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.thirdPartyBindList",null,this, THIRDPARTYBINDLIST,handler);
    }
    /**
     * Shows no loading dialog, so the ALIPAYSIGN branch has none to cancel.
     */
    private void getAlipaySign() {
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.aliPayAuthInfo",new AlipayGetSign(),this, ALIPAYSIGN,handler);
    }

    /**
     * Each row is marked linked if its token is found anywhere in the string, and a null or empty
     * string marks all rows unlinked; for example ";WEIXIN" gives QQ gray, WeChat blue and Alipay
     * gray.
     */
    public void changeBindUI(String thirdLoginBindedType){
        int blueColor = Color.parseColor("#29A5F7");
        int grayColor = Color.parseColor("#999999");
        if(!NullStringVerifyUtil.isNullString(thirdLoginBindedType)){
            if(thirdLoginBindedType.contains("QQ")){
                qqBindView.setText("已绑定");
                qqBindView.setTextColor(blueColor);
                isQQBind = true;
            }else{
                qqBindView.setText("未绑定");
                qqBindView.setTextColor(grayColor);
                isQQBind = false;
            }
            if(thirdLoginBindedType.contains("WEIXIN")){
                wxBindView.setText("已绑定");
                wxBindView.setTextColor(blueColor);
                isWXBind = true;
            }else{
                wxBindView.setText("未绑定");
                wxBindView.setTextColor(grayColor);
                isWXBind = false;
            }
            if(thirdLoginBindedType.contains("ALIPAY")){
                alipayBindView.setText("已绑定");
                alipayBindView.setTextColor(blueColor);
                isAlipayBind = true;
            }else{
                alipayBindView.setText("未绑定");
                alipayBindView.setTextColor(grayColor);
                isAlipayBind = false;
            }
        }else{
            qqBindView.setText("未绑定");
            qqBindView.setTextColor(grayColor);
            isQQBind = false;
            wxBindView.setText("未绑定");
            wxBindView.setTextColor(grayColor);
            isWXBind = false;
            alipayBindView.setText("未绑定");
            alipayBindView.setTextColor(grayColor);
            isAlipayBind = false;
        }
    }
}
