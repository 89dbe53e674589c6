/*
 * Sets a new password as the last step of the recovery or change flow. The phone number, SMS code
 * and an optional old password arrive as intent extras. A confirm tap runs justifyConidtion, and
 * if it passes, the page sends the change-by-old-password request when oldPassword is non-empty
 * and the change-by-SMS request otherwise. Both requests are asynchronous and report to mHandler
 * under BUILD_PASSWORD. On success the handler shows the server message, posts a close event that
 * finishes PasswordReGetActivity if it is registered, and finishes this page. On failure it shows
 * the server message in a dialog and leaves the page open for a retry.
 */
package com.synelio.nbsmt.core.businessmodules.login.ui.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.mobile.common.logging.util.MD5Util;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.basebusiness.ui.dialog.DialogsHelper;
import com.synelio.nbsmt.core.businessmodules.login.entity.MessageFromPasswordReGetConfirm;
import com.synelio.nbsmt.core.businessmodules.login.utils.WarnningInfoLineAnimationUtil;
import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextBlueWithDel;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.ModifyPwdByOldPwd;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.ModifyPwdRequest;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.NBSMTRPCResultBaseHandler;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;
import com.synelio.repository.base.utils.MessageNullVerifyUtil;
import com.synelio.repository.base.utils.NumberFormatVerifyUtil;
import com.synelio.repository.base.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * @title 找回密码确认页面
 */
public class PasswordReGetConfirmActivity extends NBSMTPageBaseActivity {

    @BindView(R.id.pageBack)
    ImageView pageBack;        //返回


    // 新密码
    @BindView(R.id.edit_newPassword)
    EditTextBlueWithDel edit_newPassword;

    // 确认新密码
    @BindView(R.id.edit_confirmNewPassword)
    EditTextBlueWithDel edit_confirmNewPassword;

    // 确认按钮
    @BindView(R.id.confirm_btn)
    TextView confirm_btn;

    // 新密码提示 error
    @BindView(R.id.newPassword_error)
    LinearLayout newPassword_error;               // 新密码错误提示

    // 确定新密码提示 error
    @BindView(R.id.confirmNewPassword_error)
    LinearLayout confirmNewPassword_error;          //确认新密码错误提示


    // 确定新密码提示line
    @BindView(R.id.confirmNewPassword_line)
    View confirmNewPassword_line;


    // 新密码提示line
    @BindView(R.id.newPassword_line)
    View newPassword_line;


    private int warningLineColor;   // 提示错误line颜色
    private int normalLineColor;  // edittext line颜色

    private EditText newPassword_edit;
    private EditText confirmNewPassword_edit;

    private String phoneNum;        // 手机号码
    private String smsCode;         // 验证码

    private String oldPassword;     // 旧密码

    /**
     * Passed with both requests and matched in mHandler; the two request kinds share it because
     * their results are handled the same way.
     */
    private final int BUILD_PASSWORD = 99;      // 修改密码请求标识

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_passwordget_confirm);
    }

    @Override
    protected void onFinishBindView() {


        warningLineColor = Color.parseColor("#FF5E5E");
        normalLineColor = Color.parseColor("#ffdddddd");

        // 接收上一个界面传过来的 phoneNum、smsCode和oldPassword
        phoneNum = this.getIntent().getStringExtra("phoneNum");
        smsCode = this.getIntent().getStringExtra("smsCode");
        // Any of these extras may be null; a null or empty oldPassword selects the SMS path in
        // onClick.
        oldPassword = this.getIntent().getStringExtra("oldPassword");

        edit_newPassword.setTextSize(16);
        // This 12-character cap, combined with the minimum of 8 in justifyConidtion, means
        // accepted passwords are 8 to 12 characters long.
        edit_newPassword.setEditLength(12);   // 文字限制, 最多输入12位
        edit_newPassword.setHint("请输入密码");

        edit_confirmNewPassword.setTextSize(16);
        edit_confirmNewPassword.setEditLength(12);   // 文字限制, 最多输入12位
        edit_confirmNewPassword.setHint("请再次输入密码");

        edit_confirmNewPassword.setEditTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        edit_newPassword.setEditTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);


        // These inner edit texts are cached for justifyConidtion and the two request builders.
        newPassword_edit = edit_newPassword.getEditText();
        confirmNewPassword_edit = edit_confirmNewPassword.getEditText();


    }

    private Handler mHandler = new NBSMTRPCResultBaseHandler(this) {
        @Override
        public void handleMessage(Message msg) {

            try {
                super.handleMessage(msg);

                switch (msg.what) {
                    case BUILD_PASSWORD:
                        // Cancelled before the message is checked, so the loading dialog closes
                        // even when the message is not effective or the request failed.
                        PasswordReGetConfirmActivity.this.cancelLoadingDialog();
                        if (MessageNullVerifyUtil.isEffectiveMessage(msg)) {

                            // Any exception in this block, such as an obj that is not a
                            // JSONObject, is caught below and only printed, which leaves the page
                            // open.
                            JSONObject result = (JSONObject) msg.obj;

                            if (RPCResultHelper.isSuccess(result)) {

                                ToastUtil.showToast(PasswordReGetConfirmActivity.this.getApplicationContext(), RPCResultHelper.getRPCResultMsgString(result));

                                // 关闭密码找回页面
                                MessageFromPasswordReGetConfirm message = new MessageFromPasswordReGetConfirm();
                                message.type = MessageFromPasswordReGetConfirm.Type.close;
                                // Posted before finishing; a subscribed PasswordReGetActivity
                                // receives it on the main thread and finishes itself.
                                EventBus.getDefault().post(message);

                                // 关闭确认页面
                                PasswordReGetConfirmActivity.this.finish();

                            } else {

                                // The page stays open so the user can correct the input and tap
                                // confirm again.
                                DialogsHelper.showEnsureDialog(PasswordReGetConfirmActivity.this, RPCResultHelper.getRPCResultMsgString(result), null, null);
                            }
                        }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @OnClick({R.id.confirm_btn})
    public void onClick(View v) {
        switch (v.getId()) {

            // 确认
            case R.id.confirm_btn:
                // Validation also updates the error rows and lines, so a false result already
                // shows its own feedback.
                if (justifyConidtion()) {

                    // Clears any error rows before the request goes out.
                    newPassword_error.setVisibility(View.INVISIBLE);
                    confirmNewPassword_error.setVisibility(View.INVISIBLE);

                    // 通知服务器修改密码
                    if (!TextUtils.isEmpty(oldPassword)) {
                        // A non-empty old password means the user is changing a known password
                        // rather than recovering one with an SMS code.
                        updateUserPwdByOldPwd();
                    } else {
                        updateUserPwdBySMS();
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 默认弹出软键盘
        edit_newPassword.getEditText().setFocusableInTouchMode(true);
        edit_newPassword.getEditText().setFocusable(true);
        edit_newPassword.requestFocus();
        showSoftKeyboard(edit_newPassword.getEditText());
    }

    @Override
    protected void onPause() {
        super.onPause();
        hiddenSoftKeyboard();
    }

    public boolean justifyConidtion() {

        // Resets every error row and line first, so only the failures from this run are shown.
        newPassword_error.setVisibility(View.INVISIBLE);
        confirmNewPassword_error.setVisibility(View.INVISIBLE);
        confirmNewPassword_line.setBackgroundColor(normalLineColor);
        newPassword_line.setBackgroundColor(normalLineColor);

        String newPassword = newPassword_edit.getText().toString();

        // 是否符合新密码规则
        if (!TextUtils.isEmpty(newPassword) && newPassword.length() >= 8 && !NumberFormatVerifyUtil.isExcludeOfLetterNum(newPassword) && NumberFormatVerifyUtil.isIncludeLetter(newPassword) && NumberFormatVerifyUtil.isIncludeNum(newPassword)) {

            newPassword_error.setVisibility(View.INVISIBLE);


        } else {

            newPassword_error.setVisibility(View.VISIBLE);
            WarnningInfoLineAnimationUtil.showWarnningInfoLineAnimation(newPassword_line, 0, newPassword_line.getWidth(), warningLineColor, 500);

            // Returns at the first failing rule, so a mismatch in the confirm field is not
            // reported until the new password itself passes.
            return false;
        }

        // An exact, case-sensitive comparison. For example, "abc12345" against "abc12346" shows
        // the confirm error and returns false.
        if (!newPassword_edit.getText().toString().equals(confirmNewPassword_edit.getText().toString())) {

            // 两次新密码不一致

            confirmNewPassword_error.setVisibility(View.VISIBLE);
            WarnningInfoLineAnimationUtil.showWarnningInfoLineAnimation(confirmNewPassword_line, 0, newPassword_line.getWidth(), warningLineColor, 500);

            return false;
        } else {
            confirmNewPassword_error.setVisibility(View.INVISIBLE);
        }

        // Reached only when the new password meets every rule and both fields match.
        return true;
    }


    /**
     * 找回密码
     */
    private void updateUserPwdBySMS() {

        ModifyPwdRequest message = new ModifyPwdRequest();
        message.mobile = phoneNum;
        message.smsCode = smsCode;
        // Read from the confirm field, which after validation holds the same text as the
        // new-password field.
        message.nowPassword = MD5Util.encrypt(confirmNewPassword_edit.getText().toString());

        // The result is delivered to mHandler with what set to BUILD_PASSWORD.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.user.modifyPwdBySms", message, this, BUILD_PASSWORD, mHandler);

    }


    /**
     * 修改密码
     */
    private void updateUserPwdByOldPwd() {

        ModifyPwdByOldPwd message = new ModifyPwdByOldPwd();

        message.mobile = phoneNum;
        // The old password goes through the same MD5Util.encrypt call as the new one before it is
        // sent.
        message.oldPassword = MD5Util.encrypt(oldPassword);
        message.nowPassword = MD5Util.encrypt(confirmNewPassword_edit.getText().toString());

        // Shares the request code and handler with the SMS path, so success and failure look the
        // same to the user.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync("com.synelio.smt.message.ModifyPwdByOldPwd", message, this, BUILD_PASSWORD, mHandler);

    }
}
