/*
 * Shows the subway ride-code authorization page and runs sign-up. Confirming first fetches
 * registration parameters through an RPC whose reply reaches the handler, and then passes them to
 * the SDK's UserRegister call. On success, the returned GuidUser is stored in
 * SubwayKeyValueRecordUtil, an open event is posted on EventBus and the pay list is fetched. The
 * page then finishes, opening the add-bank page first when no pay method exists. The license
 * button fetches an announcement URL and shows it in a web view, and UI work inside SDK callbacks
 * is posted with runOnUiThread.
 */
package com.synelio.nbsmt.core.businessmodules.subway.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.SubwayEvent;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.SubwayUserRegister;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.subway.entity.PayCell;
import com.synelio.nbsmt.core.businessmodules.subway.util.SubwayBankDataFormatUtil;
import com.synelio.nbsmt.core.businessmodules.subway.util.SubwayKeyValueRecordUtil;
import com.synelio.nbsmt.core.businessmodules.webview.ui.activity.NBSMTWebViewActivity;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.selsarel.sdk.CommonApi;
import com.selsarel.sdk.util.http.Request;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SubwayAuthorityActivity extends NBSMTPageBaseActivity {
    TextView pageTitle;
    TextView licenseButton;

    @Override
    protected ViewGroup onInitContentView() {
        return  inflateViewGroup(this, R.layout.activity_subway_authority);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("用户授权");
    }

    /**
     * Dispatches by view id: cancel closes the page, confirm starts the two-step registration, and
     * the license button opens the user agreement whose address comes from the SDK. Other ids do
     * nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelButton:
                finish();
                break;
            case R.id.confirmButton:
                requestUserRegister();
                break;
            case R.id.licenseButton:
                CommonApi.GetAnnouncement(new Request.onRequestFinishListener() {
                    @Override
                    public void onSuccess(Object data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data.toString());
                            final String Url = jsonObject.optString("Url");
                            // The URL is read in the callback, and the web view activity is then
                            // started on the UI thread.
                            SubwayAuthorityActivity.this.runOnUiThread(()->{
                                Intent intent = NBSMTWebViewActivity.getOpenNBSMTWebViewActivityIntent(SubwayAuthorityActivity.this,"宁波地铁用户协议",Url);
                                startActivity(intent);
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {

                    }
                });
                break;
        }
    }

    //=====================以下是业务相关的功能代码============================//
    private final int REQUESTUSERREGISTER = 99;
    /**
     * Handles the reply to requestUserRegister. A message counts only when its what code equals
     * REQUESTUSERREGISTER, the code passed to requestMpaasRPCAsync, so other messages fall through
     * after the base handler has run.
     */
    private Handler handler = new NBSMTRPCResultBaseHandler(this){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == REQUESTUSERREGISTER) {
                    // Only messages accepted by MessageNullVerifyUtil are parsed; any other
                    // message produces no dialog and no registration.
                    if(MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        if (RPCResultHelper.isSuccess(jsonObject)) {
                            // The RPC data part is serialized again and parsed by fastjson into
                            // SubwayUserRegister, whose five fields are then passed to the SDK
                            // registration.
                            SubwayUserRegister subwayUserRegister = JSON.parseObject(RPCResultHelper.getRPCResultDataJSON(jsonObject, JSONObject.class).toString(), SubwayUserRegister.class);
                            userRegister(subwayUserRegister);
                        } else {
                            // A failed RPC shows its message in a dialog, and registration stops
                            // there.
                            DialogsHelper.showEnsureDialog(SubwayAuthorityActivity.this, RPCResultHelper.getRPCResultMsgString(jsonObject), null, null);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Flags the add-bank page as the first subway opening; the pay-way page passes false for the
     * same extra.
     */
    private void openAddBankPage() {
        Intent intent = new Intent(this, SubwayAddBankActivity.class);
        intent.putExtra("isFirstOpenSubway", true);
        startActivity(intent);
    }

    //请求UserRegister接口
    public void requestUserRegister() {
        // The registration-parameter RPC takes no arguments, and its reply is routed to handler
        // under REQUESTUSERREGISTER.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.subway.getRegParams",
                null,
                this,
                REQUESTUSERREGISTER,
                handler);
    }

    /**
     * Registers the user with the SDK. A failure posts a failed SUBWAYOPEN event with the error
     * code and message, then shows the message. A success records GuidUser, posts a successful
     * SUBWAYOPEN event and fetches the pay list to decide where to go next.
     */
    public void userRegister(SubwayUserRegister subwayUserRegister) {
        CommonApi.UserRegister(subwayUserRegister.userName,
                subwayUserRegister.userId,
                subwayUserRegister.certificateType,
                subwayUserRegister.certificateNo,
                subwayUserRegister.mobilePhone, new Request.onRequestFinishListener() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        EventBus.getDefault().post(new SubwayEvent(SubwayEvent.OperType.SUBWAYOPEN, false, SubwayEvent.createFailDetail(errorNo,strMsg)));
                        SubwayAuthorityActivity.this.runOnUiThread(()->{
                            DialogsHelper.showEnsureDialog(SubwayAuthorityActivity.this, strMsg, null, null);
                        });
                    }

                    @Override
                    public void onSuccess(Object data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data.toString());
                            SubwayKeyValueRecordUtil.guidUser = jsonObject.optString("GuidUser");

                            // The open event is posted before the pay list is requested, so
                            // listeners learn of the opening even when GetPayList later fails.
                            EventBus.getDefault().post(new SubwayEvent(SubwayEvent.OperType.SUBWAYOPEN, true, null));

                            CommonApi.GetPayList(new Request.onRequestFinishListener() {
                                @Override
                                public void onFailure(int errorNo, String strMsg) {
                                    SubwayAuthorityActivity.this.runOnUiThread(()->{
                                        DialogsHelper.showEnsureDialog(SubwayAuthorityActivity.this, strMsg, null, null);
                                    });
                                }

                                @Override
                                public void onSuccess(Object data) {
                                    getPlayList((JSONObject) data);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Formats the SDK reply with SubwayBankDataFormatUtil and reads its PayList array into PayCell
     * objects. With at least one pay method the page just closes. An empty list, a missing array
     * or a parse error leaves payCellList null or empty, which leads to the add-bank page before
     * closing.
     */
    public void getPlayList(Object jsonObject) {
        String resultData = SubwayBankDataFormatUtil.formatBankListData(jsonObject);
        List<PayCell> payCellList = null;
        try {
            if (!TextUtils.isEmpty(resultData)) {
                JSONObject _jsonObject = new JSONObject(resultData);
                payCellList = JSON.parseArray(_jsonObject.optJSONArray("PayList").toString(), PayCell.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (payCellList != null && payCellList.size() > 0) {
            runOnUiThread(()-> {
                SubwayAuthorityActivity.this.finish();
            });
        } else {
            runOnUiThread(()-> {
                // The add-bank page is started from this activity before it finishes, inside the
                // same UI-thread task.
                openAddBankPage();
                SubwayAuthorityActivity.this.finish();
            });
        }
    }
}
