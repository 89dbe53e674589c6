/*
 * Shows the user's avatar, nickname and real-name status above a QR identity code, on a window
 * that blocks screenshots, and keeps that code refreshed. Every RPC reply of this screen goes to
 * one handler, which tells them apart by request code. A successful QR reply draws the code and
 * schedules another request 60 seconds later. The websocket path first fetches a token and server
 * address over RPC, then connects and sends the token as an init message. The socketId in the
 * server's reply is stored and sent with every later QR request, while server pushes go to a
 * separate handler.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.nbp.repositoryi.websocket.IRequestCallback;
import com.nbp.repositoryi.websocket.Request;
import com.nbp.repositoryi.websocket.WSManager;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.NBSMTIDToken;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.QRCodeUtil;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.WebsocketPushMessageParseUtil;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.UserQr;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.baidulocation.manager.BaiduLocationManager;
import com.synelio.repository.base.component.imageview.RoundAngleImageView;
import com.synelio.repository.base.utils.ImageUtils;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.neovisionaries.ws.client.WebSocketException;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalIDcardCodeActivity extends NBSMTPageBaseActivity {

    @BindView(R.id.pageTitle)
    TextView pageTitle;
    @BindView(R.id.userIcon)
    ImageView userIcon;
    @BindView(R.id.centerUserIcon)
    RoundAngleImageView centerUserIcon;
    @BindView(R.id.login_nickname)
    TextView login_nickname;
    @BindView(R.id.login_realnamestate)
    TextView login_realnamestate;
    @BindView(R.id.idCodeImageView)
    ImageView idCodeImageView;


    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_personalidcard);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("身份码");
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays,
        // which matters because the QR code identifies the user.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * These request codes travel with each RPC and come back as msg.what, so they must stay
     * distinct for the shared handler to route replies.
     */
    private final int REQUESTNBSMTIDCODE = 0x63;
    private final int REQUESTREALNAMEINFO = 0x62;
    private final int REQUESTNBSMTIDTOKEN = 0x61;

    public void getNBSMTIDTokenForWebscoket() {
        // Takes no parameters. The reply is handled in the REQUESTNBSMTIDTOKEN branch, which
        // starts the websocket connection.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.system.askSocket", null, this, REQUESTNBSMTIDTOKEN, handler);
    }

    /**
     * The base handler's handleMessage runs first. Any exception in a branch is caught and
     * printed, so a malformed reply leaves the views as they were instead of crashing the screen.
     */
    private Handler handler = new NBSMTRPCResultBaseHandler(this) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case REQUESTNBSMTIDTOKEN:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject result = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(result)) {
                                NBSMTIDToken tokend = JSON.parseObject(RPCResultHelper.getRPCResultDataJSON(result, JSONObject.class).toString(), NBSMTIDToken.class);
                                // The token must be stored before init, because onConnected reads
                                // it to build the init message.
                                NBSMTIDWebsocketToken = tokend.token;
                                // pushHandler receives server pushes and connectionStatusListener
                                // receives connect, error and disconnect events for this
                                // connection.
                                WSManager.getInstance().init(tokend.addr, 5000, pushHandler, 3, connectionStatusListener);
                            }
                        }

                        break;
                    case REQUESTREALNAMEINFO:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject result = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(result)) {
                                JSONObject resultData = RPCResultHelper.getRPCResultDataJSON(result, JSONObject.class);
                                // optString falls back to an empty string, so a reply without
                                // realName shows only the label prefix.
                                login_realnamestate.setText("实名认证：" + resultData.optString("realName", ""));

                            } else {
                                // On failure the server's own message is shown in a dialog.
                                DialogsHelper.showEnsureDialog(PersonalIDcardCodeActivity.this, RPCResultHelper.getRPCResultMsgString(result), null, null);
                            }
                        }
                        break;

                    case REQUESTNBSMTIDCODE:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject result = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(result)) {
                                // The data field is read as a plain string and encoded as-is into
                                // the QR bitmap.
                                final String idCode = RPCResultHelper.getRPCResultDataJSON(result, String.class);
                                Bitmap bitmap = QRCodeUtil.Create2DCode(PersonalIDcardCodeActivity.this, 269, idCode, null, true);
                                idCodeImageView.setImageBitmap(bitmap);

                                // The overlay icon in the code's center uses the same stored
                                // avatar URL as the header. The default drawable is used when no
                                // URL is stored.
                                if (TextUtils.isEmpty(AppSpecializedInfoStoreManager.getUserHeadIconUrl())) {
                                    centerUserIcon.setImageResource(R.drawable.newmy_defaultusericon);
                                } else {
                                    String iconUrl = AppSpecializedInfoStoreManager.getUserHeadIconUrl();
                                    Glide.with(PersonalIDcardCodeActivity.this)
                                            .load(iconUrl)
                                            .dontAnimate()
                                            .into(centerUserIcon);
                                }

                                // keep a single pending refresh of the id code
                                handler.removeCallbacks(refreshNBSMTIdRunnable);
                                // Each successful reply re-arms the 60000 ms timer, so the code
                                // refreshes once a minute while replies succeed. A failed reply
                                // stops the cycle until a resume, a tap or a new socketId triggers
                                // another request.
                                handler.postDelayed(refreshNBSMTIdRunnable, 60000);

                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Holds the token from the askSocket reply. It stays empty until the first successful reply.
     */
    private String NBSMTIDWebsocketToken = "";

    private void connectWebsocket() {

        try {
            // Reconnects only when the connection is not already up. It disconnects first and then
            // requests a fresh token, because each connection is started from a new token reply.
            if (WSManager.getInstance().getWebSocketStatus() != WSManager.WebSocketStatus.CONNECT_SUCCESS) {
                WSManager.getInstance().disconnect();
                getNBSMTIDTokenForWebscoket();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private WSManager.ConnectionStatusListener connectionStatusListener = new WSManager.ConnectionStatusListener() {
        @Override
        public void onConnected(Map<String, List<String>> headers) {

            // The init message has the form {type, data: token}. If put throws, the error is
            // printed and the incomplete object is still sent.
            JSONObject object = new JSONObject();
            try {
                object.put("type", NBSmtConstants.NBSMTIDCODEWEBSOCKETINIT);
                object.put("data", NBSMTIDWebsocketToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            WSManager.getInstance().sendRequest(object, 5000, new IRequestCallback() {
                @Override
                public void onResponse(Request request, String response) {

                    try {
                        JSONObject result = new JSONObject(response);
                        // When the reply carries a socketId, a new QR code is requested at once so
                        // the code is tied to this socket.
                        socketId = WebsocketPushMessageParseUtil.getSocketId(result);
                        if (!TextUtils.isEmpty(socketId)) {
                            requestNBSMTIdCodeInner();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onTimeout(Request request, String message) {

                }
            });


        }

        @Override
        public void onConnectError(WebSocketException exception) {
            System.out.println(exception.toString());
        }

        @Override
        public void onDisconnected(boolean closedByClient) {
            // Only drops not caused by the client lead to a reconnect through a fresh token.
            // Disconnects closed by the client are left alone.
            if (!closedByClient) {
                WSManager.getInstance().disconnect();
                getNBSMTIDTokenForWebscoket();
            }
        }
    };

    /**
     * Stays empty until the websocket init reply arrives, so QR requests made before then send an
     * empty socketId.
     */
    private String socketId = "";
    private Handler pushHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                JSONObject socketMessage = (JSONObject) msg.obj;
                // The parse utility interprets each pushed JSON message and acts on it with this
                // activity as context.
                WebsocketPushMessageParseUtil.processPushMessageEvent(socketMessage, PersonalIDcardCodeActivity.this);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onResume() {
        // The order matters. Profile views load first, then a QR request goes out with the current
        // socketId, which may be empty, and then the socket is checked. Once the socket is ready,
        // the code is requested again with the new id.
        super.onResume();
        BaiduLocationManager.getInstance().requestLocationUpdates(handler);
        showPersonInfo();
        requestNBSMTIdCodeInner();
        connectWebsocket();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending refresh stops it from firing on a destroyed activity. The socket is
        // also closed here.
        handler.removeCallbacks(refreshNBSMTIdRunnable);
        WSManager.getInstance().disconnect();

    }

    private void showPersonInfo() {
        // The header avatar is loaded as a bitmap and rounded by ImageUtils before display.
        // Without a stored URL, the default drawable is shown.
        if (TextUtils.isEmpty(AppSpecializedInfoStoreManager.getUserHeadIconUrl())) {
            userIcon.setImageResource(R.drawable.newmy_defaultusericon);
        } else {
            String iconUrl = AppSpecializedInfoStoreManager.getUserHeadIconUrl();
            Glide.with(this)
                    .load(iconUrl)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                            Bitmap bitmap = ImageUtils.roundBitmap(resource);
                            userIcon.setImageBitmap(bitmap);

                        }
                    });
        }

        String nickname = AppSpecializedInfoStoreManager.getUserNickName();
        if (!TextUtils.isEmpty(nickname)) {
            login_nickname.setText(nickname);
        } else {
            nickname = AppSpecializedInfoStoreManager.getUserName();
            if (!TextUtils.isEmpty(nickname)) {
                // mask the middle four digits of the phone number
                nickname = nickname.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                login_nickname.setText(nickname);
            }
        }
        // Real-name details are fetched only when the stored flag says verification is active.
        // Otherwise a fixed label is shown.
        if (AppSpecializedInfoStoreManager.isRealNameActive()) {
            requestRealNameInfo();
        } else {
            login_realnamestate.setText("未实名认证");
        }
    }

    private void requestRealNameInfo() {
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.realNameInfo", null, this, REQUESTREALNAMEINFO, handler);

    }

    private Runnable refreshNBSMTIdRunnable = new Runnable() {
        @Override
        public void run() {
            requestNBSMTIdCodeInner();
        }
    };

    private void requestNBSMTIdCodeInner() {
        UserQr requestParam = new UserQr();
        requestParam.socketId = socketId;
        // Sends the current socketId, and the reply is handled in the REQUESTNBSMTIDCODE branch.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.getUserQr", requestParam, this, REQUESTNBSMTIDCODE, handler);
    }


    /**
     * A tap requests a new code immediately. A successful reply also restarts the 60-second timer,
     * because the handler removes any pending refresh first.
     */
    @OnClick(R.id.idCodeImageView)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.idCodeImageView:
                requestNBSMTIdCodeInner();
                break;
        }
    }
}
