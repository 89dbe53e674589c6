/*
 * Shows whether the user's bike service is active and lets an active user close it. Each time the
 * screen resumes it asks the server for the state, and mHandler turns the toggle image on and
 * enables the toggle only for state "00". A tap on the enabled toggle asks for confirmation, then
 * for a payment password, and closeUserBike sends the request. On success the handler opens
 * BikeCloseResultActivity. A second later it returns RESULT_OK, which BikeManagerActivity takes as
 * the signal to finish too.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.publicbike.utils.PublicConnect;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.CloseBike;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.nbsmt.core.widgets.passworddialogview.PasswordInputDialog;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;

import org.json.JSONObject;

public class RentManagerMoreActivity extends NBSMTPageBaseActivity{

    @BindView(R.id.pageTitle)
    TextView pageTitle;
    @BindView(R.id.autoPayButton)
    ImageView autoPayButton;

    /**
     * Last state string from the server. It stays null until the first reply, so taps are ignored
     * before then.
     */
    private String state;
    /**
     * Message codes that select the branch in mHandler; they only need to differ from each other
     * within this handler.
     */
    private final int BIKEUSEROPEN = 99;
    private final int CLOSEBIKE = 98;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_bike_service);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("服务");
        // The toggle stays disabled until a state reply shows the service is active, so nothing
        // can be tapped before the state is known.
        autoPayButton.setClickable(false);
        autoPayButton.setEnabled(false);
    }

    @Override
    protected void onResume() {
        // Querying in onResume rather than at bind time refreshes the toggle whenever the user
        // comes back to this screen.
        super.onResume();
        showLoadingDialog("请稍后");
        PublicConnect.BikeUserOpen(BIKEUSEROPEN, mHandler, this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.autoPayButton:
                // A tap in any other state does nothing.
                if ("00".equals(state)) {//已开通，确认后关闭
                    String mess = "每月开通关闭应用超过两次，本月将无法开通应用，确定关闭应用？";
                    DialogsHelper.showEnsureDialog(this, mess, null, null, "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showTurnOnAutoPayDialog();
                        }
                    });
                }
                break;
        }
    }

    private void showTurnOnAutoPayDialog() {
        PasswordInputDialog pwdDialog = new PasswordInputDialog(this, passwordInputDialogListener);
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int screenHeight = getWindow().getDecorView().getHeight();
        // Example: a decor view 1920 high whose visible frame ends at 1800 gives 120, the height
        // hidden below the visible area.
        int navigationBarTop = screenHeight - rect.bottom;
        //在窗口底部弹出，向上偏移出可见区域以下的高度
        pwdDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, navigationBarTop);
    }


    private Handler mHandler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            cancelLoadingDialog();
            try {
                super.handleMessage(msg);
                switch (msg.what) {
                    case BIKEUSEROPEN:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject rpcResultJSON = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(rpcResultJSON)) {
                                JSONObject jsonObject = RPCResultHelper.getRPCResultDataJSON(rpcResultJSON, JSONObject.class);
                                // getString throws when the data has no state key. The catch below
                                // then only prints the error, and the toggle keeps its current
                                // look and enabled state.
                                state = jsonObject.getString("state");
                                if ("00".equalsIgnoreCase(state)) {//已开通
                                    autoPayButton.setImageResource(R.drawable.icon_radio_on);
                                    autoPayButton.setClickable(true);
                                    autoPayButton.setEnabled(true);
                                } else {//未开通
                                    // Any state other than "00" only swaps in the off image. The
                                    // toggle keeps whatever enabled state it already had.
                                    autoPayButton.setImageResource(R.drawable.icon_radio_off);
                                }
                            }
                        }
                        break;
                    case CLOSEBIKE:
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject data = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(data)) {
                                Intent intent = new Intent();
                                intent.setClass(RentManagerMoreActivity.this,
                                        BikeCloseResultActivity.class);
                                startActivity(intent);
                                // After one second, finishSelfWithPreProcessRentMoreActivity sets
                                // RESULT_OK and finishes this screen. As a posted runnable it runs
                                // directly and does not pass through handleMessage.
                                mHandler.postDelayed(()->finishSelfWithPreProcessRentMoreActivity(), 1000);
                            } else {
                                // On failure the server's message is shown and the screen stays
                                // open.
                                DialogsHelper.showEnsureDialog(RentManagerMoreActivity.this,
                                        RPCResultHelper.getRPCResultMsgString(data), null, null);
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    private PasswordInputDialog.OnPopWindowClickListener passwordInputDialogListener = new PasswordInputDialog.OnPopWindowClickListener() {
        @Override
        public void onPasswordDialogClick(String password, boolean isConfirmClick) {
            // A cancel click sends nothing. Only a confirm shows the loading dialog and sends the
            // password.
            if(isConfirmClick){
                showLoadingDialog("请稍后");
                closeUserBike( password);
            }
        }
    };

    private void finishSelfWithPreProcessRentMoreActivity() {
        // BikeManagerActivity checks for RESULT_OK against REQUESTCLOSEBIKE to close itself as
        // well.
        setResult(RESULT_OK,new Intent());
        finish();
    }

    private void closeUserBike(String payPwd) {
        CloseBike closeBike = new CloseBike();
        closeBike.payPwd = payPwd;
        // The reply comes back to mHandler with what set to CLOSEBIKE, where the loading dialog
        // shown by the password listener is dismissed.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.bike.closeBike",
                closeBike, RentManagerMoreActivity.this,
                CLOSEBIKE ,mHandler);
    }

}
