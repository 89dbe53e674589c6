/*
 * Drives a three-tab screen that shows a bus payment QR code, an identity QR code and a subway QR
 * code, switching tabs in onClick through the isInBuscodeUI and isInSubwayUI flags. Server calls
 * go through NetworkRequestManager with numeric request codes, and their results come back to one
 * handler, whose switch on msg.what renders each result. Subway calls go through the CommonApi
 * SDK, whose callbacks move to the UI thread before touching views. Each QR code refreshes itself
 * on a timer posted to that handler: 60 seconds for the bus and identity codes and 250 seconds for
 * the subway code. The identity code also needs a websocket: a token request, a WSManager
 * connection and a handshake that yields the socketId sent with later code requests.
 */
package com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.nbp.repositoryi.websocket.IRequestCallback;
import com.nbp.repositoryi.websocket.Request;
import com.nbp.repositoryi.websocket.WSManager;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.adreporter.ADReportHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.appforward.InnerAppForwardHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.BannerInfoBean;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.NBSMTIDToken;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.SubwayEvent;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.SubwayInitParmas;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.ClutteredUtil;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.QRCodeUtil;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.WebsocketPushMessageParseUtil;
import com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity.AccountMainActivity;
import com.synelio.nbsmt.core.businessmodules.realnameauthentication.ui.activity.PreProcessRealNameActivity;
import com.synelio.nbsmt.core.businessmodules.subway.entity.PayCell;
import com.synelio.nbsmt.core.businessmodules.subway.entity.SubwayQRCodeCellList;
import com.synelio.nbsmt.core.businessmodules.subway.ui.activity.SubwayAuthorityActivity;
import com.synelio.nbsmt.core.businessmodules.subway.ui.activity.SubwayMoreActivity;
import com.synelio.nbsmt.core.businessmodules.subway.ui.activity.SubwayPayWaySelectActivity;
import com.synelio.nbsmt.core.businessmodules.subway.util.SubwayBankDataFormatUtil;
import com.synelio.nbsmt.core.businessmodules.subway.util.SubwayKeyValueRecordUtil;
import com.synelio.nbsmt.core.businessmodules.webview.ui.activity.NBSMTWebViewActivity;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.RequestBannerType;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.RequestBusCodeQRPost;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.UserQr;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.baidulocation.manager.BaiduLocationManager;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.neovisionaries.ws.client.WebSocketException;
import com.selsarel.sdk.CommonApi;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusCodeMainActivity extends NBSMTPageBaseActivity {

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_buscodemain);
    }

    @Override
    protected void onFinishBindView() {
        mockStatusBar(headPlaceHolder);
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays, which
        // covers every QR code this screen renders.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // The subway function links and the SDK initialisation only happen when isSubwayEnable is
        // true at bind time; the subway QR flow in onClick does not check this flag.
        if (isSubwayEnable) {
            initSubwayFunctionText();
            requestSubwayInitParams();
        }
    }

    /**
     * Request codes are passed to requestMpaasRPCAsync and come back as msg.what in handler, so
     * each one must stay distinct from the others in this block.
     */
    private final int REQUESTBUSCODEQR = 98;  //获取公交二维码
    private final int QUERYACCOUTMONY = 97;  //获取账户余额
    private final int REQUESTAD = 96;  //请求广告信息
    /**
     * Throttle for bus code requests: requestBusCodeQR clears it, and it is set again two seconds
     * after a response, in onResume, or when handler catches an exception.
     */
    private boolean isCanRequestBusCodeQR = true;

    private final int REQUESTNBSMTIDCODEUSELINK = 95; //primary mean , request NBSMTID  introduce link
    private final int REQUESTNBSMTIDCODE = 94; //request NBSMTID code
    private final int REQUESTNBSMTIDTOKEN = 93; //request websocket  token
    private final int REQUESTINITSUBWAY = 92; //request subway  init params
    /**
     * Empty until the websocket handshake in connectionStatusListener returns an id;
     * requestNBSMTIdCodeInner sends whatever value it holds at call time.
     */
    private String socketId = "";

    /**
     * Set once the real-name check passes in requestNBSMTIdCode, so onResume asks for the identity
     * code again only after the user has reached that tab with real-name active.
     */
    private boolean isRequestedNBSMTID = false;

    /**
     * Filled from the REQUESTNBSMTIDTOKEN response and sent as the data field of the init message
     * in onConnected.
     */
    private String NBSMTIDWebsocketToken = "";

    /**
     * Sends no parameters; the response is handled under REQUESTINITSUBWAY, which parses it and
     * passes it to initSubway.
     */
    private void requestSubwayInitParams(){  //获取地铁初始化参数的信息
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.subway.getInitParams" ,  null , this , REQUESTINITSUBWAY , handler);
    }

    /**
     * Hands the server-provided appId, userId, appScheme and sign to the SDK; on success the
     * AccessToken field of the SDK result is stored in the shared static
     * SubwayKeyValueRecordUtil.accessToken.
     */
    private void initSubway(SubwayInitParmas parmas){
        CommonApi.InitSDK(parmas.appId, parmas.userId, parmas.appScheme, parmas.sign, new com.selsarel.sdk.util.http.Request.onRequestFinishListener() {
            @Override
            public void onFailure(int i, String s) {
             System.out.println(i);
            }

            @Override
            public void onSuccess(Object o) {
                try{
                    // optString yields an empty string when AccessToken is absent; a result that
                    // is not valid JSON throws, is caught below, and leaves the previous token in
                    // place.
                    SubwayKeyValueRecordUtil.accessToken = new JSONObject(o.toString()).optString("AccessToken");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Maps a link label to an SDK query; each query's success opens the returned Url in a web view
     * titled with the same label, "更多" opens SubwayMoreActivity directly, and any other label does
     * nothing.
     */
    public void doSubwayFunction(String name){
        //name (扣费记录 补登 过闸 使用说明 更多)
        if ("扣费记录".equals(name)){
            CommonApi.GetOrderList(new com.selsarel.sdk.util.http.Request.onRequestFinishListener() {
                @Override
                public void onFailure(int i, String s) {
                System.out.println(s);
                }

                @Override
                public void onSuccess(Object o) {
                    openFunctionUrl(o, "扣费记录");
                }
            });

        }else if ("行程补登".equals(name)){
            CommonApi.GetSupplementList(new com.selsarel.sdk.util.http.Request.onRequestFinishListener() {
                @Override
                public void onFailure(int i, String s) {
                    System.out.println(s);
                }

                @Override
                public void onSuccess(Object o) {
                    openFunctionUrl(o, "行程补登");
                }
            });

        }else if ("过闸记录".equals(name)){
            CommonApi.GetAcrossList(new com.selsarel.sdk.util.http.Request.onRequestFinishListener() {
                @Override
                public void onFailure(int i, String s) {
                    System.out.println(s);
                }

                @Override
                public void onSuccess(Object o) {
                  openFunctionUrl(o, "过闸记录");
                }
            });

        }else if ("使用说明".equals(name)){
            CommonApi.GetInstruction(new com.selsarel.sdk.util.http.Request.onRequestFinishListener() {
                @Override
                public void onFailure(int i, String s) {
                    System.out.println(s);
                }

                @Override
                public void onSuccess(Object o) {
                    openFunctionUrl(o, "使用说明");
                }
            });
        }else if ("更多".equals(name)){
            startActivity(new Intent(this, SubwayMoreActivity.class));
        }
    }

    /**
     * The web view is started from runOnUiThread, so this method can be called straight from an
     * SDK callback; a missing Url field gives an empty string, and non-JSON input is caught and
     * nothing opens.
     */
    private void openFunctionUrl(Object o, String title){
        runOnUiThread(()->{
            try {
                JSONObject jsonObject = new JSONObject(o.toString());
                String url = jsonObject.optString("Url");
                startActivity(NBSMTWebViewActivity.getOpenNBSMTWebViewActivityIntent(this, title, url));
            }catch (Exception e){
                e.printStackTrace();
            }

        });
    }

    /**
     * Builds one text line with a separate clickable span per subway function, each span calling
     * doSubwayFunction with its label.
     */
    private void initSubwayFunctionText(){
        String sourceString = "扣费记录｜行程补登｜过闸记录｜使用说明   更多";
        SpannableString functionText = new SpannableString(sourceString);
        // Each onClick sets the highlight color to transparent so the tapped span shows no
        // selection background, and updateDrawState draws the span in blue_text without an
        // underline or shadow.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                TextView textView = (TextView) widget;
                textView.setHighlightColor(
                        ContextCompat.getColor(BusCodeMainActivity.this, android.R.color.transparent));
                doSubwayFunction("扣费记录");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(BusCodeMainActivity.this, R.color.blue_text));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                TextView textView = (TextView) widget;
                textView.setHighlightColor(
                        ContextCompat.getColor(BusCodeMainActivity.this, android.R.color.transparent));
                doSubwayFunction("行程补登");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(BusCodeMainActivity.this, R.color.blue_text));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                TextView textView = (TextView) widget;
                textView.setHighlightColor(
                        ContextCompat.getColor(BusCodeMainActivity.this, android.R.color.transparent));
                doSubwayFunction("过闸记录");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(BusCodeMainActivity.this, R.color.blue_text));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        ClickableSpan clickableSpan4 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                TextView textView = (TextView) widget;
                textView.setHighlightColor(
                        ContextCompat.getColor(BusCodeMainActivity.this, android.R.color.transparent));
                doSubwayFunction("使用说明");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(BusCodeMainActivity.this, R.color.blue_text));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        // Same as the other spans except that the "更多" link is drawn in its own fixed color rather
        // than blue_text.
        ClickableSpan clickableSpan5 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                TextView textView = (TextView) widget;
                textView.setHighlightColor(
                        ContextCompat.getColor(BusCodeMainActivity.this, android.R.color.transparent));
                doSubwayFunction("更多");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#9931baf7"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        // Offsets are character indexes into sourceString: 0–4 covers 扣费记录, 5–9 行程补登, 10–14 过闸记录,
        // 15–19 使用说明, skipping each ｜ at 4, 9 and 14; the three spaces at 19–21 are skipped so
        // 22–24 covers 更多. Changing the text requires recomputing these.
        functionText.setSpan(clickableSpan1, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        functionText.setSpan(clickableSpan2, 5, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        functionText.setSpan(clickableSpan3, 10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        functionText.setSpan(clickableSpan4, 15, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        functionText.setSpan(clickableSpan5, 22, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        subwayFunctionText.setText(functionText);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // links would not respond.
        subwayFunctionText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The account balance is always queried, even when the throttle makes requestBusCodeQR skip
     * the QR request and only set the wait hint.
     */
    private void refreshBusCodeQRandAccountMoney(){

        requestBusCodeQR();
        queryAccountMoney();
    }

    /**
     * Only when the socket is not in CONNECT_SUCCESS does it drop the old connection and fetch a
     * new token; the connection itself is opened later in the REQUESTNBSMTIDTOKEN branch of
     * handler.
     */
    private void connectWebsocket(){
        try {
            if (WSManager.getInstance().getWebSocketStatus() != WSManager.WebSocketStatus.CONNECT_SUCCESS){
                WSManager.getInstance().disconnect();
                getNBSMTIDTokenForWebscoket();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reopens the bus code throttle, then refreshes whichever content belongs to the current tab;
     * the banner and the identity code link text are requested on every resume regardless of tab.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isCanRequestBusCodeQR = true;
        // handler is passed as the target for location updates.
        BaiduLocationManager.getInstance().requestLocationUpdates(handler);
        if (isInBuscodeUI) {
            refreshBusCodeQRandAccountMoney();
        }
        requestBackgroundAD();
        if (isRequestedNBSMTID){
            requestNBSMTIdCode();
        }
        requestNBSMTIdCodeUseLink();
        if (isInSubwayUI){
            getSubwayQRCode();
        }
    }

    /**
     * Removes all four timer runnables so none fires on the destroyed activity, then closes the
     * shared websocket.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(setCanRequestBusCodeQRRunnable);
        handler.removeCallbacks(refreshBusCodeQRandAccountMoneyRunnable);
        handler.removeCallbacks(refreshNBSMTIdRunnable);
        handler.removeCallbacks(refreshSubwayCodeRunnable);
        WSManager.getInstance().disconnect();
    }

    /**
     * Only the subway timer is removed here; the 60-second bus and identity timers keep running
     * until onDestroy.
     */
    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(refreshSubwayCodeRunnable);
    }
    @Override
    public boolean isHiddenDefaultHead() {
        return true;
    }

    /**
     * When the throttle is closed no request is sent and the tip text asks the user to refresh
     * later; otherwise the flag is cleared before sending so a second tap cannot send a duplicate.
     */
    private void requestBusCodeQR(){
        if (isCanRequestBusCodeQR) {
            isCanRequestBusCodeQR = false;
            requestBusCodeQRInner();
        }else {
            buscodeTipInfo.setText("请稍后刷新");
        }
    }

    /**
     * Posted two seconds after each bus code response; reopens the throttle and restores the hint
     * that tapping the code refreshes the page.
     */
    private Runnable setCanRequestBusCodeQRRunnable = new Runnable() {
        @Override
        public void run() {
            isCanRequestBusCodeQR = true;
            buscodeTipInfo.setText("可点击二维码刷新页面");
        }
    };

    /**
     * Posted 60 seconds after a successful bus code response; it goes through the throttled path,
     * so it sends nothing if the throttle is closed when it fires.
     */
    private Runnable refreshBusCodeQRandAccountMoneyRunnable = new Runnable() {
        @Override
        public void run() {
            refreshBusCodeQRandAccountMoney();
        }
    };

    /**
     * Checks isInSubwayUI when it fires, so after the user leaves the subway tab the next tick
     * fetches nothing and the 250-second chain stops.
     */
    private Runnable refreshSubwayCodeRunnable = new Runnable(){
        @Override
        public void run(){
            if (isInSubwayUI){
                getSubwayQRCode();
            }
        }
    };

    /**
     * Sends an empty RequestBusCodeQRPost; the result is rendered in the REQUESTBUSCODEQR branch
     * of handler.
     */
    private void requestBusCodeQRInner(){
        RequestBusCodeQRPost busCodeQRPost = new RequestBusCodeQRPost();
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.increatorCreateQcode" ,  busCodeQRPost , this , REQUESTBUSCODEQR , handler);
    }

    private void queryAccountMoney(){
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.greenAccountAmt" ,  null , this , QUERYACCOUTMONY , handler);
    }

    /**
     * The banner type "digitalBusCard" selects the banner for this page; the REQUESTAD branch
     * applies its first entry as the page background.
     */
    private void requestBackgroundAD(){
        RequestBannerType requestBannerType = new RequestBannerType();
        requestBannerType.type = "digitalBusCard";
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.advert.getBanner" ,  requestBannerType , this , REQUESTAD , handler);
    }

    /**
     * One handler receives every RPC result of this page, keyed by the request codes above, and it
     * also runs the posted timer runnables, so all view updates here happen on its thread.
     */
    private Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            // The base handler processes the message first; the switch below then reads msg.obj as
            // the JSON result.
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case REQUESTBUSCODEQR:
                        // The loading dialog is dismissed before the validity check, so it closes
                        // even for a message that is not effective.
                        cancelLoadingDialog();
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject result = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(result)) {
                                JSONObject rpcResultDataJSON = RPCResultHelper.getRPCResultDataJSON(result, JSONObject.class);
                                showBusCodeActivedUI();
                                // At this point the throttle is still closed by the request that
                                // produced this response, so this call only shows the wait hint
                                // and queries the balance; the hint is replaced by "已刷新" a few
                                // lines below.
                                refreshBusCodeQRandAccountMoney();
                                String healthTip = rpcResultDataJSON.optString("healthTip", "");
                                if (TextUtils.isEmpty(healthTip)) {
                                    healthTipContainer.setVisibility(View.GONE);
                                } else {
                                    healthTipContainer.setVisibility(View.VISIBLE);
                                    healthTipContent.setText(healthTip);
                                    // The server's healthUpdateTime is used when present;
                                    // otherwise the text is "更新于" followed by the current date and
                                    // time from ClutteredUtil.
                                    healthUpdateTime.setText(rpcResultDataJSON.optString("healthUpdateTime", "更新于" + ClutteredUtil.getNowDateTimeString()));
                                }
                                // Renders the qrcode string at size 240, passing healthColor,
                                // which is null when the field is absent because optString is
                                // given null as its default.
                                Bitmap bitmap = QRCodeUtil.Create2DCode(BusCodeMainActivity.this, 240, rpcResultDataJSON.optString("qrcode"), rpcResultDataJSON.optString("healthColor", null), false);
                                busCodeQRImageView.setImageBitmap(bitmap);
                                // Removing before posting keeps at most one 60-second refresh
                                // pending, however many successful responses arrive.
                                handler.removeCallbacks(refreshBusCodeQRandAccountMoneyRunnable);
                                handler.postDelayed(refreshBusCodeQRandAccountMoneyRunnable, 1000 * 60);
                            } else {
                                String rpcResultCodeString = RPCResultHelper.getRPCResultCodeString(result);
                                // Result code 9720 shows the activation container instead of the
                                // code; every other failure keeps the activated layout, refreshes
                                // the balance and shows the server message in a dialog.
                                if ("9720".equalsIgnoreCase(rpcResultCodeString)) {
                                    showNeedBusCodeActiveUI();
                                } else {
                                    showBusCodeActivedUI();
                                    queryAccountMoney();
                                    // For code 9921 the dialog gets an extra "去充值" button that
                                    // forwards to the inner app id "-3"; all other codes get a
                                    // plain dialog with the server message.
                                    if ("9921".equalsIgnoreCase(rpcResultCodeString)) {  //go to charge
                                        DialogsHelper.showEnsureDialog(BusCodeMainActivity.this, RPCResultHelper.getRPCResultMsgString(result), null, null, "去充值", (view) -> {
                                            InnerAppForwardHelper.getInstance().requestForwardApp("-3", null, BusCodeMainActivity.this);
                                        });
                                    } else {
                                        DialogsHelper.showEnsureDialog(BusCodeMainActivity.this, RPCResultHelper.getRPCResultMsgString(result), null, null);
                                    }
                                }
                            }
                            // Runs for both success and failure of an effective message; if the
                            // message is not effective, the two-second reopen is never posted and
                            // the throttle stays closed until onResume or an exception reopens it.
                            buscodeTipInfo.setText("已刷新");
                            handler.postDelayed(setCanRequestBusCodeQRRunnable, 2000);
                        }
                        break;
                    case QUERYACCOUTMONY:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject result = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(result)) {
                                JSONObject rpcResultCode = RPCResultHelper.getRPCResultDataJSON(result, JSONObject.class);
                                String amt = rpcResultCode.optString("amt", "");
                                if (!TextUtils.isEmpty(amt)) {
                                    // The amount is divided by 100 and shown with two decimals,
                                    // e.g. "1234" → 12.34 → "12.34"; a non-numeric amt throws,
                                    // which the outer catch swallows, leaving the previous balance
                                    // shown.
                                    Float amtFloat = Float.parseFloat(amt) / 100f;
                                    accountMoney.setText(String.format("%.2f", amtFloat));
                                }
                            }

                        }
                        break;
                    case REQUESTAD:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject result = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(result)) {
                                // fastjson maps the data array into BannerInfoBean objects; only
                                // the first one is used, and an empty array throws at get(0),
                                // which the outer catch absorbs without changing the background.
                                List<BannerInfoBean> bannerInfoBeans = JSON.parseObject(RPCResultHelper.getRPCResultDataJSON(result, JSONArray.class).toString(), new TypeReference<List<BannerInfoBean>>() {
                                });
                                // A null first entry or an unsuccessful result restores the
                                // default background and removes both ad click listeners.
                                BannerInfoBean bannerInfoBean = bannerInfoBeans.get(0);
                                if (bannerInfoBean != null) {
                                    Glide.with(BusCodeMainActivity.this).load(bannerInfoBean.picUrl).into(backgroundADImage);
                                    backgroundADImage.setOnClickListener(getOnADClickListener(bannerInfoBean));
                                    contentArea.setOnClickListener(getOnADClickListener(bannerInfoBean));
                                } else {
                                    backgroundADImage.setOnClickListener(null);
                                    contentArea.setOnClickListener(null);
                                    backgroundADImage.setImageResource(R.drawable.bg_buscodemain);
                                }
                            } else {
                                backgroundADImage.setOnClickListener(null);
                                contentArea.setOnClickListener(null);
                                backgroundADImage.setImageResource(R.drawable.bg_buscodemain);
                            }
                        }

                        break;
                    case REQUESTNBSMTIDCODEUSELINK:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject result = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(result)) {
                                JSONObject rpcResultCode = RPCResultHelper.getRPCResultDataJSON(result, JSONObject.class);
                                String mInnerAppId = rpcResultCode.optString("innerAppId", "");
                                String mH5Info = rpcResultCode.optString("h5Info", "");
                                String title = rpcResultCode.optString("title", "");
                                if (TextUtils.isEmpty(title)) {
                                    NBSMTIdCodeTipUIContainer.setVisibility(View.GONE);
                                } else {
                                    NBSMTIdCodeTipUIContainer.setVisibility(View.VISIBLE);
                                    NBSMTIdCodeUseLink.setText(title);
                                    NBSMTIdCodeUseLink.setOnClickListener(getNBSMTIdCodeUseLinkClickListener(mInnerAppId, mH5Info));
                                }
                            }
                        }

                        break;
                    case REQUESTNBSMTIDCODE:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject result = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(result)) {
                                // The data field is read as a plain string and rendered as a
                                // 240-size code with no color; success also switches to the
                                // activated identity layout and restarts the 60-second refresh.
                                String rpcResultCode = RPCResultHelper.getRPCResultDataJSON(result, String.class);
                                Bitmap bitmap = QRCodeUtil.Create2DCode(BusCodeMainActivity.this, 240, rpcResultCode, null, true);
                                NBSMTIdCodeQRImageView.setImageBitmap(bitmap);
                                showNBSMTIdCodeActivedUI();
                                handler.removeCallbacks(refreshNBSMTIdRunnable);
                                handler.postDelayed(refreshNBSMTIdRunnable, 1000 * 60);
                            }
                        }

                        break;
                    case REQUESTNBSMTIDTOKEN:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject result = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(result)) {
                                // The token is kept for the handshake in onConnected, and addr is
                                // the websocket address passed to WSManager.init together with
                                // pushHandler and connectionStatusListener.
                                NBSMTIDToken token = JSON.parseObject(RPCResultHelper.getRPCResultDataJSON(result, JSONObject.class).toString(), NBSMTIDToken.class);
                                NBSMTIDWebsocketToken = token.token;
                                WSManager.getInstance().init(token.addr, 5000,  pushHandler, 3, connectionStatusListener);
                            }
                        }

                        break;
                    case REQUESTINITSUBWAY:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject result = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(result)) {
                                // The parsed parameters feed initSubway, which initialises the
                                // subway SDK.
                                SubwayInitParmas parmas = JSON.parseObject(RPCResultHelper.getRPCResultDataJSON(result, JSONObject.class).toString(), SubwayInitParmas.class);
                                initSubway(parmas);
                            }
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // Reopening the bus code throttle here keeps a parsing failure in any branch from
                // leaving the bus code unrefreshable until the next resume.
                e.printStackTrace();
                isCanRequestBusCodeQR = true;
            }
        }
    };

    /**
     * Each click first reports the banner mId, then forwards to the banner's inner app, passing
     * h5Info parsed as JSON when non-empty or null otherwise; a JSON error is caught after the
     * report has already been sent.
     */
    private View.OnClickListener getOnADClickListener(BannerInfoBean bannerInfoBean) {
        return (view) -> {
            try {
                ADReportHelper.getInstance().reportADClickEvent(bannerInfoBean.mId , this);
                InnerAppForwardHelper.getInstance().requestForwardApp(bannerInfoBean.innerAppId, !TextUtils.isEmpty(bannerInfoBean.h5Info) ? new JSONObject(bannerInfoBean.h5Info) : null, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
    }

    /**
     * Created during field initialisation with the no-argument constructor, so it is tied to the
     * looper of the thread that builds the activity; every push message is assumed to carry a
     * JSONObject and goes to WebsocketPushMessageParseUtil.
     */
    private Handler pushHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                WebsocketPushMessageParseUtil.processPushMessageEvent((JSONObject) msg.obj , BusCodeMainActivity.this);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    /**
     * After each connection it sends an init message carrying the stored token; a response with a
     * non-empty socketId triggers an identity code request that includes that id.
     */
    private WSManager.ConnectionStatusListener connectionStatusListener = new WSManager.ConnectionStatusListener() {
        @Override
        public void onConnected(Map<String, List<String>> map) {
            JSONObject jsonObject = new JSONObject();
            try {
                // If building the message fails, the exception is only printed and a message with
                // whatever fields were set is still sent.
                jsonObject.put("type", NBSmtConstants.NBSMTIDCODEWEBSOCKETINIT);
                jsonObject.put("data", NBSMTIDWebsocketToken);
            }catch (JSONException e){
                e.printStackTrace();
            }

            WSManager.getInstance().sendRequest(jsonObject, 5000, new IRequestCallback() {
                @Override
                public void onResponse(Request request, String s) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(s);
                        BusCodeMainActivity.this.socketId = WebsocketPushMessageParseUtil.getSocketId(jsonObject1);
                        if (!TextUtils.isEmpty(BusCodeMainActivity.this.socketId)){
                            requestNBSMTIdCodeInner();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                // A timed-out handshake does nothing, so socketId keeps its previous value and no
                // identity code request follows from it.
                @Override
                public void onTimeout(Request request, String s) {

                }
            });
        }

        @Override
        public void onConnectError(WebSocketException e) {
            System.out.println(e.toString());
        }

        // A disconnect that the server did not initiate triggers a full reconnect through a fresh
        // token request; a server-side close is left as is.
        @Override
        public void onDisconnected(boolean closedByServer) {
            if (!closedByServer){
                WSManager.getInstance().disconnect();
                getNBSMTIDTokenForWebscoket();
            }
        }
    };

    @Override
    protected boolean isMockStatusBar() {
        return false;
    }

    /**
     * Containers toggled by the show methods below: each feature has a "need activation" container
     * and an "activated" container, and the subway one holds separate success and unpaid views.
     */
    LinearLayout busCodeActivedUIContainer , codeSuccessViewContainer , codeUnPayViewContainer , subwayActivedUIContainer ,
            needNBSMTIDActiveUIContainer  , NBSMTIDActivedUIContainer , needSubwayActiveUIContainer , NBSMTIdCodeTipUIContainer;
    ImageView busCodeImage , NBSMTIDImage , subwayImage  ;   //切换到 码交互  smtid码交互 subway交互 图标
    LinearLayout switchToBusCodeButton , switchToNBSMTIDButton , switchToSubwayButton ,addBankButton ;   ///切换到码交互  smtid码交互 subway交互
    TextView masterBankInfo, NBSMTIdCodeUseLink ,  subwayFunctionText, healthTipContent , healthUpdateTime;
    TextView activeBusCodeButton , activeNBSMTIDButton , activeSubwayButton ,
            openLineButton , pageRightTextButton1 , buscodeTitle;
    LinearLayout contentArea , healthTipContainer;//根内容区域
    RelativeLayout buscodeViewContainer  , subwayViewContainer , nbsmtIDViewContainer;

    LinearLayout needBusCodeActiveUIContainer;
    TextView accountMoney;  //账户余额
    TextView buscodeTipInfo;
    ImageView busCodeQRImageView;

    ImageView NBSMTIdCodeQRImageView;

    ImageView subwayQRImageView;
    View headPlaceHolder;  //顶部栏 占位view
    ImageView backgroundADImage;

    /**
     * Hides the management button and disables the title, so a user without an activated bus code
     * cannot open BusCodeManageActivity from either.
     */
    private void showNeedBusCodeActiveUI(){
        needBusCodeActiveUIContainer.setVisibility(View.VISIBLE);
        busCodeActivedUIContainer.setVisibility(View.GONE);
        pageRightTextButton1.setVisibility(View.GONE);
        buscodeTitle.setEnabled(false);
        buscodeTitle.setClickable(false);
    }

    /**
     * The management button is shown only when the bus code tab is current, because the identity
     * and subway tabs hide it when selected.
     */
    private void showBusCodeActivedUI(){
        busCodeActivedUIContainer.setVisibility(View.VISIBLE);
        needBusCodeActiveUIContainer.setVisibility(View.GONE);
        if (isInBuscodeUI) {
            pageRightTextButton1.setVisibility(View.VISIBLE);
        }
        buscodeTitle.setEnabled(true);
        buscodeTitle.setClickable(true);
    }

    /**
     * Posted 60 seconds after each identity code response; it skips the real-name check and the
     * websocket check and requests with the current socketId.
     */
    private Runnable refreshNBSMTIdRunnable = new Runnable() {
        @Override
        public void run() {
            requestNBSMTIdCodeInner();
        }
    };

    /**
     * Each of these three methods sets the subway containers to one of three states: activation
     * needed, a valid code, or an unpaid order blocking the code.
     */
    private void showNeedSubwayActiveUI(){
        needSubwayActiveUIContainer.setVisibility(View.VISIBLE);
        subwayActivedUIContainer.setVisibility(View.GONE);
    }

    private void showSubwayActivedUIWhenSubwayCodeSuccess(){
        needSubwayActiveUIContainer.setVisibility(View.GONE);
        subwayActivedUIContainer.setVisibility(View.VISIBLE);
        codeSuccessViewContainer.setVisibility(View.VISIBLE);
        codeUnPayViewContainer.setVisibility(View.GONE);
    }

    private void showSubwayActivedUIWhenUnPay(){
        needSubwayActiveUIContainer.setVisibility(View.GONE);
        subwayActivedUIContainer.setVisibility(View.VISIBLE);
        codeSuccessViewContainer.setVisibility(View.GONE);
        codeUnPayViewContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The bus code tab is current at start; the identity tab is current when both flags are false,
     * and only the tab cases in onClick change them.
     */
    private boolean isInBuscodeUI = true;
    private boolean isInSubwayUI = false;
    private boolean isSubwayEnable = false;

    /**
     * Dispatches by view id; each tab case swaps the three icons and containers, updates the tab
     * flags and starts the refresh for the newly shown tab.
     */
    public void onClick(View v){
        switch (v.getId()){
            case R.id.pageBack:
                finish();
                break;
            case R.id.switchToBusCodeButton:
                isInBuscodeUI = true;
                isInSubwayUI = false;
                busCodeImage.setImageResource(R.drawable.new_tradecardicon_selected);
                NBSMTIDImage.setImageResource(R.drawable.new_idcode_unselected);
                subwayImage.setImageResource(R.drawable.new_subway_unselected);
                buscodeViewContainer.setVisibility(View.VISIBLE);
                nbsmtIDViewContainer.setVisibility(View.GONE);
                subwayViewContainer.setVisibility(View.GONE);
                // The flag is read before the refresh because refreshBusCodeQRandAccountMoney
                // clears it when it sends a request.
                boolean busCodeSwitchRequestAllowed = isCanRequestBusCodeQR;
                refreshBusCodeQRandAccountMoney();
                if (busCodeSwitchRequestAllowed) {
                    handler.removeCallbacks(refreshBusCodeQRandAccountMoneyRunnable);
                }
                break;
            case R.id.switchToNBSMTIDButton:
                isInBuscodeUI = false;
                isInSubwayUI = false;
                NBSMTIDImage.setImageResource(R.drawable.new_idcode_selected);
                busCodeImage.setImageResource(R.drawable.new_tradecardicon_unselected);
                subwayImage.setImageResource(R.drawable.new_subway_unselected);
                buscodeViewContainer.setVisibility(View.GONE);
                subwayViewContainer.setVisibility(View.GONE);
                nbsmtIDViewContainer.setVisibility(View.VISIBLE);
                pageRightTextButton1.setVisibility(View.GONE);
                requestNBSMTIdCode();
                break;
            case R.id.switchToSubwayButton:
                isInBuscodeUI = false;
                isInSubwayUI = true;
                subwayImage.setImageResource(R.drawable.new_subway_selected);
                busCodeImage.setImageResource(R.drawable.new_tradecardicon_unselected);
                NBSMTIDImage.setImageResource(R.drawable.new_idcode_unselected);
                buscodeViewContainer.setVisibility(View.GONE);
                nbsmtIDViewContainer.setVisibility(View.GONE);
                subwayViewContainer.setVisibility(View.VISIBLE);
                pageRightTextButton1.setVisibility(View.GONE);
                handler.removeCallbacks(refreshSubwayCodeRunnable);
                getSubwayQRCode();
                break;
            case R.id.activeBusCodeButton:
                startActivity(new Intent(this, BusCodeOpenActivity.class));
                break;
            case R.id.accountMoney:
                startActivity(new Intent(this, AccountMainActivity.class));
                break;
            case R.id.busCodeQRImageView:
                boolean busCodeRequestAllowed = isCanRequestBusCodeQR;
                refreshBusCodeQRandAccountMoney();
                // Same order as the tab switch: request first, then drop the old 60-second timer,
                // so a manual tap restarts the automatic refresh interval. The timer is kept when
                // the throttle sent no request.
                if (busCodeRequestAllowed) {
                    handler.removeCallbacks(refreshBusCodeQRandAccountMoneyRunnable);
                }
                break;
            case R.id.activeSubwayButton:
                // The subway authority page opens only when real-name is active; otherwise a
                // dialog asks for real-name first.
                if (AppSpecializedInfoStoreManager.isRealNameActive()) {
                    startActivity(new Intent(this, SubwayAuthorityActivity.class));
                }else {
                    DialogsHelper.showNeedRealnameDialog(this);
                }
                break;
            case R.id.subwayQRImageView:
            case R.id.subwayIcon:
                // Removing the pending timer before the fetch keeps a manual refresh from leaving
                // two 250-second timers queued.
                handler.removeCallbacks(refreshSubwayCodeRunnable);
                getSubwayQRCode();
                break;
            case R.id.addBankButton:
                startActivity(new Intent(this, SubwayPayWaySelectActivity.class));
                break;
            case R.id.subwayUnpayButton:
                CommonApi.GetOrderList(new com.selsarel.sdk.util.http.Request.onRequestFinishListener() {
                    @Override
                    public void onFailure(int i, String s) {
                        System.out.println(s);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        openFunctionUrl(o, "扣费记录");
                    }
                });
                break;
            case R.id.healthQuestion:
                startActivity(NBSMTWebViewActivity.getOpenNBSMTWebViewActivityIntent(this, "常见问题", NBSmtConstants.DIGITALBUSCARDOFENQUESTION));
                break;
            // A tap on the identity code requests it directly, without the real-name check or the
            // websocket reconnect done in requestNBSMTIdCode.
            case R.id.NBSMTIdCodeQRImageView:
                requestNBSMTIdCodeInner();
                break;
            case R.id.activeNBSMTIDButton:
                startActivity(getForwardIntent(this, PreProcessRealNameActivity.class));
                break;
            case R.id.pageRightTextButton1:
            case R.id.buscodeTitle:
                startActivity(new Intent(this , BusCodeManageActivity.class));
                break;
            case R.id.openLineButton:
                startActivity(NBSMTWebViewActivity.getOpenNBSMTWebViewActivityIntent(this, "开通线路", NBSmtConstants.DIGITALBUSCARDOPENLINE));
                break;
        }
    }

    /**
     * Every outcome posts a SubwayEvent on the EventBus and schedules the next fetch 250 seconds
     * later (1000 × 250 ms), so the code keeps refreshing after failures too; the timer is
     * cancelled in onStop and onDestroy.
     */
    private void getSubwayQRCode(){
        CommonApi.GetQRCode(new com.selsarel.sdk.util.http.Request.onRequestFinishListener() {
            @Override
            public void onFailure(int i, String s) {
                EventBus.getDefault().post(new SubwayEvent(SubwayEvent.OperType.SUBWAYREQUESTQRCODE , false ,SubwayEvent.createFailDetail(i, s)));
                BusCodeMainActivity.this.runOnUiThread(()->{
                    // SDK error code 9031 shows the unpaid view; any other failure shows the
                    // activation container.
                    if(i==9031){
                        showSubwayActivedUIWhenUnPay();
                    }else{
                        showNeedSubwayActiveUI();
                    }
                });
                // This post runs on the callback's thread, while the success path posts from
                // inside its UI-thread block.
                handler.postDelayed(refreshSubwayCodeRunnable , (long) 1000 * 250);
            }

            @Override
            public void onSuccess(Object o) {
                // The success flag and a null detail are sent before the UI update, so subscribers
                // are notified even if rendering the code later fails.
                EventBus.getDefault().post(new SubwayEvent(SubwayEvent.OperType.SUBWAYREQUESTQRCODE , true ,null ));
                BusCodeMainActivity.this.runOnUiThread(()->{
                    showSubwayActivedUIWhenSubwayCodeSuccess();
                    showSubwayActivedUICore(o);
                    handler.postDelayed(refreshSubwayCodeRunnable , (long) 1000 * 250);
                });

            }
        });
    }

    /**
     * Renders the first QR detail and then asks the SDK for the pay list, so the bank line below
     * the code refreshes along with each code.
     */
    private void showSubwayActivedUICore(Object o){
        try {
            // The result is first parsed with org.json, then its text is mapped by fastjson onto
            // SubwayQRCodeCellList; a null result or an empty ListQRCodeDetail leaves the previous
            // image, but the pay list is still requested.
            SubwayQRCodeCellList subwayQRCodeCellList = JSON.parseObject(new JSONObject(o.toString()).toString(), SubwayQRCodeCellList.class);
            if (subwayQRCodeCellList != null
                    && subwayQRCodeCellList.ListQRCodeDetail != null
                    && subwayQRCodeCellList.ListQRCodeDetail.size() > 0) {
                String qrcodeString = subwayQRCodeCellList.ListQRCodeDetail.get(0).Content;
                // Size 220 and the icon_subwayqrcode bitmap are passed to Create2DCode together
                // with the first detail's Content.
                Bitmap bitmap = QRCodeUtil.Create2DCode(this, 220, qrcodeString, null, true, BitmapFactory.decodeResource(getResources(), R.drawable.icon_subwayqrcode));
                subwayQRImageView.setImageBitmap(bitmap);
            }
            // The pay list result is cast to org.json JSONObject before getMasterPayInfo uses it.
            CommonApi.GetPayList(new com.selsarel.sdk.util.http.Request.onRequestFinishListener() {
                @Override
                public void onFailure(int i, String s) {
                System.out.println(s);
                }

                @Override
                public void onSuccess(Object o) {
                    getMasterPayInfo((JSONObject)o);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the pay entry marked as master and shows its bank name, card name and card tail; the
     * text is set through runOnUiThread because this runs from an SDK callback.
     */
    private void getMasterPayInfo(JSONObject jsonObject){
        String bankData = SubwayBankDataFormatUtil.formatBankListData(jsonObject);
        try {
            if (!TextUtils.isEmpty(bankData)) {
                JSONObject bankJson = new JSONObject(bankData);
                // A missing PayList array makes PayList null, so toString throws and the catch
                // below leaves the bank text unchanged.
                JSONArray PayList = bankJson.optJSONArray("PayList");
                List<PayCell> payCells = JSON.parseArray(PayList.toString(), PayCell.class);
                for (PayCell payCell: payCells){
                    // Only the first entry with IsMaster equal to 1 is shown; break stops the loop
                    // there, and if none matches the text is left unchanged.
                    if (1L == payCell.IsMaster){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // For example, BankName "A", CardName "B" and EndCardCode "1234"
                                // produce "A B（尾号 1234）".
                                masterBankInfo.setText(payCell.ExtendJson.BankName + " " + payCell.ExtendJson.CardName + "（尾号 " + payCell.ExtendJson.EndCardCode + "）");
                            }
                        });
                        break;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNeedNBSMTIdCodeActiveUI(){
        needNBSMTIDActiveUIContainer.setVisibility(View.VISIBLE);
        NBSMTIDActivedUIContainer.setVisibility(View.GONE);
    }

    private void showNBSMTIdCodeActivedUI(){
        NBSMTIDActivedUIContainer.setVisibility(View.VISIBLE);
        needNBSMTIDActiveUIContainer.setVisibility(View.GONE);
    }

    /**
     * With real-name active it shows the code layout, marks the identity code as requested for
     * onResume, sends a code request with the current socketId, and starts a websocket reconnect
     * that, once connected, sends a second request with the new socketId; without real-name it
     * shows the activation layout.
     */
    private void requestNBSMTIdCode(){
        if (AppSpecializedInfoStoreManager.isRealNameActive()){
            showNBSMTIdCodeActivedUI();
            isRequestedNBSMTID = true;
            requestNBSMTIdCodeInner();
            connectWebsocket();
        }else {
            showNeedNBSMTIdCodeActiveUI();
        }
    }

    /**
     * The reply arrives under REQUESTNBSMTIDTOKEN, which stores the token and opens the websocket.
     */
    public void getNBSMTIDTokenForWebscoket(){
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.system.askSocket" ,  null , this , REQUESTNBSMTIDTOKEN , handler);
    }

    /**
     * The socketId is empty before the first handshake, so an early request goes out without a
     * live socket id.
     */
    private void requestNBSMTIdCodeInner(){
        UserQr userQr = new UserQr();
        userQr.socketId = socketId;
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.getUserQr" ,  userQr , this , REQUESTNBSMTIDCODE , handler);
    }

    /**
     * The reply sets the link title and its target; an empty title hides the whole tip container.
     */
    private void requestNBSMTIdCodeUseLink(){
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.overall.getIntroduce" ,  null , this , REQUESTNBSMTIDCODEUSELINK , handler);
    }

    /**
     * The click forwards to the given inner app id, passing h5Info parsed as JSON when non-empty,
     * or null; invalid JSON is caught and nothing is opened.
     */
    private View.OnClickListener getNBSMTIdCodeUseLinkClickListener(String mInnerAppId , String mH5Info){
        return (v)->{
            try {
                InnerAppForwardHelper.getInstance().requestForwardApp(mInnerAppId, !TextUtils.isEmpty(mH5Info) ? new JSONObject(mH5Info) : null, this);
            }catch (JSONException e){
                e.printStackTrace();
            }
        };
    }
}
