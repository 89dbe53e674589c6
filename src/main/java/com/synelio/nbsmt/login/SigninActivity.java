/*
 * Runs the phone-number registration screen. The user enters a mobile number and asks the server
 * to send a verification code. They then type the code and, once the terms checkbox is ticked, the
 * code is checked before moving on to PwdSettingActivity. Both server calls are form POSTs to
 * ApiConfig.BASE_URL paths, tagged with this activity and parsed through ResponseParser into
 * CommanResult. The policyChecked flag alone records consent and gates the second call. onCreate
 * binds views before initViews runs, and onDestroy stops the timer, cancels tagged requests and
 * then unbinds.
 */
package com.synelio.nbsmt.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import okhttp3.Call;

import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextBlueWithDel;
import com.synelio.nbsmt.R;
import com.synelio.repository.base.component.countdowntimer.CustomCountDownTimer;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.entity.CommanResult;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.base.ui.parser.ResponseParser;
import com.synelio.nbsmt.base.utils.MobileNumberUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.builder.PostFormBuilder;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：注册
 */
public class SigninActivity extends BaseActivity {

    /**
     * These fields are filled by SigninActivity_ViewBinding when ButterKnife.bind runs and are set
     * back to null by the unbind in onDestroy. They are only usable between those two
     * calls.
     */
    @BindView(R.id.signin_tel)
    EditTextBlueWithDel signinTel;
    @BindView(R.id.signin_telcode)
    EditTextBlueWithDel signinTelCode;
    @BindView(R.id.get_teccode_btn)
    TextView getCodeBtn;
    @BindView(R.id.signin_nextstep)
    TextView signinNextBtn;
    @BindView(R.id.app_title_textview)
    TextView titleText;
    @BindView(R.id.policy_checkbox)
    CheckBox policyCheckBox;
    @BindView(R.id.policy_text_tv)
    TextView protocolTextView;
    /**
     * Kept from ButterKnife.bind in onCreate so onDestroy can release the bound views.
     */
    private Unbinder unbinder;
    private Context context;
    /**
     * Created in initViews with a 60000 ms total and a 1000 ms interval on the get-code button; it
     * stays null until then, and onDestroy calls cancel on it without a check.
     */
    private CustomCountDownTimer countDownTimer = null;
    /**
     * Read from the "thirdLogin" extra in initViews (false if absent) and passed unchanged to
     * PwdSettingActivity after a successful code check.
     */
    private boolean isThirdLogin = false;

    /**
     * Whether the user has agreed to the terms. It starts false, is flipped only by the checkbox
     * click handler, and is tested by verifyCodeAndNext before any check request is sent.
     */
    private boolean policyChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        context = this;
        // Binding must happen here, before initViews, because initViews uses the bound views at
        // once.
        unbinder = ButterKnife.bind(this);
        initProgressView();
        initViews();

    }

    private void initViews() {
        signinTel.setHint("请输入手机号码");
        signinTel.setEditTextInputType(InputType.TYPE_CLASS_PHONE);

        signinTelCode.setHint("请输入验证码");
        signinTelCode.setEditTextInputType(InputType.TYPE_CLASS_PHONE);

        titleText.setText("注册");
        // 60000 ms with 1000 ms ticks gives a 60-second run of 60 ticks; the button is handed to
        // the timer so the timer can act on it.
        countDownTimer = new CustomCountDownTimer(60000, 1000, getCodeBtn);
        isThirdLogin = getIntent().getBooleanExtra("thirdLogin", false);

        // Because policyChecked starts false, a freshly created screen always takes the unchecked
        // branch. Either branch keeps the box's checked state and its drawable in agreement.
        if (policyChecked) {
            policyCheckBox.setChecked(true);
            policyCheckBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.policy_checked, 0, 0, 0);
        } else {
            policyCheckBox.setChecked(false);
            policyCheckBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.policy_unchecked, 0, 0, 0);
        }

        setupProtocolText();
    }

    @OnClick({R.id.get_teccode_btn, R.id.signin_nextstep, R.id.policy_checkbox, R.id.app_left_textview})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_teccode_btn: {
                // 获取验证码
                requestVerificationCode();

                break;
            }
            case R.id.signin_nextstep: {
                // 下一步
                verifyCodeAndNext();

                break;
            }
            // The CheckBox toggles itself when tapped, so this handler overwrites that with the
            // flag's new value and swaps the drawable to match. The shown state therefore always
            // follows policyChecked.
            case R.id.policy_checkbox: {
                // 协议复选框
                if (policyChecked) {
                    policyChecked = false;
                    policyCheckBox.setChecked(false);
                    policyCheckBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.policy_unchecked, 0, 0, 0);
                } else {
                    policyChecked = true;
                    policyCheckBox.setChecked(true);
                    policyCheckBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.policy_checked, 0, 0, 0);
                }
                break;
            }
            case R.id.app_left_textview: {
                // 返回
                finish();
                break;
            }
        }
    }

    private void requestVerificationCode() {
        String phone = signinTel.getEditTextString().trim();
        // Treats both an empty field and one whose text equals the hint string as no input.
        if ("请输入手机号码".equals(phone) || "".equals(phone)) {
            showResult("请输入手机号码");
        } else if (!MobileNumberUtils.checkMobileNO(phone)) {
            showResult("请输入正确的手机号码");
        } else {
            // The countdown starts before the request is sent, so it runs whether the request then
            // succeeds or fails.
            countDownTimer.start();
            String url = ApiConfig.BASE_URL + "api/registration/createRandomCode.json";
            Map<String, String> params = new HashMap<String, String>();
            params.put("inputPhone", phone);
            showProgressView();
            //发送手机注册验证码
            PostFormBuilder m = OkHttpUtils.post().url(url).tag(this);
            m.params(params).build().execute(new GenericsCallback<CommanResult>(new ResponseParser()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On failure the spinner is hidden and the generic no-network string is shown
                    // instead of any server text.
                    dismissProgressView();
                    showResult(getString(R.string.no_network_message2));
                }

                @Override
                public void onResponse(CommanResult response, int id) {
                    dismissProgressView();
                    // Both branches show the server's message, so success and failure differ here
                    // only in that text.
                    if (response.isSuccess()) {
                        showResult(response.getMessage());
                    } else {
                        showResult(response.getMessage());
                    }
                }
            });
        }
    }

    private void verifyCodeAndNext() {
        final String phone = signinTel.getEditTextString().trim();
        String code = signinTelCode.getEditTextString().trim();
        if ("请输入手机号码".equals(phone) || "".equals(phone)) {
            showResult("请输入手机号码");
        } else if ("请输入验证码".equals(code) || "".equals(code)) {
            showResult("请输入验证码");
        } else if (!policyChecked) {
            showResult("请先阅读并同意条款");
        } else {
            String url = ApiConfig.BASE_URL + "api/registration/checkRandomCode.json";
            Map<String, String> params = new HashMap<String, String>();
            params.put("inputPhone", phone);
            params.put("inputCode", code);
            showProgressView();
            //校验手机注册验证码
            PostFormBuilder m = OkHttpUtils.post().url(url).tag(this);
            m.params(params).build().execute(new GenericsCallback<CommanResult>(new ResponseParser()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissProgressView();
                    showResult(getString(R.string.no_network_message2));
                }

                @Override
                public void onResponse(CommanResult response, int id) {
                    dismissProgressView();
                    if (response.isSuccess()) {
                        // On success the next screen receives the phone and type "1". When an
                        // intent is present, it also gets the "directsign" extra (default false)
                        // and isThirdLogin.
                        Intent intent = new Intent(context, PwdSettingActivity.class);
                        intent.putExtra("phone", phone);
                        intent.putExtra("type", "1");
                        if (getIntent() != null) {
                            intent.putExtra("directsign", getIntent().getBooleanExtra("directsign", false));
                            intent.putExtra("thirdLogin", isThirdLogin);
                        }
                        startActivity(intent);
                    } else {
                        showResult(response.getMessage());
                    }
                }
            });
        }
    }

    /**
     * 开启隐私政策及服务协议链接
     */
    private void setupProtocolText() {
        // The span offsets below count characters of this exact string, so any edit to the text
        // must update them.
        SpannableString spanString = new SpannableString("我已阅读并同意《市民通软件许可及服务协议》及《隐私政策》");

        ClickableSpan clickProtocol = new ClickableSpan() {
            public void onClick(View view) {
                ((TextView) view).setHighlightColor(ContextCompat.getColor(context, R.color.transparent));
                showOpenDialog("file:///android_asset/software_license_agreement.html", "市民通软件许可及服务协议");
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.app_topbar_color));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        // 《市民通软件许可及服务协议》 runs from index 7 to 20, so start 7 with exclusive end 21 covers both
        // brackets.
        spanString.setSpan(clickProtocol, 7, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickPrivacy = new ClickableSpan() {
            public void onClick(View view) {
                ((TextView) view).setHighlightColor(ContextCompat.getColor(context, R.color.transparent));
                showOpenDialog("file:///android_asset/privacy_policy.html", "隐私政策");
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.app_topbar_color));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        // 《隐私政策》 occupies indices 22 to 27, so end 28 equals the string's full length of 28.
        spanString.setSpan(clickPrivacy, 22, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        protocolTextView.setText(spanString);
        // LinkMovementMethod is needed for taps on the ClickableSpans to reach their onClick
        // methods.
        protocolTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and every request tagged with this activity stops them from acting
        // after the screen is gone. unbind comes last because it sets the bound views back to
        // null.
        countDownTimer.cancel();
        OkHttpUtils.getInstance().cancelTag(this);
        unbinder.unbind();
    }
}
