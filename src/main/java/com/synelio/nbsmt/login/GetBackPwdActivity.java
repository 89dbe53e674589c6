/*
 * Password-recovery screen that verifies a phone number by SMS code before moving on to password
 * setting. The number comes from the "phone" intent extra or, when that is absent or empty, from a
 * visible input field. The code button starts a 60-second countdown and posts the number to the
 * send-code endpoint. The next-step button posts the number and the typed code to the check
 * endpoint, and on success opens PwdSettingActivity. onDestroy stops the countdown and cancels
 * both kinds of request, since each is tagged with this activity.
 */
package com.synelio.nbsmt.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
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
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;

import java.util.HashMap;
import java.util.Map;

public class GetBackPwdActivity extends BaseActivity {

	/**
	 * Holds the activity so the success callback can build an Intent, because inside the anonymous
	 * callback `this` is the callback, not the activity.
	 */
	private Context context2 = null;
	@BindView(R.id.signin_tel)
	EditTextBlueWithDel signinTel;
	@BindView(R.id.signin_telcode)
	EditTextBlueWithDel signinTelCode;
	@BindView(R.id.getback_pwd_tel)
	TextView getBackPwdText;
	@BindView(R.id.get_teccode_btn)
	TextView getCodeBtn;
	@BindView(R.id.signin_nextstep)
	TextView signinNextBtn;
	@BindView(R.id.app_title_textview)
	TextView titleText;
	private Unbinder unbinder;

	private CustomCountDownTimer codeTimer = null;

	/**
	 * Shared by both requests and forwarded to the next screen: first set from the intent, then
	 * overwritten from the input on each click while the input is visible.
	 */
	private String phone = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_getback_pwd);

		context2 = this;

		// Binding must follow setContentView so the annotated views exist; initView and every
		// click handler read these bound fields.
		unbinder = ButterKnife.bind(this);

		phone = getIntent().getStringExtra("phone");

		initView();
	}

	private void initView() {
		// A non-empty extra hides the input and shows the number as fixed text. That visibility
		// later decides whether clicks read the number from the input or keep the extra.
		if (!"".equals(phone) && phone != null) {
			signinTel.setVisibility(View.GONE);
			getBackPwdText.setVisibility(View.VISIBLE);

			getBackPwdText.setText(phone);
		}else{
			signinTel.setVisibility(View.VISIBLE);
			getBackPwdText.setVisibility(View.GONE);
		}

		signinTel.setHint("请输入手机号码");
		signinTel.setEditTextInputType(InputType.TYPE_CLASS_PHONE);
		signinTelCode.setHint("请输入验证码");
		signinTelCode.setEditTextInputType(InputType.TYPE_CLASS_PHONE);
		titleText.setText("忘记密码");

		// 60-second countdown on the code button, ticking every second
		codeTimer = new CustomCountDownTimer(60000, 1000, getCodeBtn);
	}

	@OnClick({ R.id.get_teccode_btn, R.id.signin_nextstep,
			R.id.app_left_textview })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.get_teccode_btn:
			requestVerifyCode();
			break;
		case R.id.signin_nextstep:
			checkVerifyCode();
			break;
		case R.id.app_left_textview:
			finish();
			break;
		default:
			break;
		}
	}

	private void requestVerifyCode() {
		// The input is read on every click while it is shown; a number passed in the intent is
		// used as is.
		if (signinTel.getVisibility() == View.VISIBLE) {
			phone = signinTel.getEditTextString().trim();
		}
		// Rejects an empty value or one equal to the hint text; the mobile-number format check
		// runs only after that.
		if("请输入手机号码".equals(phone) || "".equals(phone)){
			showResult("请输入手机号码");
		}else{
			if(MobileNumberUtils.checkMobileNO(phone)){
				// The countdown starts before the request is sent, so it keeps running even if the
				// request then fails.
				codeTimer.start();
				Map<String, String> params = new HashMap<String, String>();
				params.put("tel", phone);
				OkHttpUtils.post().url(ApiConfig.BASE_URL+ "api/sendPhoneValidationCode.json").tag(this).params(params)
						.build().execute(new GenericsCallback<CommanResult>(new ResponseParser()) {

							@Override
							public void onError(Call call, Exception e, int id) {
								showResult(getString(R.string.no_network_message2));
							}

							@Override
							public void onResponse(CommanResult response, int id) {
								// Both outcomes just show the server's message; only the network
								// error path shows a fixed string.
								if (response.isSuccess()) {
									showResult(response.getMessage());
								} else {
									showResult(response.getMessage());
								}
							}

						});
			}else{
				showResult("请输入正确的手机号码");
			}
		}
	}

	private void checkVerifyCode() {
		String code = signinTelCode.getEditTextString().trim();
		if (signinTel.getVisibility() == View.VISIBLE) {
			phone = signinTel.getEditTextString().trim();
		}
		// Unlike requestVerifyCode, this also checks for null. The phone is validated before the
		// code, so only the first missing field is reported.
		if(phone == null || "请输入手机号码".equals(phone) || "".equals(phone)){
			showResult("请输入手机号码");
		}else{
			if("请输入验证码".equals(code) || "".equals(code)){
				showResult("请输入验证码");
			}else{
				Map<String, String> params = new HashMap<String, String>();
				params.put("inputPhone", phone);
				params.put("inputCode", code);
				OkHttpUtils.post().url(ApiConfig.BASE_URL+ "api/registration/checkRandomCode.json").tag(this).params(params)
						.build().execute(new GenericsCallback<CommanResult>(new ResponseParser()) {

							@Override
							public void onError(Call call, Exception e, int id) {
								showResult(getString(R.string.no_network_message2));
							}

							@Override
							public void onResponse(CommanResult response, int id) {
								if (response.isSuccess()) {
									// Passes the number already used for verification, plus a
									// "type" extra of "2", to the password-setting screen.
									Intent intent = new Intent(context2, PwdSettingActivity.class);
									intent.putExtra("phone", phone);
									intent.putExtra("type", "2");
									startActivity(intent);
								} else {
									showResult(response.getMessage());
								}
							}

						});
			}
		}
	}

	@Override
	public void onDestroy() {
		if (codeTimer != null) {
			codeTimer.cancel();
		}
		// Cancels requests posted with .tag(this), covering any send-code or check-code call still
		// in flight.
		OkHttpUtils.getInstance().cancelTag(this);
		super.onDestroy();
		// Views are unbound only after super.onDestroy() has run.
		unbinder.unbind();
	}
}
