/*
 * Offers the extra functions of the Ningbo subway ride code. Four entries each ask the SDK for a
 * page address and open it in a web view with a fixed title, all through openFunctionUrl. A fifth
 * entry closes the ride code after a dialog. Closing calls the SDK logout, posts a SUBWAYCLOSE
 * event carrying the outcome and finishes the page only on success.
 */
package com.synelio.nbsmt.core.businessmodules.subway.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.SubwayEvent;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.webview.ui.activity.NBSMTWebViewActivity;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.selsarel.sdk.CommonApi;
import com.selsarel.sdk.util.http.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 宁波地铁乘车码的更多应用界面
 */

public class SubwayMoreActivity extends NBSMTPageBaseActivity {
    TextView pageTitle;
    @Override
    protected ViewGroup onInitContentView() {
        return  inflateViewGroup(this, R.layout.activity_subway_more);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("更多应用");
    }

    /**
     * Deduction records: the order-list reply carries the Url of the page to show. Here and in the
     * other three lookups, a failed request is only printed to standard output, and the user sees
     * no message.
     */
    public void deductionRecord(View view) {
        CommonApi.GetOrderList(new Request.onRequestFinishListener() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                System.out.println(strMsg);
            }

            @Override
            public void onSuccess(Object data) {
                openFunctionUrl(data, "扣费记录");
            }
        });
    }

    public void itinerarySupplement(View view) {
        CommonApi.GetSupplementList(new Request.onRequestFinishListener() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                System.out.println(strMsg);
            }

            @Override
            public void onSuccess(Object data) {
                openFunctionUrl(data, "行程补登");
            }
        });
    }

    public void gateClearanceRecord(View view) {
        CommonApi.GetAcrossList(new Request.onRequestFinishListener() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                System.out.println(strMsg);
            }

            @Override
            public void onSuccess(Object data) {
                openFunctionUrl(data, "过闸记录");
            }
        });
    }

    public void instructions(View view) {
        CommonApi.GetInstruction(new Request.onRequestFinishListener() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                System.out.println(strMsg);
            }

            @Override
            public void onSuccess(Object data) {
                openFunctionUrl(data, "使用说明");
            }
        });
    }

    /**
     * 打开某一功能的链接
     * @param data 含有Url字段的接口返回数据
     * @param title 页面标题
     */
    private void openFunctionUrl(Object data, String title) {
        // The whole parse runs inside runOnUiThread, so callers pass the raw SDK reply straight
        // from their callback. The data is read through toString, so a JSON object or a JSON
        // string both parse.
        runOnUiThread(()->{
            try {
                JSONObject jsonObject = new JSONObject(data.toString());
                final String Url = jsonObject.optString("Url");
                Intent intent = NBSMTWebViewActivity.getOpenNBSMTWebViewActivityIntent(SubwayMoreActivity.this, title, Url);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Shows a dialog asking whether to close the ride code, and UserLogOut runs only from the
     * click listener handed to it. A failure posts a failed SUBWAYCLOSE event with code and
     * message and shows the message; a success posts a successful event and closes this page.
     */
    public void stopSubway(View view){
        DialogsHelper.showEnsureDialog(SubwayMoreActivity.this, "是否关闭宁波地铁乘车码", null, null, null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonApi.UserLogOut(new Request.onRequestFinishListener() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        EventBus.getDefault().post(new SubwayEvent(SubwayEvent.OperType.SUBWAYCLOSE, false, SubwayEvent.createFailDetail(errorNo,strMsg)));
                        SubwayMoreActivity.this.runOnUiThread(()->{
                            DialogsHelper.showEnsureDialog(SubwayMoreActivity.this, strMsg, null, null);
                        });
                    }

                    @Override
                    public void onSuccess(Object data) {
                        EventBus.getDefault().post(new SubwayEvent(SubwayEvent.OperType.SUBWAYCLOSE, true, null));
                        SubwayMoreActivity.this.runOnUiThread(()->{
                            SubwayMoreActivity.this.finish();
                        });
                    }
                });
            }
        });
    }
}
