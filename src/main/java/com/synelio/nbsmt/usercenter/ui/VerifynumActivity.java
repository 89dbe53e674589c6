/*
 * Verifies a phone number with a verification code, in one of two modes chosen by whether the
 * "resetpaypwd" intent extra is present. In plain mode the user enters a phone number and a code,
 * and the requests go through GreenAccountService, whose results come back to messageHandler as
 * Messages. In reset mode the phone row is hidden and the session username is sent as the phone
 * number. In that mode the code is requested and checked by direct HTTP posts, and a passing check
 * opens RealNameVerifiedActivity.
 */
package com.synelio.nbsmt.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.entity.CommanResult;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.base.ui.parser.ResponseParser;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;
import com.synelio.nbsmt.login.RealNameVerifiedActivity;
import com.synelio.nbsmt.usercenter.service.GreenAccountService;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.synelio.nbsmt.usercenter.ui.view.TimeButton;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class VerifynumActivity extends BaseActivity{

	@BindView(R.id.backBtn)
	TextView backBtn;
	@BindView(R.id.titleTxt)
	TextView titleTextView;
	@BindView(R.id.nameEdt)
	EditText nameEdt;
	@BindView(R.id.idnumEdt)
	EditText idnumEdt;
	@BindView(R.id.getVerifynumBtn)
	TimeButton getVerifynumBtn;
	@BindView(R.id.nextBtn)
	Button nextBtn;
	private UserSession userInfoManager;
 	/**
 	 * Only whether this is null matters: non-null selects reset mode in onCreate, in the handler
 	 * and in both button branches.
 	 */
 	private String resetPayPwd;
 	@BindView(R.id.usernumLay)
	AutoRelativeLayout usernumLay;
 	@BindView(R.id.lineV)
	View lineV;
	String verifyCode;

	private GreenAccountService verifyCodeManager;
	String phone;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.getverifynum);

		ButterKnife.bind(this);

		titleTextView.setText("手机号码验证");
		userInfoManager = new UserSession(this);

		resetPayPwd = getIntent().getStringExtra("resetpaypwd");
		if (resetPayPwd !=null){
			lineV.setVisibility(View.GONE);
			usernumLay.setVisibility(View.GONE);
		}
		// Field initializers run before onCreate, so messageHandler is already built when it is
		// given to the service here.
		verifyCodeManager = new GreenAccountService(this,messageHandler);
		// Both fields accept digits only, since the first holds a phone number and the second the
		// code.
		nameEdt.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
		idnumEdt.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
	}



	/**
	 * Built with no looper argument while the activity is constructed, so it handles messages on
	 * the thread that created the activity.
	 */
	private Handler messageHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				// request failed, msg.obj carries the error message
				case 0:
					String errMsg = (String) msg.obj;
					// Stopping the timer after a failed request lets the user ask for a code again
					// straight away.
					getVerifynumBtn.stopTimer();
					showResult(errMsg);
					break;
				// request succeeded, msg.obj carries a list
				case 20:
					ArrayList datas = (ArrayList) msg.obj;
					Intent mIntent = new Intent();
					if (resetPayPwd != null){
						mIntent.putExtra("resetpaypwd","resetpaypwd");
					}
					Toast.makeText(VerifynumActivity.this, "SecurityQuesVerityActivity.class", Toast.LENGTH_SHORT).show();
					// On success the screen closes after a short toast.
					finish();
					break;
				case 32:
					VerifynumActivity.this.finish();
					break;
			}
		}
	};

	@OnClick({R.id.backBtn,R.id.nextBtn,R.id.getVerifynumBtn})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.getVerifynumBtn:
				String phoneNo = nameEdt.getText().toString().trim();
				// Reset mode sends the session username without a format check, so the timer is
				// always allowed to start.
				if (resetPayPwd !=null){
					sendIdCardCheckCode(userInfoManager.getUsername());
					getVerifynumBtn.setCanStart(true);
				}else {
					// Needs 11 digits: a leading 1, then one of 3, 4, 5, 7 or 8, then nine digits.
					// For example 13812345678 passes and 12812345678 fails on its second digit.
					if (!phoneNo.matches("^1[34578][0-9]{9}$")) {
						// A rejected number blocks the countdown, so the button stays usable.
						getVerifynumBtn.setCanStart(false);
						showResult("手机号码格式错误");
						return;
					}else {
						verifyCodeManager.getValiCode(phoneNo,"1");
						getVerifynumBtn.setCanStart(true);
					}
				}
				break;
			case R.id.backBtn:
				finish();
				break;
			case R.id.nextBtn:
				phone = nameEdt.getText().toString().trim();
				String verifyCode =idnumEdt.getText().toString().trim();
				if (resetPayPwd != null){
					if (verifyCode.isEmpty()){
						showResult("验证码不能为空");
					}else if (!verifyCode.matches("^\\d{4}$")){
						showResult("请输入正确的验证码");
					}else {
						verifyRandomCode(userInfoManager.getUsername(),verifyCode);
					}
				}else {
					// Checks run in order and only the first failure is shown, so an empty phone
					// number is reported before the code is checked.
					if (phone.isEmpty()) {
						showResult("手机号码不能为空");
					} else if (!phone.matches("^1[34578][0-9]{9}$")) {
						showResult("手机号码格式错误");
					} else if (verifyCode.isEmpty()) {
						showResult("验证码不能为空");
					} else if (!verifyCode.matches("^\\d{4}$")) {
						showResult("请输入正确的验证码");
					} else {
						verifyCodeManager.userPhoneVali(phone,verifyCode);
					}
				}
				break;
		}
	}

	/**
	 * The only call passes the session username as the tel value.
	 */
	private void sendIdCardCheckCode(String phone){
		OkHttpUtils.post()
				.url(ApiConfig.BASE_URL + "api/sendPhoneValidationCodeForCheckIdCard.json")
				.tag(this)
				.addParams("tel", phone)
				.build()
				.execute(new GenericsCallback<CommanResult>(new ResponseParser()) {
					@Override
					public void onError(Call call, Exception e, int id) {
						getVerifynumBtn.stopTimer();
						showResult("获取验证码失败，请检查网络");
					}

					@Override
					public void onResponse(CommanResult response, int id) {
						// The server message is shown whether or not the request succeeded.
						if (response.isSuccess()) {
							showResult(response.getMessage());
						} else {
							showResult(response.getMessage());
						}
					}
				});
	}

	private void verifyRandomCode(String phone, String otherNumKey) {
		// Rejects an empty value or one equal to the placeholder prompt text. The onClick caller
		// has already required a four-digit code, so the second test only matters for other
		// inputs.
		if ("请输入手机号码".equals(phone) || "".equals(phone)) {
			showResult("请输入手机号码");
			return;
		} else if ("请输入验证码".equals(otherNumKey) || "".equals(otherNumKey)) {
			showResult("请输入验证码");
			return;
		}
		// The progress dialog is dismissed in both onError and onResponse, so it never stays open
		// after the request ends.
		showProgressDialog("正在处理...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("inputPhone", phone);
		params.put("inputCode", otherNumKey);
		OkHttpUtils.post()
				.url(ApiConfig.BASE_URL + "api/registration/checkRandomCode.json")
				.tag(this)
				.params(params)
				.build()
				.execute(new GenericsCallback<CommanResult>(new ResponseParser()) {
					@Override
					public void onError(Call call, Exception e, int id) {
						dismissProgressDialog();
						showResult("验证失败，请检查网络");
					}

					@Override
					public void onResponse(CommanResult response, int id) {
						dismissProgressDialog();
						if (response.isSuccess()) {
							Intent intent = new Intent(VerifynumActivity.this, RealNameVerifiedActivity.class);
							// Tells the next screen it was reached through the reset flow, then
							// this screen closes.
							intent.putExtra("reset_pay_pwd","reset_pay_pwd");
							startActivity(intent);
							finish();
						}else {
							showResult(response.getMessage());
						}
					}
				});
	}
}
