/*
 * Resets the login password by means of an SMS code. The page shows the stored user name masked.
 * The user can request a code, which starts a 60-second countdown on the button, and can toggle
 * the visibility of each password field. The code and both passwords are then validated, and an
 * async RPC sends the code together with the new password passed through MD5Util.encrypt. The
 * handler field matches replies by the MODIFYPASSWORD request code, shows the server's message as
 * a toast, and closes the page only on success; the countdown timer is created in initView and
 * cancelled in onDestroy.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.mobile.common.logging.util.MD5Util;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.ModifyPwdRequest;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.requestmodel.gettyperequest.SendverifycodGetReq;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.component.countdowntimer.CustomCountDownTimer;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.NullStringVerifyUtil;
import com.synelio.repository.base.utils.NumberFormatVerifyUtil;
import com.synelio.repository.base.utils.ToastUtil;

import org.json.JSONObject;

public class ModifyPasswordActivity extends NBSMTPageBaseActivity {
    /**
     * Request code for the modify-password RPC; handleMessage checks msg.what against it, while
     * the send-code request uses code 1 instead.
     */
    private final int MODIFYPASSWORD = 99;
    @BindView(R.id.pageTitle)
    TextView pageTitle;
    @BindView(R.id.mode_mobile)
    TextView mode_mobile;
    @BindView(R.id.smsContent)
    EditText smsContent;//验证码
    @BindView(R.id.newPwd)
    EditText newPwd;//新密码
    @BindView(R.id.crmNewPwd)
    EditText crmNewPwd;//密码确认输入框
    @BindView(R.id.get_teccode_btn)
    TextView get_teccode_btn;//获取验证码
    @BindView(R.id.img_eyes_icon1)
    ImageView img_eyes_icon1;
    @BindView(R.id.img_eyes_icon2)
    ImageView img_eyes_icon2;

    /**
     * True means newPwd is currently masked; initView masks it, and each tap on the first eye icon
     * flips this flag together with the icon and the transformation method.
     */
    private boolean isHidden1 = true;//默认是隐藏新密码区
    /**
     * Same as isHidden1, but for crmNewPwd and the second eye icon.
     */
    private boolean isHidden2 = true;//默认是隐藏确认密码区
    /**
     * Created in initView with a 60000 ms total and a 1000 ms tick on get_teccode_btn; it stays
     * null until then, which onDestroy checks.
     */
    private CustomCountDownTimer customCountDownTimer = null;

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_modifypassword);
    }

    @Override
    protected void onFinishBindView() {
        pageTitle.setText("设置/修改登录密码");
        initView();
    }

    private void initView() {
        customCountDownTimer = new CustomCountDownTimer(60000, 1000, get_teccode_btn);
        String value = AppSpecializedInfoStoreManager.getUserName();
        if (!TextUtils.isEmpty(value)) {
            // Masks the middle four of eleven consecutive digits, e.g. 13812345678 becomes
            // 138****5678; a value without such a run is shown unchanged.
            String phone = value.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            mode_mobile.setText(phone);
        }
        // Both fields start masked with the closed-eye icon, matching the initial true values of
        // isHidden1 and isHidden2.
        img_eyes_icon1.setImageResource(R.drawable.new_eyeclose);
        PasswordTransformationMethod instance1 = PasswordTransformationMethod.getInstance();
        newPwd.setTransformationMethod(instance1);
        img_eyes_icon2.setImageResource(R.drawable.new_eyeclose);
        PasswordTransformationMethod instance2 = PasswordTransformationMethod.getInstance();
        crmNewPwd.setTransformationMethod(instance2);
    }

    @OnClick({R.id.get_teccode_btn, R.id.save_pwd_btn, R.id.ll_eyes_icon1, R.id.ll_eyes_icon2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_teccode_btn:
                //获取验证码
                getSMSCodeForRePassword();
                break;
            case R.id.ll_eyes_icon1://显示/隐藏密码，点击第一个图标
                if (isHidden1) {
                    //true默认设置成隐藏，需要变为可见
                    img_eyes_icon1.setImageResource(R.mipmap.eyes_open);
                    HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                    newPwd.setTransformationMethod(method1);
                } else {
                    img_eyes_icon1.setImageResource(R.drawable.new_eyeclose);
                    PasswordTransformationMethod method2 = PasswordTransformationMethod.getInstance();
                    newPwd.setTransformationMethod(method2);
                }
                // Flipped after the branch so the next tap takes the other branch.
                isHidden1 = !isHidden1;
                break;
            case R.id.ll_eyes_icon2://显示/隐藏密码，点击第二个图标
                if (isHidden2) {
                    //true默认设置成隐藏，需要变为可见
                    img_eyes_icon2.setImageResource(R.mipmap.eyes_open);
                    HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                    crmNewPwd.setTransformationMethod(method1);
                } else {
                    img_eyes_icon2.setImageResource(R.drawable.new_eyeclose);
                    PasswordTransformationMethod method2 = PasswordTransformationMethod.getInstance();
                    crmNewPwd.setTransformationMethod(method2);
                }
                isHidden2 = !isHidden2;
                break;
            case R.id.save_pwd_btn:
                updateUserPwdBySMS();
                break;
        }
    }

    private void getSMSCodeForRePassword() {
        // The countdown starts before the request is sent, whatever the request's outcome.
        customCountDownTimer.start();
        SendverifycodGetReq setReq = new SendverifycodGetReq();
        setReq.mobile = AppSpecializedInfoStoreManager.getUserName();
        // Passed a null handler and request code 1, so this activity does no reply handling for
        // the send-code call.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.sendVerifyCode", setReq, this, 1, null);
    }

    private void updateUserPwdBySMS() {
        // Only the SMS code is trimmed; passwords are read exactly as typed, so spaces count
        // toward the length and the equality check.
        String smsContentStr = smsContent.getText().toString().trim();
        String newPwdStr = newPwd.getText().toString();
        String newPwdStr2 = crmNewPwd.getText().toString();
        if (NullStringVerifyUtil.isNullString(smsContentStr)) {
            DialogsHelper.showEnsureDialog(ModifyPasswordActivity.this, "请输入验证码", null, null);
        } else if (newPwdStr.length() < 8 || NumberFormatVerifyUtil.isExcludeOfLetterNum(newPwdStr)
                || !(NumberFormatVerifyUtil.isIncludeLetter(newPwdStr) && NumberFormatVerifyUtil.isIncludeNum(newPwdStr))) {
            DialogsHelper.showEnsureDialog(ModifyPasswordActivity.this, "密码格式要求8-12位数字+字母", null, null);
        } else if (!newPwdStr.equals(newPwdStr2)) {
            DialogsHelper.showEnsureDialog(ModifyPasswordActivity.this, "两次密码输入不一致，请检查", null, null);
        } else {
            showLoadingDialog("请稍后...");
            ModifyPwdRequest req = new ModifyPwdRequest();
            req.mobile = AppSpecializedInfoStoreManager.getUserName();
            req.smsCode = smsContentStr;
            // The request carries MD5Util.encrypt of the new password, not the typed text.
            req.nowPassword = MD5Util.encrypt(newPwdStr);
            NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.modifyPwdBySms", req, this, MODIFYPASSWORD, handler);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep ticking on the button after the page is gone.
        if (customCountDownTimer != null) {
            customCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    private Handler handler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MODIFYPASSWORD) {
                // The loading dialog from updateUserPwdBySMS is cancelled on every reply with this
                // code, before the success check.
                cancelLoadingDialog();
                if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {
                    // Success and failure both show the server's message as a toast; only success
                    // closes the page, so on failure the user can correct the input and save
                    // again.
                    if (RPCResultHelper.isSuccess((JSONObject) msg.obj)) {
                        ToastUtil.showToast(ModifyPasswordActivity.this, RPCResultHelper.getRPCResultMsgString((JSONObject) msg.obj));
                        finish();
                    } else {
                        ToastUtil.showToast(ModifyPasswordActivity.this, RPCResultHelper.getRPCResultMsgString((JSONObject) msg.obj));
                    }
                }
            }
        }
    };

}
