/*
 * Lets the user change a six-digit payment password after SMS verification. On bind it sets the
 * page title, shows the stored mobile number masked, attaches a 60-second countdown to the code
 * button, and switches the three password fields to numeric password input. Clicks routed from the
 * view binding do one of three things: request an SMS code, toggle visibility of one password
 * field, or validate the form and send the update RPC. The reply arrives on the handler, which
 * closes the loading dialog and then either shows a toast and finishes the page a second later, or
 * shows the server's message in a dialog. showUI sets phoneNumber and customCountDownTimer, and
 * getSMScode later uses both, so showUI must run first.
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
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.RequestUpdateAccountPayPassword;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.gettyperequest.SendverifycodGetReq;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.component.countdowntimer.CustomCountDownTimer;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.ToastUtil;

import org.json.JSONObject;

public class ModifyAccountPayPasswordActivity extends NBSMTPageBaseActivity {

    /**
     * These fields are package-private because the view binding class in this package assigns them
     * directly. They are null until bound and again after unbind.
     */
    TextView pageTitle;
    TextView phoneNum;
    EditText smsCodeContent;
    TextView getSMScodeButton;
    EditText originalPassword;
    LinearLayout eyesArea1;
    ImageView eyesIcon1;
    EditText newPassword;
    LinearLayout eyesArea2;
    ImageView eyesIcon2;
    EditText confirmPassword;
    LinearLayout eyesArea3;
    ImageView eyesIcon3;
    Button confirmButton;

    private CustomCountDownTimer customCountDownTimer = null;

    /**
     * True means the matching field is masked. Each flag starts true to match the password input
     * type set in showUI, and onClick flips it along with the eye icon.
     */
    private boolean isHidden1 = true;
    private boolean isHidden2 = true;
    private boolean isHidden3 = true;

    /**
     * Request code sent with the update RPC and matched in the handler's switch to pick out that
     * reply.
     */
    private final int REQUESTUPDATEACCOUNTPAYPASSWORD = 99;

    /**
     * Read from the info store in showUI. The unmasked value is sent as the mobile in getSMScode,
     * while only the masked form is displayed.
     */
    private String phoneNumber;

    @Override
    protected ViewGroup onInitContentView() {
        return this.inflateViewGroup(ModifyAccountPayPasswordActivity.this , R.layout.activity_modifyaccountpaypassword);
    }

    /**
     * Runs after the views are bound, so pageTitle and the other view fields can be used here.
     */
    @Override
    protected void onFinishBindView() {
        this.pageTitle.setText("修改支付密码");
        showUI();
    }

    @Override
    protected void onDestroy() {
        // Cancels a countdown started by getSMScode before the activity is torn down. The timer is
        // null if showUI never ran.
        if (customCountDownTimer != null) {
            customCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void showUI() {
        phoneNumber = AppSpecializedInfoStoreManager.getUserMobileNumber();
        // A null or empty number leaves the phone view's layout text unchanged.
        if (!TextUtils.isEmpty(phoneNumber)) {
            // Keeps the first three and last four digits of an 11-digit run, so 13812345678
            // becomes 138****5678. A string with no such run of digits is shown unchanged.
            this.phoneNum.setText(phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }

        // 60 * 1000 ms in total with 1000 ms ticks gives one tick per second for one minute.
        customCountDownTimer = new CustomCountDownTimer(60 * 1000, 1000, this.getSMScodeButton);

        // The number class with the password variation gives each of the three fields a digit
        // keypad and masked text.
        this.originalPassword.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        this.originalPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        this.newPassword.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        this.newPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        this.confirmPassword.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        this.confirmPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    /**
     * Single click entry for the five views wired by the view binding. Any other id falls through
     * and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmButton:
                // 确定
                requestChangePayPassword();
                break;
            case R.id.getSMScodeButton:
                // 获取验证码
                getSMScode();
                break;

            case R.id.eyesArea1:
                // 眼睛1
                if (isHidden1) {
                    eyesIcon1.setImageResource(R.mipmap.eyes_open);
                    // Shows the typed digits in clear text, and the else branch restores masking.
                    // Each eye area toggles only its own field, icon and flag.
                    HideReturnsTransformationMethod hideReturnsTransformationMethod = HideReturnsTransformationMethod.getInstance();
                    originalPassword.setTransformationMethod(hideReturnsTransformationMethod);
                    isHidden1 = false;
                } else {
                    eyesIcon1.setImageResource(R.drawable.new_eyeclose);
                    PasswordTransformationMethod passwordTransformationMethod = PasswordTransformationMethod
                            .getInstance();
                    originalPassword.setTransformationMethod(passwordTransformationMethod);
                    isHidden1 = true;
                }
                break;

            case R.id.eyesArea2:
                // 眼睛2
                if (isHidden2) {
                    eyesIcon2.setImageResource(R.mipmap.eyes_open);
                    HideReturnsTransformationMethod hideReturnsTransformationMethod = HideReturnsTransformationMethod.getInstance();
                    newPassword.setTransformationMethod(hideReturnsTransformationMethod);
                    isHidden2 = false;
                } else {
                    eyesIcon2.setImageResource(R.drawable.new_eyeclose);
                    PasswordTransformationMethod passwordTransformationMethod = PasswordTransformationMethod
                            .getInstance();
                    newPassword.setTransformationMethod(passwordTransformationMethod);
                    isHidden2 = true;
                }
                break;

            case R.id.eyesArea3:
                // 眼睛3
                if (isHidden3) {
                    eyesIcon3.setImageResource(R.mipmap.eyes_open);
                    HideReturnsTransformationMethod hideReturnsTransformationMethod = HideReturnsTransformationMethod.getInstance();
                    confirmPassword.setTransformationMethod(hideReturnsTransformationMethod);
                    isHidden3 = false;
                } else {
                    eyesIcon3.setImageResource(R.drawable.new_eyeclose);
                    PasswordTransformationMethod passwordTransformationMethod = PasswordTransformationMethod
                            .getInstance();
                    confirmPassword.setTransformationMethod(passwordTransformationMethod);
                    isHidden3 = true;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a dialog, so only one problem
     * is reported per tap. Only when every check passes does it show the loading dialog and send
     * the request.
     */
    private void requestChangePayPassword() {
        // The trimmed values are used both for the checks and for the request, so leading or
        // trailing spaces never reach the RPC.
        String originalPassword = this.originalPassword.getText().toString().trim();
        String newPassword = this.newPassword.getText().toString().trim();
        String confirmPassword = this.confirmPassword.getText().toString().trim();

        if (TextUtils.isEmpty(this.smsCodeContent.getText().toString().trim())) {
            // 请输入验证码
            DialogsHelper.showEnsureDialog(this, "请输入验证码", null, null);
            return;
        }

        // matches tests the whole string, so exactly six digits pass: "123456" passes, while
        // "12345" and "1234567" fail.
        if (!originalPassword.matches("\\d{6}$")) {
            // 原始密码应为6位数字
            DialogsHelper.showEnsureDialog(this, "原密码应为6位数字", null, null);
            return;
        }

        if (!newPassword.matches("\\d{6}$")) {
            // 新密码应为6位数字
            DialogsHelper.showEnsureDialog(this, "新密码应为6位数字", null, null);
            return;
        }

        // The confirm field needs no separate format check, because equality with an already valid
        // new password implies the same six digits.
        if (!newPassword.equals(confirmPassword)) {
            DialogsHelper.showEnsureDialog(this, "两次密码不一致", null, null);
            return;
        }

        // Rejects a change that would leave the password as it is. This check runs last, after
        // both values are known to be valid.
        if (originalPassword.equals(newPassword)) {
            // 新旧密码一致，无需更改
            DialogsHelper.showEnsureDialog(this, "新旧密码一致，无需更改。", null, null);
            return;
        }

        // The loading dialog opened here is closed in the handler when the reply with this request
        // code arrives.
        this.showLoadingDialog("请稍后...");
        RequestUpdateAccountPayPassword rpcReqParam = new RequestUpdateAccountPayPassword();
        rpcReqParam.newpwd = newPassword;
        rpcReqParam.oldpwd = originalPassword;
        rpcReqParam.smsCode = this.smsCodeContent.getText().toString().trim();

        // Passing handler and REQUESTUPDATEACCOUNTPAYPASSWORD is what routes the reply into
        // handleMessage below.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.updatePayPwd", rpcReqParam, this,
                REQUESTUPDATEACCOUNTPAYPASSWORD, handler);
    }

    /**
     * This field initializer runs when the activity is constructed, so the handler exists before
     * any request can use it.
     */
    private Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            try {
                // The base handler processes the message first, and this override then acts only
                // on the update reply.
                super.handleMessage(msg);
                switch (msg.what) {
                    case REQUESTUPDATEACCOUNTPAYPASSWORD:
                        ModifyAccountPayPasswordActivity.this.cancelLoadingDialog();
                        // A message that fails this check is dropped after the dialog closes, with
                        // no feedback to the user.
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                            JSONObject jo = (JSONObject) msg.obj;
                            if (RPCResultHelper.isSuccess(jo)) {
                                ToastUtil.showToast(ModifyAccountPayPasswordActivity.this.getApplicationContext(), RPCResultHelper.getRPCResultMsgString(jo));
                                // Finishing is delayed by 1000 ms so the toast can be seen. It is
                                // posted on this same handler, so it runs on the handler's thread.
                                ModifyAccountPayPasswordActivity.this.handler.postDelayed(() -> ModifyAccountPayPasswordActivity.this.finish(), 1000);
                                ModifyAccountPayPasswordActivity.this.hiddenSoftKeyboard();
                            } else {
                                DialogsHelper.showEnsureDialog(ModifyAccountPayPasswordActivity.this,
                                        RPCResultHelper.getRPCResultMsgString(jo), null, null);
                            }
                        }
                        break;

                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void getSMScode() {
        // The countdown starts before the request is sent and whatever its outcome. This needs
        // showUI to have created the timer first.
        this.customCountDownTimer.start();
        SendverifycodGetReq sendverifycodReqParam = new SendverifycodGetReq();
        sendverifycodReqParam.mobile = this.phoneNumber;
        // No handler is passed, so nothing in this activity reacts to the reply, and a failure to
        // send the code is not shown here.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.nbcard.sendVerifyCode", sendverifycodReqParam, this, 98, null);
    }
}
