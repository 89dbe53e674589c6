/*
 * Lets the user reset the account payment password: it shows the stored mobile number masked,
 * requests an SMS verification code, checks the entered code, ID number and a six-digit password
 * typed twice, then sends them in an async RPC. showUI, run from onFinishBindView, creates the
 * 60-second countdown timer that getSMScode later starts, and onDestroy cancels it. Every bound
 * click goes through onClick. The reset response comes back on handler under
 * REQUESTRESETACCOUNTPAYPASSWORD, which closes the page one second after a success.
 */
package com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.RequestResetAccountPayPassword;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.gettyperequest.SendverifycodGetReq;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.component.countdowntimer.CustomCountDownTimer;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.NumberFormatVerifyUtil;
import com.synelio.repository.base.utils.ToastUtil;

import org.json.JSONObject;

/**
 * 重置支付密码
 */
public class ResetAccountPayPasswordActivity extends NBSMTPageBaseActivity {
    /**
     * These view fields are package-visible so ResetAccountPayPasswordActivity_ViewBinding can
     * assign them and clear them in unbind.
     */
    TextView pageTitle;// 标题
    TextView phoneNum;// 手机号
    EditText smsCodeContent;// 验证码
    TextView getSMScodeButton;// 获取验证码
    EditText idCard;// 证件号码
    EditText newPassword;// 新密码
    LinearLayout eyesArea2;
    ImageView eyesIcon2;
    EditText confirmPassword;// 新密码确认
    LinearLayout eyesArea3;
    ImageView eyesIcon3;
    Button confirmButton;// 提交

    /**
     * The timer stays null until showUI creates it, which is why onDestroy checks before
     * cancelling.
     */
    private CustomCountDownTimer customCountDownTimer = null;// 获取验证码倒计时计时器
    /**
     * Read once in showUI. The full number is sent with the verification-code request, while only
     * the masked form is displayed.
     */
    private String phoneNumber;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this,R.layout.activity_resetaccountpaypassword);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("重置支付密码");
        showUI();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no further ticks touch getSMScodeButton after the page is gone.
        // The null check covers destruction before showUI ran.
        if (customCountDownTimer != null) {
            customCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /***********************************************UI处理******************************************************/
    private void showUI(){
        phoneNumber = AppSpecializedInfoStoreManager.getUserMobileNumber();
        if(!TextUtils.isEmpty(phoneNumber)) {
            // Masks the middle four of an 11-digit run, so 12345678901 becomes 123****8901. A
            // value without 11 consecutive digits is shown unchanged.
            phoneNum.setText((phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")));
        }
        // 60000 ms total with a 1000 ms tick gives 60 ticks driving getSMScodeButton.
        customCountDownTimer =new CustomCountDownTimer(60000,1000, getSMScodeButton);

        // Both the raw and the regular input type are set to numeric password, so each field
        // starts masked with a number keypad. isHidden2 and isHidden3 start true to match this.
        newPassword.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        newPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

        confirmPassword.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        confirmPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    /***********************************************按钮调节事件******************************************************/
    private boolean isHidden2 = true;
    /**
     * Each flag tracks whether its password field is masked. A tap on the matching eye area flips
     * the flag together with the transformation method and icon.
     */
    private boolean isHidden3 = true;
    /**
     * This is the single click entry for the four views wired by the binding class. Any other id
     * falls through the switch and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getSMScodeButton:
                getSMScode();
                break;
            case R.id.eyesArea2:
                if (isHidden2) {
                    eyesIcon2.setImageResource(R.mipmap.eyes_open);
                    //选择状态显示的是隐藏密码状态，点击后变成输入状态
                    HideReturnsTransformationMethod method = HideReturnsTransformationMethod
                            .getInstance();
                    // This shows the digits as plain text while leaving the numeric input type
                    // unchanged.
                    newPassword.setTransformationMethod(method);
                    isHidden2 = false;
                } else {
                    eyesIcon2.setImageResource(R.drawable.new_eyeclose);
                    PasswordTransformationMethod method = PasswordTransformationMethod
                            .getInstance();
                    newPassword.setTransformationMethod(method);
                    isHidden2 = true;
                }
                break;
            case R.id.eyesArea3:
                if (isHidden3) {
                    eyesIcon3.setImageResource(R.mipmap.eyes_open);
                    //选择状态显示的是隐藏密码状态，点击后变成输入状态
                    HideReturnsTransformationMethod method = HideReturnsTransformationMethod
                            .getInstance();
                    confirmPassword.setTransformationMethod(method);
                    isHidden3 = false;
                } else {
                    eyesIcon3.setImageResource(R.drawable.new_eyeclose);
                    PasswordTransformationMethod method = PasswordTransformationMethod
                            .getInstance();
                    confirmPassword.setTransformationMethod(method);
                    isHidden3 = true;
                }
                break;
            case R.id.confirmButton:
                requestChangePayPassword();
                break;
        }
    }

    /***********************************************业务处理******************************************************/
    private void requestChangePayPassword() {

        // All inputs are trimmed first, so surrounding spaces neither fail the checks nor reach
        // the server.
        String idcardNo = idCard.getText().toString().trim();
        String password = newPassword.getText().toString().trim();
        String confirmPass = confirmPassword.getText().toString().trim();

        //有效性校验
        if (TextUtils.isEmpty(smsCodeContent.getText().toString().trim())) {
            // The checks run in this order, and the first failure shows a dialog and returns, so
            // invalid input never starts the loading dialog or the request.
            DialogsHelper.showEnsureDialog(this,"请输入验证码",null,null);
            return;
        }

        if (!NumberFormatVerifyUtil.isIdCardNo(idcardNo)) {
            DialogsHelper.showEnsureDialog(this,"请输入正确的证件号码",null,null);
            return;
        }

        // matches() needs the whole string to fit, so exactly six digits pass. For example, 123456
        // passes, while 12345 and 1234567 fail.
        if (!password.matches("\\d{6}$")){
            DialogsHelper.showEnsureDialog(this,"新密码应为6位数字",null,null);
            return;
        }

        // Both values are compared after trimming, so the same digits with different surrounding
        // spaces count as equal.
        if (!password.equals(confirmPass)){
            DialogsHelper.showEnsureDialog(this,"两次密码不一致",null,null);
            return;
        }

        // 提交数据
        showLoadingDialog("请稍后...");

        // The loading dialog shown above is closed by handler when this request's response
        // arrives.
        RequestResetAccountPayPassword requestResetAccountPayPassword = new RequestResetAccountPayPassword();
        requestResetAccountPayPassword.newpwd = password;
        requestResetAccountPayPassword.idCardNum = idcardNo;
        requestResetAccountPayPassword.smsCode = smsCodeContent.getText().toString().trim();

        // The response is delivered to handler with REQUESTRESETACCOUNTPAYPASSWORD as msg.what.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.resetPayPwd", requestResetAccountPayPassword, this, REQUESTRESETACCOUNTPAYPASSWORD, handler);
    }

    private void getSMScode() {
        // 启动倒计时
        customCountDownTimer.start();
        // The countdown starts before the request is sent and does not depend on its result.
        // phoneNumber is sent as read in showUI, and null is passed where the reset request passes
        // handler.
        SendverifycodGetReq sendverifycodGetReq = new SendverifycodGetReq();
        sendverifycodGetReq.mobile = phoneNumber;
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.sendVerifyCode", sendverifycodGetReq, this, REQUESTSENDVERIFYCODE, null);

    }

    /***********************************************RPC数据的接收******************************************************/
    private final int REQUESTSENDVERIFYCODE = 98;
    /**
     * These request codes come back as msg.what, letting one handler tell responses apart.
     */
    private final int REQUESTRESETACCOUNTPAYPASSWORD = 99;
    /**
     * This handler is bound to the activity through the base result handler and processes RPC
     * replies by request code.
     */
    private Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            try {
                // The base handler processes every message before the request-specific branch.
                super.handleMessage(msg);
                switch (msg.what) {
                    case REQUESTRESETACCOUNTPAYPASSWORD:
                        // The dialog is closed before the validity check, so it goes away even
                        // when the message carries nothing usable.
                        cancelLoadingDialog();
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject jsonObject = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(jsonObject)) {
                                // On success the server message is toasted, the keyboard is hidden
                                // at once, and finish is posted on this same handler to run 1000
                                // ms later.
                                ToastUtil.showToast(getApplicationContext(), RPCResultHelper.getRPCResultMsgString(jsonObject));
                                //1000毫秒后销毁该页面
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        finish();
                                    }
                                }, 1000);
                                hiddenSoftKeyboard();
                            } else {
                                // On failure the server message is shown in a dialog and the page
                                // stays open, so the user can correct the input and submit again.
                                DialogsHelper.showEnsureDialog(ResetAccountPayPasswordActivity.this,
                                        RPCResultHelper.getRPCResultMsgString(jsonObject),null,null);
                            }
                        }
                        break;

                    case REQUESTSENDVERIFYCODE:
                        // This branch does nothing. The verification-code request in getSMScode is
                        // sent with a null handler.
                        break;
                }

            } catch (Exception e) {
                // Any exception, such as an msg.obj that is not a JSONObject, is printed instead
                // of propagating out of handleMessage.
                e.printStackTrace();
            }
        }
    };
}
