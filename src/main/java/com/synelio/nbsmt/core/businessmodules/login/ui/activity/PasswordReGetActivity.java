/*
 * Collects an 11-digit phone number as the first step of password recovery and hands it to
 * SMSLoginActivity. The next button stays disabled until the field holds exactly 11 characters. A
 * tap then checks the mobile format: on failure it shows the error row and an animated red line,
 * and on success it starts the SMS page with the number and a "rePassword" type. The activity
 * registers with EventBus once its views are bound and unregisters in onDestroy, so a close
 * message posted later by the confirm page finishes it. A "phoneNum" intent extra, when present,
 * prefills the field.
 */
package com.synelio.nbsmt.core.businessmodules.login.ui.activity;

import android.content.Intent;
import android.graphics.Color;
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

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.businessmodules.login.entity.MessageFromPasswordReGetConfirm;
import com.synelio.nbsmt.core.businessmodules.login.utils.WarnningInfoLineAnimationUtil;
import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextBlueWithDel;
import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextWithDelInterface;
import com.synelio.nbsmt.core.pagebase.activity.NBSMTPageBaseActivity;
import com.synelio.repository.base.utils.NumberFormatVerifyUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @title 找回密码
 */
public class PasswordReGetActivity extends NBSMTPageBaseActivity {
    @BindView(R.id.pageBack)
    ImageView pageBack;                 //返回

    @BindView(R.id.edit_username)
    EditTextBlueWithDel edit_username;        //用户名

    @BindView(R.id.next_btn)
    TextView next_btn;        //下一步

    @BindView(R.id.user_name_error)
    LinearLayout user_name_error;   // 手机输入错误提示

    @BindView(R.id.nextButton_error_line)
    View nextButton_error_line;      // 手机输入错误line


    /**
     * Resolved once in onFinishBindView; the warning color tints the error line during the
     * animation, and the normal color restores it before each new check.
     */
    private int warningLineColor;   // 提示错误line颜色
    private int normalLineColor;  // edittext line颜色

    @Override
    protected ViewGroup onInitContentView() {
        return inflateViewGroup(this, R.layout.activity_passwordget);
    }

    @Override
    protected void onFinishBindView() {
        warningLineColor = Color.parseColor("#FF5E5E");
        normalLineColor = Color.parseColor("#ffdddddd");

        // 下步按钮不能点击
        next_btn.setEnabled(false);
        // Both flags are cleared because onClick tests isClickable rather than isEnabled.
        next_btn.setClickable(false);

        // Paired with the unregister in onDestroy; the subscription lasts the whole life of the
        // page, so the confirm page can close it from further down the stack.
        EventBus.getDefault().register(this);


        edit_username.setTextSize(16);
        // Together with numeric input and the length check in the listener below, the button can
        // be enabled only when this 11-character cap is reached.
        edit_username.setEditLength(11);   // 文字限制, 最多输入11位
        edit_username.setHint("请输入手机号");
        edit_username.setEditTextInputType(InputType.TYPE_CLASS_NUMBER);

        final EditText editText_un = edit_username.getEditText();

        edit_username.setOnTextChangedListener(new EditTextWithDelInterface() {
            @Override
            public void onTextChanged() {

            }

            @Override
            public void onAfterChanged(String newString) {

                // Length 11 already implies non-empty. For example, ten digits keep the button
                // disabled and the eleventh enables it; whether the digits form a valid mobile
                // number is checked only on tap.
                if (!TextUtils.isEmpty(editText_un.getText().toString()) && editText_un.getText().toString().length() == 11) {

                    setNextStepButtonStatus(true);

                } else {

                    setNextStepButtonStatus(false);

                }
            }
        });


        // The caller may pass a number to prefill; an absent or empty extra leaves the field
        // blank.
        String phoneNum = this.getIntent().getStringExtra("phoneNum");
        if (!TextUtils.isEmpty(phoneNum)) {
            edit_username.setText(phoneNum);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus keeps a reference to the destroyed activity and would keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessageFromPasswordReGetConfirmPage(MessageFromPasswordReGetConfirm message) {

        if (message != null) {

            // Only the close type finishes the page; a null message or any other type is ignored.
            if (MessageFromPasswordReGetConfirm.Type.close == message.type) {

                finish();
            }
        }
    }

    /**
     * Keeps the background, enabled and clickable states in step, since onClick relies on the
     * clickable flag.
     */
    private void setNextStepButtonStatus(boolean isCan) {

        if (isCan) {
            next_btn.setBackgroundResource(R.drawable.new_btn_checked);
        } else {
            next_btn.setBackgroundResource(R.drawable.new_btn_unchecked);
        }

        next_btn.setEnabled(isCan);
        next_btn.setClickable(isCan);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 显示软键盘
        edit_username.getEditText().setFocusable(true);
        edit_username.getEditText().setFocusableInTouchMode(true);
        // Focus flags are set first so the inner edit text can take focus and the keyboard opens
        // each time the page returns to the foreground.
        showSoftKeyboard(edit_username.getEditText());
    }

    @Override
    protected void onPause() {
        super.onPause();
        hiddenSoftKeyboard();
    }

    @OnClick({R.id.next_btn})
    public void onClick(View view) {

        switch (view.getId()) {
            // 下一步
            case R.id.next_btn:
                // Guards against taps while the number is shorter than 11 characters.
                if (next_btn.isClickable()) {

                    // 重置动画等
                    user_name_error.setVisibility(View.INVISIBLE);
                    // Reset before validating so the error row and red line from an earlier failed
                    // attempt do not remain after a successful retry.
                    nextButton_error_line.setBackgroundColor(normalLineColor);


                    // 手机号格式正确则跳转短信验证页面
                    if (!NumberFormatVerifyUtil.checkMobileNO(edit_username.getEditTextString())) {

                        user_name_error.setVisibility(View.VISIBLE);
                        // Animates the line from width 0 to its current laid-out width in 500 ms
                        // using the warning color.
                        WarnningInfoLineAnimationUtil.showWarnningInfoLineAnimation(nextButton_error_line, 0, nextButton_error_line.getWidth(), warningLineColor, 500);

                    } else {

                        Intent passwordReGet = new Intent(this, SMSLoginActivity.class);
                        passwordReGet.putExtra("phoneNum", edit_username.getEditTextString());
                        // This page is not finished here; it stays on the back stack until the
                        // close event arrives.
                        passwordReGet.putExtra("type", "rePassword");
                        startActivity(passwordReGet);
                    }
                }
                break;
        }
    }
}
