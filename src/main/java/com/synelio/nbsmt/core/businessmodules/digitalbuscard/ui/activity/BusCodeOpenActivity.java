/*
 * Lets a user apply for the digital bus card after agreeing to the protocol, turning on auto-pay
 * first if it is off. Confirm runs checkRequestOpenBusCode. Once the box is checked and real-name
 * status is active, it registers greenAccountActivedListener and posts
 * CheckGreenAccountStatusEvent on EventBus. When that listener fires, it either shows a dialog
 * leading to the password popup, whose six-digit entry sends the auto-pay RPC, or calls
 * requestOpenBusCode to send the apply RPC. Both replies return on one handler, told apart by
 * request code: auto-pay success stores the flag locally, and apply success closes the page after
 * one second.
 */
package com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.constants.NBSmtConstants;
import com.synelio.nbsmt.core.businessmodules.basebusiness.entity.CheckGreenAccountStatusEvent;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.interfaces.GreenAccountActivedListener;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.basebusiness.utils.GreenAccountActivedListenerCallbackRegister;
import com.synelio.nbsmt.core.businessmodules.webview.ui.activity.NBSMTWebViewActivity;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.RequestAutoPayChange;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.RequestBusCodeQRPost;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.nbsmt.core.widgets.passworddialogview.PasswordInputDialog;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @Description 申请开通市民卡
 */
public class BusCodeOpenActivity extends NBSMTPageBaseActivity {
    @BindView(R.id.confirmButton)
    Button confirmButton;
    @BindView(R.id.protocol)
    TextView protocol;
    @BindView(R.id.pageTitle)
    TextView pageTitle;
    @BindView(R.id.protocolCheckBox)
    CheckBox protocolCheckBox;

    /**
     * Request codes are passed to requestMpaasRPCAsync and come back as msg.what, which routes
     * each reply to its case in the shared handler, so the two values must stay distinct.
     */
    private final int REQUESTAUTOPAYCHANGE = 99;
    private final int REQUESTOPENBUSCODE = 98;

    /**
     * Receives the replies of both RPCs; the base handler's handleMessage runs first, and any
     * exception thrown in the cases is printed rather than passed on.
     */
    private Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                switch (msg.what) {
                    case REQUESTOPENBUSCODE:
                         // Pairs with showLoadingDialog in requestOpenBusCode and runs before the
                         // validity check, so the dialog also closes when the reply is not usable.
                         cancelLoadingDialog();
                        if(MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                             final JSONObject responseObject = (JSONObject) msg.obj;
                            if(RPCResultHelper.isSuccess(responseObject)){
                                ToastUtil.showToast(getApplicationContext(), RPCResultHelper.getRPCResultMsgString(responseObject));
                                // Finishing is posted on the same handler with a 1000 ms delay so
                                // the success toast is shown before the page closes.
                                handler.postDelayed(()->BusCodeOpenActivity.this.finish(),1000);
                            } else{
                                DialogsHelper.showEnsureDialog(BusCodeOpenActivity.this, RPCResultHelper.getRPCResultMsgString(responseObject), null, null);
                            }
                        }
                        break;
                    case REQUESTAUTOPAYCHANGE:
                        cancelLoadingDialog();
                        if(MessageNullVerifyUtil.isEffectiveMessage(msg)){
                            final JSONObject responseObject = (JSONObject) msg.obj;
                            if(RPCResultHelper.isSuccess(responseObject)){
                                // The flag is stored so that the next time the green account
                                // listener fires, it skips the auto-pay dialog and calls
                                // requestOpenBusCode directly.
                                AppSpecializedInfoStoreManager.setAutoPayEnable(true);
                                ToastUtil.showToast(getApplicationContext(), RPCResultHelper.getRPCResultMsgString(responseObject));
                            } else{
                                DialogsHelper.showEnsureDialog(BusCodeOpenActivity.this, RPCResultHelper.getRPCResultMsgString(responseObject), null, null);
                            }
                        }
                        break;
                }
            }catch (Exception e){e.printStackTrace();}
        }
    };

    /**
     * Called back after checkRequestOpenBusCode posts CheckGreenAccountStatusEvent; the locally
     * stored auto-pay flag decides between asking for the payment password and applying straight
     * away.
     */
    private GreenAccountActivedListener greenAccountActivedListener = new GreenAccountActivedListener() {
        @Override
        public void onGetGreenAccountActived() {
            if(!AppSpecializedInfoStoreManager.getAutoPayEnable()){
                DialogsHelper.showNeedTurnOnAutoPayDialog(BusCodeOpenActivity.this, (View.OnClickListener) v -> showTurnOnAutoPayDialog());
            }else{
                requestOpenBusCode();
            }

        }
    };
    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_buscode_open);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("宁波市民通");
    }

    /**
     * protocolCheckBoxClickArea flips the check box itself, so taps on that area change the
     * agreement state just as a tap on the box would.
     */
    @OnClick({R.id.protocol,R.id.confirmButton,R.id.protocolCheckBoxClickArea})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.protocol:
                startActivity(NBSMTWebViewActivity.getOpenNBSMTWebViewActivityIntent(this, "市民卡·交通云卡开通及使用协议",
                        NBSmtConstants.DIGITALBUSCARDPOLICY));
                break;
            case R.id.confirmButton:
                checkRequestOpenBusCode();
                break;
            case R.id.protocolCheckBoxClickArea:
                protocolCheckBox.setChecked(!protocolCheckBox.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order: agreement, then real-name status, then the account check. Only
     * the last branch registers the listener and posts the event, so no request starts until both
     * earlier checks pass.
     */
    private void checkRequestOpenBusCode(){
        if(!protocolCheckBox.isChecked()){
            ToastUtil.showToast(this,"请先勾选同意协议");
        }else if(!AppSpecializedInfoStoreManager.isRealNameActive()){
            DialogsHelper.showNeedRealnameDialog(this);
            return;
        }else{
            //检测自动签约
            GreenAccountActivedListenerCallbackRegister.registerGreenAccountActivedListenerCallback(greenAccountActivedListener);
            EventBus.getDefault().post(new CheckGreenAccountStatusEvent());

        }
    }

    private void showTurnOnAutoPayDialog(){
        PasswordInputDialog passwordInputDialog = new PasswordInputDialog(this,passwordInputDialogListener);
        // 获取当前Activity中所有view的最顶层根view
        View parentView = getWindow().getDecorView();
        Rect r = new Rect();
        // 取得该Activity显示的内容(view)的rect
        parentView.getWindowVisibleDisplayFrame(r);
        int screenHeight = getWindow().getDecorView().getHeight();
        // The offset is the part of the window below the visible frame: for example, a 2000 px
        // tall decor view with a visible bottom of 1880 gives 120, so the popup is raised by 120
        // px from the bottom edge.
        int popupHeight = screenHeight - r.bottom;
        passwordInputDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, popupHeight);
    }

    private PasswordInputDialog.OnPopWindowClickListener passwordInputDialogListener = new PasswordInputDialog.OnPopWindowClickListener() {
        @Override
        public void onPasswordDialogClick(String pwd, boolean isCommit) {
            // A callback with isCommit false is ignored; only a committed entry is validated and
            // sent.
            if(isCommit){
                if(TextUtils.isEmpty(pwd)){
                    DialogsHelper.showEnsureDialog(BusCodeOpenActivity.this, "请输入支付密码", null, null);
                    return;
                }
                // matches() needs the whole string to fit, so only exactly six digits pass:
                // "123456" is accepted, while "12345" and "12a456" are rejected.
                if(!pwd.matches("\\d{6}$")){
                    DialogsHelper.showEnsureDialog(BusCodeOpenActivity.this, "支付密码为6位数字", null, null);
                    return;
                }

                RequestAutoPayChange requestAutoPayChange = new RequestAutoPayChange();
                requestAutoPayChange.payPwd = pwd;
                // autoPay "1" together with the payment password requests auto-pay to be turned
                // on, which matches the handler setting the local flag to true on success.
                requestAutoPayChange.autoPay = "1";
                NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.autoPay",
                        requestAutoPayChange, BusCodeOpenActivity.this, REQUESTAUTOPAYCHANGE, handler);
                showLoadingDialog("请稍后...");
            }

        }
    };

    /**
     * Sends an empty RequestBusCodeQRPost; the reply is handled under REQUESTOPENBUSCODE, which
     * also cancels the loading dialog shown here.
     */
    public void requestOpenBusCode(){
        RequestBusCodeQRPost requestBusCodeQRPost = new RequestBusCodeQRPost();
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.increatorApplyVirtualCard",
                requestBusCodeQRPost, this, REQUESTOPENBUSCODE, handler);
        showLoadingDialog("申请中...");
    }



}
