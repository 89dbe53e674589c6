/*
 * Extends the shared web view fragment with JavaScript bridge handlers for page scripts, and
 * supplies the upload token request for image storage. Each bridge handler receives the string the
 * page sends, usually a JSON object, and reads its keys with defaults. Some handlers answer at
 * once through the CallBackFunction. Others start an asynchronous RPC, a scan, a payment or an
 * in-app navigation and report back later, if at all. Work that touches the activity is posted to
 * UIHandler on the main looper, and the payment call runs on a thread of its own. Every RPC
 * handler casts getActivity() to NBSMTPageBaseActivity.
 */
package com.synelio.nbsmt.core.businessmodules.webview.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.synelio.nbsmt.core.businessmodules.basebusiness.appforward.InnerAppForwardHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.OssStsResponse;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.scan.scanresultparser.ScanResultParser;
import com.synelio.nbsmt.core.businessmodules.scan.scanwidget.ScanHelper;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.OssAssumeRoleSts;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.gettyperequest.GetH5AuthRedirectCodeGetReq;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.gettyperequest.GetUserInfoGetReq;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.ToastUtil;
import com.synelio.repository.webview.interfaces.STSTokenOfOSSCallbackInterface;
import com.synelio.repository.webview.jsbridge.BridgeHandler;
import com.synelio.repository.webview.jsbridge.BridgeWebView;
import com.synelio.repository.webview.jsbridge.CallBackFunction;
import com.synelio.repository.webview.ui.fragment.WebViewFragment;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NBSMTWebViewFragment extends WebViewFragment {
    //上传图片
    private final int STSTOKEN = 99;

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread, whichever thread
     * the bridge handler was called on.
     */
    private Handler UIHandler = new Handler(Looper.getMainLooper());

    /**
     * Only one callback is kept. Each getSTSTokenOfOSS call overwrites it, so a token response is
     * delivered to whichever callback was registered most recently.
     */
    private STSTokenOfOSSCallbackInterface stsTokenOfOSSCallback;

    /**
     * Replaced by a new handler on every token request.
     */
    private Handler handler;

    /**
     * Builds the handler that receives the token RPC result. The base class processes the message
     * first. Then, for what equal to STSTOKEN with a usable message and a success result, the data
     * JSON is mapped into OssStsResponse and its seven fields are passed to the stored callback.
     */
    private Handler createHandler() {
        return new NBSMTRPCResultBaseHandler((NBSMTPageBaseActivity) getActivity()) {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == STSTOKEN) {
                    // This check comes before the cast below. A failed or unusable result is
                    // dropped, and the callback is not called for that message.
                    if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                        JSONObject rpcResultJSON = (JSONObject) msg.obj;
                        if (RPCResultHelper.isSuccess(rpcResultJSON)) {
                            // The data object is turned back into a string and reparsed with
                            // fastjson into the response type.
                            OssStsResponse stsResponse = JSON.parseObject(RPCResultHelper.getRPCResultDataJSON(rpcResultJSON, JSONObject.class).toString(), OssStsResponse.class);
                            if (stsTokenOfOSSCallback != null) {
                                stsTokenOfOSSCallback.onGetSTSTokenResponse(stsResponse.accessKeyId,stsResponse.accessKeySecret,
                                        stsResponse.stsToken,stsResponse.objectName,stsResponse.bucket,
                                        stsResponse.sourceDomain,stsResponse.region);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any parse or callback exception is only printed, so the upload side receives no
                // answer in that case.
                e.printStackTrace();
            }
        }
        };
    }

    @Override
    public void getSTSTokenOfOSS(String imgType, STSTokenOfOSSCallbackInterface ossCallback) {
        // The callback and handler are stored before the request is sent, so they exist by the
        // time a response is dispatched.
        stsTokenOfOSSCallback = ossCallback;
        handler = createHandler();
        OssAssumeRoleSts request = new OssAssumeRoleSts();
        request.type = imgType;
        // The name is the device ID followed by the current milliseconds; for example, ID "d1" at
        // 12345 ms gives "d112345.png".
        request.fileName = AppSpecializedInfoStoreManager.getDeviceID()+System.currentTimeMillis()+".png";
        // STSTOKEN travels as the message what value, which is the only case the handler acts on.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.message.ossSts", request, getActivity(), STSTOKEN, handler);
    }

    @Override
    protected void initRegisterHandler(final BridgeWebView webView) {
        //获取H5跳转传重定向地址code时需要
        webView.registerHandler("getH5AuthRedirectUrl", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                try {
                    // Empty data does nothing: no request is made, no toast is shown and no
                    // callback fires.
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject bridgeInfoJSON = new JSONObject(data);
                        String paramOpenID = bridgeInfoJSON.optString("userOpenId", "");
                        String userOpenID = AppSpecializedInfoStoreManager.getUserOpenID();
                        // An empty stored open ID never matches, even if the page also sends an
                        // empty userOpenId, because the stored value must be non-empty. A mismatch
                        // shows a toast instead of sending a request.
                        if (!TextUtils.isEmpty(userOpenID) && userOpenID.equals(paramOpenID)) {
                            String code = bridgeInfoJSON.optString("code", "");
                            GetH5AuthRedirectCodeGetReq request = new GetH5AuthRedirectCodeGetReq();
                            request.code = code;
                            // The answer does not go back through function. It reaches the page by
                            // calling the page's global onGetRedirectUrl through loadUrl, and 99
                            // is used as the message what value.
                            NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.gateway.code", request, getActivity(), 99, new NBSMTRPCResultBaseHandler((NBSMTPageBaseActivity) getActivity()) {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    try {
                                        if (msg.what == 99) {
                                            if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                                                JSONObject rpcResultInfoJSON = (JSONObject) msg.obj;
                                                if (RPCResultHelper.isSuccess(rpcResultInfoJSON)) {
                                                    // The result data is read as a plain string rather
                                                    // than a JSON object.
                                                    String redirectCode = RPCResultHelper.getRPCResultDataJSON(rpcResultInfoJSON, String.class);
                                                    // quote the value as a JS string literal so it cannot break out of the call
                                                    String quotedRedirectCode = redirectCode == null ? "'null'" : JSONObject.quote(redirectCode);
                                                    // The try/catch inside the script keeps a page
                                                    // without onGetRedirectUrl from raising a script
                                                    // error. A null code arrives as the string 'null'.
                                                    webView.loadUrl("javascript:try{ onGetRedirectUrl(" + quotedRedirectCode + "); }catch(e){ }");
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            ToastUtil.showToast(getActivity(), "非法操作!", 0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //判断用户是否登录
        webView.registerHandler("isUserLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject bridgeInfoJSON = new JSONObject();
                    // This handler ignores the incoming data and answers at once, for example with
                    // {"isLogin":true}.
                    bridgeInfoJSON.put("isLogin", AppSpecializedInfoStoreManager.isUserLogin());
                    if (function != null) {
                        function.onCallBack(bridgeInfoJSON.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //获取用户信息
        webView.registerHandler("getUserInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // When data is empty, no request is sent and the page never gets an answer.
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject bridgeInfoJSON = new JSONObject(data);
                        GetUserInfoGetReq request = new GetUserInfoGetReq();
                        request.clientId = bridgeInfoJSON.optString("clientId", "");
                        // Only clientId comes from the page; openId is always taken from locally
                        // stored user info.
                        request.openId = AppSpecializedInfoStoreManager.getUserOpenID();
                        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.jsapiUserInfo", request, getActivity(), 99, new NBSMTRPCResultBaseHandler((NBSMTPageBaseActivity) getActivity()) {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                try {
                                    if (msg.what == 99) {
                                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                                            JSONObject rpcResultJSON = (JSONObject) msg.obj;
                                            // The data object of the result is sent to the page as
                                            // a JSON string. Any exception in this step is only
                                            // printed, and the page gets no answer.
                                            JSONObject rpcDataJSON = RPCResultHelper.getRPCResultDataJSON(rpcResultJSON, JSONObject.class);
                                            if (function != null) {
                                                function.onCallBack(rpcDataJSON.toString());
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    // Only JSONException is caught at this level, so other exceptions thrown while
                    // building or sending the request propagate to the caller.
                    e.printStackTrace();
                }
            }
        });

        //二维码扫码
        webView.registerHandler("scan", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                // The whole scan flow is posted to the main looper before it uses the activity.
                UIHandler.post(() -> {
                    try {
                        String ruleId = "";
                        boolean goBackDirectly = true;
                        if (!TextUtils.isEmpty(data)) {
                            JSONObject bridgeInfoJSON = new JSONObject(data);
                            // Defaults are goBackDirectly true and an empty ruleId, and the same
                            // values apply when data is empty.
                            goBackDirectly = bridgeInfoJSON.optBoolean("goBackDirectly", true);
                            ruleId = bridgeInfoJSON.optString("ruleId", "");
                        }
                        // Copied into effectively final locals so the lambdas below can capture
                        // them.
                        String finalRuleId = ruleId;
                        boolean finalGoBackDirectly = goBackDirectly;
                        // The raw scanner result goes to parseQRCode together with the rule ID.
                        // The parsed scanCode is then either returned to the page as {"result":
                        // scanCode} or, when goBackDirectly is false, passed with the callback to
                        // requestParseQRCode.
                        ScanHelper.getInstance().scan(getActivity(), (isSuccess, result) -> ScanResultParser.getInstance().parseQRCode(getActivity(), isSuccess, result, finalRuleId, scanCode -> {
                            if (finalGoBackDirectly) {
                                JSONObject resultJSON = null;
                                try {
                                    resultJSON = new JSONObject();
                                    resultJSON.put("result", scanCode);
                                    function.onCallBack(resultJSON.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                InnerAppForwardHelper.getInstance().requestParseQRCode(finalRuleId, scanCode, function, getActivity());
                            }
                        }), "二维码/条码", "请将需要扫描的二维码置于扫描区内", false, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });

        //内部应用跳转
        webView.registerHandler("innerAppForward", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject bridgeInfoJSON = new JSONObject(data);
                        String innerAppID = bridgeInfoJSON.optString("innerAppId", "");
                        String h5Info = bridgeInfoJSON.optString("h5Info", "");
                        // Nothing happens without innerAppId. When h5Info is empty, null is passed
                        // instead of a JSON object.
                        if (!TextUtils.isEmpty(innerAppID)) {
                            UIHandler.post(() -> {
                                try {
                                    // h5Info is parsed inside the posted runnable, so a malformed
                                    // value fails on the main thread and is only printed. This
                                    // handler never calls function.
                                    InnerAppForwardHelper.getInstance().requestForwardApp(innerAppID, TextUtils.isEmpty(h5Info) ? null : new JSONObject(h5Info), getActivity());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        //调起支付宝
        webView.registerHandler("framework_payWithAli", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                // payV2 blocks until the payment flow returns, so this work runs on a new thread.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!TextUtils.isEmpty(data)) {
                                JSONObject bridgeInfoJSON = new JSONObject(data);
                                // The order string is read from the data key of the bridge JSON,
                                // or is empty if that key is absent.
                                String aliSign = bridgeInfoJSON.optString("data", "");
                                PayTask alipay = new PayTask(getActivity());
                                Map<String, String> result = alipay.payV2(aliSign, true);
                                String resultStatus = null;
                                if (result != null && !result.isEmpty()) {
                                    // resultStatus is found by scanning the keys. A null or empty
                                    // map leaves it null.
                                    for (String key : result.keySet()) {
                                        if (TextUtils.equals(key, "resultStatus")) {
                                            resultStatus = result.get(key);
                                            break;
                                        }
                                    }
                                }
                                if (function != null) {
                                    JSONObject resultInfoJSON = new JSONObject();
                                    // 判断 resultStatus 为 9000 则代表支付成功
                                    if (TextUtils.equals(resultStatus, "9000") || TextUtils.equals(resultStatus, "6001")) {
                                        if (TextUtils.equals(resultStatus, "9000")) {
                                            resultInfoJSON.put("result", "success");
                                        } else {
                                            // Only 6001 reaches this branch, and it reports
                                            // cancel.
                                            resultInfoJSON.put("result", "cancel");
                                        }
                                    } else {
                                        // Any other status, including null when the key was
                                        // missing, reports fail; for example, no resultStatus
                                        // yields {"result":"fail"}.
                                        resultInfoJSON.put("result", "fail");
                                    }
                                    // The callback is posted back to the main looper because this
                                    // code is still running on the payment thread.
                                    UIHandler.post(() -> {
                                        function.onCallBack(resultInfoJSON.toString());
                                    });
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                // Each payment request starts its own thread, and nothing here keeps or joins it.
                Thread alipayThread = new Thread(runnable);
                alipayThread.start();
            }
        });
    }

}
