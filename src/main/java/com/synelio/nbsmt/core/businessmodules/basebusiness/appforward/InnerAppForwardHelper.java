/*
 * Turns a request to open an in-app feature into a navigation action, either opening a web page at
 * once for targets starting with "http" or sending an async RPC ("invokeInnerApp" for app ids,
 * "scanQr" for QR strings) whose reply comes back on a main-looper Handler. Replies that pass the
 * message and success checks reach processForwardApp. It picks a dialog, an EventBus event, the
 * web view, a native activity, a WeChat mini program, or a QR result screen or H5 callback. A
 * single shared instance holds the mutable state: the host context, the last request key and time
 * used to drop repeats, and a pending H5 callback.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.appforward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.CheckGreenAccountStatusEvent;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal.PersonalIDcardCodeActivity;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.qr.QRCodeResultShowActivity;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity.BusCodeMainActivity;
import com.synelio.nbsmt.core.businessmodules.login.ui.activity.LoginActivity;
import com.synelio.nbsmt.core.businessmodules.messagecenter.ui.activity.MessageCenterActivity;
import com.synelio.nbsmt.core.businessmodules.moreapps.ui.activity.MoreAppsActivity;
import com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity.AccountMainActivity;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.activity.SwipingCardMainActivity;
import com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity.BikeMainActivity;
import com.synelio.nbsmt.core.businessmodules.realnameauthentication.ui.activity.PreProcessRealNameActivity;
import com.synelio.nbsmt.core.businessmodules.voiceai.ui.activity.VoiceAIActivity;
import com.synelio.nbsmt.core.businessmodules.webview.ui.activity.NBSMTWebViewActivity;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.RequestInvokeInnerApp;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.ScanQr;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.cryptography.Base64;
import com.synelio.repository.base.page.manager.PageManager;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.webview.jsbridge.CallBackFunction;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * @ClassName: InnerAppForwardHelper
 * @Description: 应用转发帮助类
 */
public class InnerAppForwardHelper {

    /**
     * Message `what` code for replies to the "invokeInnerApp" RPC. The handler treats it the same
     * as REQUESTPARSEQRCODE.
     */
    private final int REQUESTFORWARDAPP = 0;//应用转发
    /**
     * Message `what` code for replies to the "scanQr" RPC.
     */
    private final int REQUESTPARSEQRCODE = 1;//解析二维码

    /**
     * Bound to the main looper, so every RPC reply, and the dialogs and activity starts it
     * triggers, runs on the UI thread.
     */
    private Handler innerAppForwardHandler;

    /**
     * Weak, so the long-lived singleton does not keep an Activity alive. Each request call
     * replaces it, get() may return null once the page is gone, and processForwardApp and
     * forwardNativeInnerApp both read it.
     */
    private WeakReference<Context> hostContextWeakReference = null;

    //记录上一次转发请求标识
    private String lastRequestForwardUniqueIdentification = "";
    //记录转发请求上次发起请求时间
    private long lastRequestForwardTime = 0L;

    /**
     * Set only by the non-http path of requestParseQRCode. Cleared by requestForwardApp and after
     * its one use in the Custom_Code branch, so a scan result is delivered at most once.
     */
    private CallBackFunction h5CallBackFunction;

    /**
     * Private, so instances come only from the holder. Building the Handler here ties reply
     * handling to the instance's lifetime.
     */
    private InnerAppForwardHelper() {
        innerAppForwardHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                try {
                    switch (msg.what) {
                        case REQUESTFORWARDAPP:
                        case REQUESTPARSEQRCODE:
                            // Drops messages that fail the helper's validity check before the cast
                            // of msg.obj to JSONObject.
                            if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                                JSONObject rpcJson = (JSONObject) msg.obj;
                                // Only successful RPC results go on; failed ones end here with no
                                // dialog or callback.
                                if (RPCResultHelper.isSuccess(rpcJson)) {
                                    JSONObject resultJSON = RPCResultHelper.getRPCResultDataJSON(rpcJson, JSONObject.class);
                                    processForwardApp(resultJSON);
                                }
                            }
                            break;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
    }

    /**
     * Holder idiom: the JVM builds the instance on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    public static class InnerAppForwardHelperInnerHolder {
        public static InnerAppForwardHelper instance = new InnerAppForwardHelper();
    }

    public static InnerAppForwardHelper getInstance() {
        return InnerAppForwardHelperInnerHolder.instance;
    }

    /**
     * Does nothing; the first getInstance call already creates the instance.
     */
    public void init() {}

    /**
     * 获取当前请求唯一标识
     *
     * @param innerAppId 跳转的目标Id
     * @param appParamJson 附带参数
     * @return 请求唯一标识
     */
    private String getCurrentRequestForwardUniqueIdentification(String innerAppId, JSONObject appParamJson) {
        // Key built from id plus parameters. For example, "BikeApp" with null params gives
        // "BikeApp:null", and the same id with {"a":1} gives "BikeApp:{\"a\":1}", so different
        // parameters never count as repeats.
        return innerAppId + ":" + (appParamJson != null ? appParamJson.toString() : "null");
    }

    /**
     * 判断是否重复请求
     *
     * @param innerAppId 跳转的目标Id
     * @param appParamJson 附带参数
     * @return 是否重复请求
     */
    private boolean isInterruptRepeatRequest(String innerAppId, JSONObject appParamJson) {
        String uid = getCurrentRequestForwardUniqueIdentification(innerAppId, appParamJson);
        // Repeat means the same key within 1000 ms of the last accepted request. The stored time
        // moves only on acceptance, so taps at 0, 600 and 1200 ms give accepted, blocked, accepted
        // (1200 − 0 ≥ 1000).
        if (lastRequestForwardUniqueIdentification.equals(uid) && (System.currentTimeMillis() - lastRequestForwardTime) < 1000) {
            return true;
        } else {
            // Records the accepted request as the new reference point for the next check.
            lastRequestForwardUniqueIdentification = uid;
            lastRequestForwardTime = System.currentTimeMillis();
            return false;
        }
    }

    /**
     * 请求应用转发，当请求完成后，应该调用processForwardApp方法执行
     *
     * @param innerAppId 跳转的目标Id
     * @param appParamJson 附带参数
     * @param hostContext hostContext
     */
    public void requestForwardApp(String innerAppId, JSONObject appParamJson, Context hostContext) {
        // Empty or null ids return before the repeat check, so they never update the stored key or
        // time.
        if (TextUtils.isEmpty(innerAppId)) {
            return;
        }

        try {
            // The check runs before the context is stored, so a dropped repeat leaves the previous
            // host context in place.
            if (isInterruptRepeatRequest(innerAppId, appParamJson)) {
                return;
            }
            hostContextWeakReference = new WeakReference<>(hostContext);
            // Clears any callback left from an earlier QR scan, so a Custom_Code reply to this
            // request shows the result screen instead of answering a stale H5 page.
            h5CallBackFunction = null;
            // The prefix test also matches "https". The app parameters are passed as h5Info, so
            // their title and share fields become web view extras.
            if (innerAppId.startsWith("http")) {
                openH5(innerAppId, appParamJson);
            } else {
                RequestInvokeInnerApp requestParam = new RequestInvokeInnerApp();
                requestParam.innerAppId = innerAppId;
                // The reply is posted to innerAppForwardHandler with what = REQUESTFORWARDAPP.
                NetworkRequestManager.getInstance().requestMpaasRPCAsync(
                        "com.synelio.smt.application.invokeInnerApp",
                        requestParam, hostContext, REQUESTFORWARDAPP, innerAppForwardHandler);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 请求二维码解析
     *
     * @param ruleId ruleId
     * @param qrUrl qrUrl
     * @param h5CallBackFunction h5CallBackFunction
     * @param hostContext hostContext
     */
    public void requestParseQRCode(String ruleId, String qrUrl, CallBackFunction h5CallBackFunction, Context hostContext) {
        // QR requests skip the repeat check entirely; every non-empty string is handled.
        if (TextUtils.isEmpty(qrUrl)) {
            return;
        }

        try {
            hostContextWeakReference = new WeakReference<>(hostContext);
            // An http QR string opens directly, and the callback passed in is not stored, so it is
            // never invoked. Any earlier stored callback is left unchanged.
            if (qrUrl.startsWith("http")) {
                openH5(qrUrl, null);
            } else {
                // Kept until the scanQr reply, where a Custom_Code result is returned through it
                // instead of the result screen.
                this.h5CallBackFunction = h5CallBackFunction;
                ScanQr requestParam = new ScanQr();
                requestParam.qrString = qrUrl;
                requestParam.ruleId = ruleId;
                NetworkRequestManager.getInstance().requestMpaasRPCAsync(
                        "com.synelio.system.scanQr",
                        requestParam, hostContext, REQUESTPARSEQRCODE, innerAppForwardHandler);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 执行应用转发，需要传入转发的信息
     *
     * @param resultJSON resultJSON
     */
    public void processForwardApp(JSONObject resultJSON) {
        // Accepts results from the handler or from outside callers. It relies on the context
        // stored by the last request call, or on the top-activity fallback in
        // forwardNativeInnerApp.
        if (resultJSON == null) {
            return;
        }

        try {
            String type = resultJSON.optString("type", "");
            String url = resultJSON.optString("url", "");
            JSONObject h5Info = resultJSON.optJSONObject("h5Info");
            Uri forwardInfo = Uri.parse(url);
            String authority = forwardInfo.getAuthority();
            Map<String, String> queryParam = parseUriQuerys(forwardInfo);
            authority = TextUtils.isEmpty(authority) ? "" : authority;
            // Authority values are tested before `type`, so a gate such as "NeedLogin" wins
            // whatever the type is. Dialogs appear only if the stored context still exists and is
            // an Activity; otherwise nothing happens.
            if ("Unavailable".equalsIgnoreCase(authority)) {
                if (hostContextWeakReference != null && hostContextWeakReference.get() instanceof Activity) {
                    DialogsHelper.showInnerAppForbiddenDialog(hostContextWeakReference.get());
                }
            } else if ("NeedLogin".equalsIgnoreCase(authority)) {
                if (hostContextWeakReference != null && hostContextWeakReference.get() instanceof Activity) {
                    DialogsHelper.showNeedLoginDialog(hostContextWeakReference.get(), null);
                }
            } else if ("NeedRealname".equalsIgnoreCase(authority)) {
                if (hostContextWeakReference != null && hostContextWeakReference.get() instanceof Activity) {
                    DialogsHelper.showNeedRealnameDialog(hostContextWeakReference.get());
                }
            } else if ("CheckGreenAccountStatus".equalsIgnoreCase(authority)) {
                if (hostContextWeakReference != null && hostContextWeakReference.get() instanceof Activity) {
                    // Carries the innerAppId query parameter, or "" when absent, to whichever
                    // subscriber handles the green-account check.
                    CheckGreenAccountStatusEvent event = new CheckGreenAccountStatusEvent(
                            queryParam.containsKey("innerAppId") ? queryParam.get("innerAppId") : "");
                    EventBus.getDefault().post(event);
                }
            } else if ("H5".equalsIgnoreCase(type)) {
                // The full url, not just its authority, is loaded, with optional page metadata
                // from h5Info.
                openH5(url, h5Info);
            } else if ("Native".equalsIgnoreCase(type)) {
                // The authority acts as the native app code, for example "MoreApps" from the url
                // traced above.
                forwardNativeInnerApp(authority, queryParam);
            } else if ("Custom_Code".equalsIgnoreCase(type)) {
                // A type matching none of the branches is ignored silently.
                if (h5CallBackFunction != null) {
                    JSONObject resultJson = new JSONObject();
                    // The callback receives a JSON string such as {"result":"ABC123"}, where the
                    // value is the raw url field.
                    resultJson.put("result", url);
                    h5CallBackFunction.onCallBack(resultJson.toString());
                    h5CallBackFunction = null;
                } else {
                    // With no pending callback, the raw result is shown on its own screen, started
                    // from the stored context.
                    Intent intent = new Intent(hostContextWeakReference.get(), QRCodeResultShowActivity.class);
                    intent.putExtra(QRCodeResultShowActivity.QRCODE_RESULT, url);
                    hostContextWeakReference.get().startActivity(intent);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the target in the app's web view and logs an "appClick" analytics event whose title
     * comes from h5Info, or "" without it.
     */
    private void openH5(String url, JSONObject h5Info) {
        try {
            Intent intent = new Intent(hostContextWeakReference.get(), NBSMTWebViewActivity.class);
            intent.putExtra(NBSmtConstants.ORIGINALURL, url);
            // Without h5Info, only the url extra is set, and the web view gets no title or share
            // data.
            if (h5Info != null) {
                intent.putExtra(NBSmtConstants.ORIGINALTITLE, h5Info.optString("title", ""));
                intent.putExtra(NBSmtConstants.SHAREURL, h5Info.optString("shareUrl", ""));
                intent.putExtra(NBSmtConstants.SHAREIMAGEURL, h5Info.optString("shareImageUrl", ""));
                intent.putExtra(NBSmtConstants.SHARETITLE, h5Info.optString("shareTitle", ""));
                intent.putExtra(NBSmtConstants.SHAREDESC, h5Info.optString("shareDesc", ""));
                intent.putExtra(NBSmtConstants.HEADRIGHTTEXT, h5Info.optString("headRightText", ""));
                intent.putExtra(NBSmtConstants.HEADRIGHTIMAGEURL, h5Info.optString("headRightImageUrl", ""));
            }
            // If the stored context has been collected, get() returns null, the call throws, and
            // the catch below prints it; nothing opens and no event is logged.
            hostContextWeakReference.get().startActivity(intent);
            Map<String, String> map = new HashMap<>();
            map.put("title", h5Info != null ? h5Info.optString("title", "") : "");
            MobclickAgent.onEvent(hostContextWeakReference.get(), "appClick", map);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 解析url参数
     *
     * @param uri uri
     * @return 参数的map键值对
     */
    private Map<String, String> parseUriQuerys(Uri uri) {
        // Stays empty when the uri has no query, or when getQueryParameterNames throws for an
        // opaque uri such as "mailto:x?a=b", since the exception is caught below.
        Map<String, String> map = new HashMap<>(0);
        try {
            Set<String> params = uri.getQueryParameterNames();
            if (params != null && !params.isEmpty()) {
                for (String key : params) {
                    // For a repeated key, getQueryParameter returns the first value, so "?k=1&k=2"
                    // maps k to "1".
                    map.put(key, uri.getQueryParameter(key));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return map;
    }

    /**
     * 进行原生应用跳转
     *
     * @param appNameCode 跳转标识
     * @param appParamMap 跳转参数
     */
    private void forwardNativeInnerApp(String appNameCode, Map<String, String> appParamMap) {
        // Only codes that put a "title" here log an analytics event. IdentityCode, Login and
        // WXminiApp put none, so they log nothing.
        Map<String, String> appClickMap = new HashMap<>();
        try {
            // Falls back to the top activity when no request call has stored a context yet. A
            // reference whose target was collected is not replaced.
            if (hostContextWeakReference == null) {
                hostContextWeakReference = new WeakReference<>(PageManager.getInstance().getTopActivity());
            }

            if ("DigitalBusCard".equalsIgnoreCase(appNameCode)) {
                Intent intent = new Intent(hostContextWeakReference.get(), BusCodeMainActivity.class);
                hostContextWeakReference.get().startActivity(intent);
                appClickMap.put("title", "交通云卡");
            } else if ("NFCCardRecharge".equalsIgnoreCase(appNameCode)) {
                Intent intent = new Intent(hostContextWeakReference.get(), SwipingCardMainActivity.class);
                hostContextWeakReference.get().startActivity(intent);
                appClickMap.put("title", "市民卡充值");
            } else if ("IdentityCode".equalsIgnoreCase(appNameCode)) {
                Intent intent = new Intent(hostContextWeakReference.get(), PersonalIDcardCodeActivity.class);
                hostContextWeakReference.get().startActivity(intent);
            } else if ("Login".equalsIgnoreCase(appNameCode)) {
                Intent intent = new Intent(hostContextWeakReference.get(), LoginActivity.class);
                // The cast needs the context to be an NBSMTPageBaseActivity; any other type throws
                // ClassCastException, which is caught and printed.
                LoginActivity.openLoginActivity((NBSMTPageBaseActivity) hostContextWeakReference.get(), intent);
            } else if ("PublicBicycles".equalsIgnoreCase(appNameCode)) {
                Intent intent = new Intent(hostContextWeakReference.get(), BikeMainActivity.class);
                hostContextWeakReference.get().startActivity(intent);
                appClickMap.put("title", "公共自行车");
            } else if ("CitizenCardAggregation".equalsIgnoreCase(appNameCode)) {
                Intent intent = new Intent(hostContextWeakReference.get(), AccountMainActivity.class);
                hostContextWeakReference.get().startActivity(intent);
                appClickMap.put("title", "市民卡聚合页");
            } else if ("VoiceAI".equalsIgnoreCase(appNameCode)) {
                Intent intent = new Intent(hostContextWeakReference.get(), VoiceAIActivity.class);
                hostContextWeakReference.get().startActivity(intent);
                appClickMap.put("title", "语音");
            } else if ("RealnameVerify".equalsIgnoreCase(appNameCode)) {
                Intent intent = new Intent(hostContextWeakReference.get(), PreProcessRealNameActivity.class);
                hostContextWeakReference.get().startActivity(intent);
                appClickMap.put("title", "实名认证");
            } else if ("MessageBox".equalsIgnoreCase(appNameCode)) {
                Intent intent = new Intent(hostContextWeakReference.get(), MessageCenterActivity.class);
                hostContextWeakReference.get().startActivity(intent);
                appClickMap.put("title", "消息盒子");
            } else if ("MoreApps".equalsIgnoreCase(appNameCode)) {
                Intent intent = new Intent(hostContextWeakReference.get(), MoreAppsActivity.class);
                // The extra is null when the url had no initAppGroupName parameter.
                intent.putExtra(NBSmtConstants.INITAPPGROUPNAME, appParamMap.containsKey("initAppGroupName") ?
                        appParamMap.get("initAppGroupName") : null);
                hostContextWeakReference.get().startActivity(intent);
                appClickMap.put("title", "更多应用");
            } else if ("WXminiApp".equalsIgnoreCase(appNameCode)) {
                // Mini program id, path and versionType all come from the url query. A missing key
                // gives null.
                String wxminiApp = appParamMap.get("wxminiAppId");
                String path = appParamMap.get("path");
                if (!TextUtils.isEmpty(path)){
                    //对path做base64解码
                    byte[] codePath = Base64.decode(path);
                    path = new String(codePath, "UTF-8");
                }
                String versionType = appParamMap.get("versionType");
                // The WeChat app id is read from the "WX_APP_ID" meta-data entry of this app's own
                // manifest.
                ApplicationInfo info = hostContextWeakReference.get().getPackageManager().getApplicationInfo(
                        hostContextWeakReference.get().getPackageName(), PackageManager.GET_META_DATA);
                String wxAppId = info.metaData.getString("WX_APP_ID");
                IWXAPI wxapi = WXAPIFactory.createWXAPI(hostContextWeakReference.get(), wxAppId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = wxminiApp;
                if (!TextUtils.isEmpty(path))
                    req.path = path;
                // A versionType matching none of the three values leaves miniprogramType at the
                // SDK's default.
                if ("release".equalsIgnoreCase(versionType))
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                else if ("preview".equalsIgnoreCase(versionType))
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
                else if ("test".equalsIgnoreCase(versionType))
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;

                // Only hands the request to the WeChat SDK; the outcome is not checked here.
                wxapi.sendReq(req);
            }

            // The event uses the same title map filled by whichever branch matched.
            if (appClickMap.containsKey("title"))
                MobclickAgent.onEvent(hostContextWeakReference.get(), "appClick", appClickMap);
        } catch (Exception ex) {
            // A failed launch, such as a bad cast or a missing context, is printed and otherwise
            // dropped.
            ex.printStackTrace();
        }
    }
}
