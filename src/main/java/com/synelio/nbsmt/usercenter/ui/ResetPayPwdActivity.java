/*
 * Sets a new payment password for the green account without asking for the old one. After the
 * input passes a six-digit check, resetGaPwd is called with the username read from the session at
 * creation. The service replies through handler: what 98 dismisses the progress dialog and closes
 * the screen through a callback, while what 0 dismisses it and shows the error text from msg.obj.
 */
package com.synelio.nbsmt.usercenter.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.callback.ActionCallback;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.usercenter.service.GreenAccountService;
import com.synelio.nbsmt.usercenter.session.UserSession;

public class ResetPayPwdActivity extends BaseActivity{

	@BindView(R.id.backBtn)
	TextView backBtn;
	@BindView(R.id.finishBtn)
	Button finishBtn;
	@BindView(R.id.titleTxt)
	TextView titleTextView;
	@BindView(R.id.newPwdEdt)
	EditText newPwdEdt;

	private String username;
	private GreenAccountService accountService;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newpwd_setting);
		ButterKnife.bind(this);
		titleTextView.setText("设置新密码");
		accountService = new GreenAccountService(this, handler);
		UserSession userSession = new UserSession(this);
		username = userSession.getUsername();
		// Both input-type calls make the field open a numeric keyboard; the digit pattern is still
		// checked on submit.
		newPwdEdt.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		newPwdEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	@OnClick({R.id.backBtn,R.id.finishBtn})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.backBtn:
				finish();
				break;
			case R.id.finishBtn:
				String newPwd = newPwdEdt.getText().toString().trim();
				// The empty check comes first only to give its own message; an empty string would
				// also fail the six-digit pattern below.
				if (newPwd.isEmpty()) {
					showResult("设置密码不能为空");
					return;
				}else if (!newPwd.matches("\\d{6}$")) {
					showResult("密码应为6位数字");
					return;
				}
				// The progress dialog opens only once the input is valid, just before the request
				// that handler later answers.
				showProgressDialog("正在处理...");
				accountService.resetGaPwd(username, newPwd);
				break;
		}
	}
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 98:
					dismissProgressDialog();
					// finish() is handed to showResultAndDoSomething as a callback instead of
					// being called here.
					showResultAndDoSomething(ResetPayPwdActivity.this, "重置支付密码成功", new ActionCallback() {
						@Override
						public void doSomething() {
							finish();
						}
					});
					break;
				case 0:
					dismissProgressDialog();
					String notice = (String) msg.obj;
					showResult(notice);
					break;
			}
		}
	};
}
