/*
 * Receives WeChat SDK callbacks for pay results. onCreate and onNewIntent hand the incoming intent
 * to an IWXAPI built from the WX_APP_ID meta-data, and the SDK then calls onResp. For pay
 * responses the error code is mapped to success, cancel or fail. If a static WXPayCallback is
 * registered on InnerRegisterHandler, it receives a JSON string and is cleared; otherwise a toast
 * shows the outcome. The activity then finishes.
 */
package com.synelio.nbsmt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.synelio.repository.base.utils.MetaDataUtil;
import com.synelio.repository.base.utils.ToastUtil;
import com.synelio.repository.webview.jsapi.InnerRegisterHandler;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appID = MetaDataUtil.getMetaData(this, "WX_APP_ID");
        api = WXAPIFactory.createWXAPI(this, appID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() current for the reused activity before the new intent is
        // handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        // Other response types are ignored and leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            JSONObject json = new JSONObject();
            // errCode 0 is success and -2 is cancel; every other value is reported as fail.
            if (resp.errCode == 0) {
                if (null != InnerRegisterHandler.WXPayCallback) {
                    try {
                        json.put("result", "success");
                        // Sends a string such as {"result":"success"}.
                        InnerRegisterHandler.WXPayCallback.onCallBack(json.toString());
                        // Clearing the static callback makes it fire once per registration, so a
                        // later result falls back to the toast.
                        InnerRegisterHandler.WXPayCallback = null;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast(this, "支付成功");
                }
            } else if (resp.errCode == -2) {
                if (null != InnerRegisterHandler.WXPayCallback) {
                    try {
                        json.put("result", "cancel");
                        InnerRegisterHandler.WXPayCallback.onCallBack(json.toString());
                        InnerRegisterHandler.WXPayCallback = null;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast(this, "支付取消");
                }
            } else {
                if (null != InnerRegisterHandler.WXPayCallback) {
                    try {
                        json.put("result", "fail");
                        InnerRegisterHandler.WXPayCallback.onCallBack(json.toString());
                        InnerRegisterHandler.WXPayCallback = null;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast(this, "支付失败");
                }
            }
            // Finishes after every pay result, whether or not a callback was registered.
            finish();
        }
    }
}
