/*
 * Changes the green-account payment password. The user enters the old password and the new one
 * twice, and the form is checked locally before GreenAccountService.modifyGaPwd is called with the
 * session username. The service replies through handler: what 49 reports success and closes the
 * screen through a callback, and what 0 shows the text carried in msg.obj. Both cases first
 * dismiss the progress dialog that was opened before the request.
 */
package com.synelio.nbsmt.usercenter.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvator.citylib.utils.customtoast.CustomToast;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.callback.ActionCallback;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.usercenter.service.GreenAccountService;
import com.synelio.nbsmt.usercenter.session.UserSession;

public class RefactPayPwdActivity extends BaseActivity{
	@BindView(R.id.backBtn)
	TextView backBtn;
	@BindView(R.id.titleTxt)
	TextView titleTxt;
	@BindView(R.id.originalEdt)
	EditText originalEdt;
	@BindView(R.id.newPwdEdt)
	EditText newPwdEdt;
	@BindView(R.id.secPwdEdt)
	EditText secPwdEdt;
	@BindView (R.id.confirmBtn)
	Button confirmBtn;
	private String username;                            //用户名
	private GreenAccountService accountService;



	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.refactpwd);
		ButterKnife.bind(this);
		titleTxt.setText("修改支付密码");
		UserSession userSession = new UserSession(this);
		// Read once at creation, so later requests from this screen use the username the session
		// held at that moment.
		username = userSession.getUsername();
		accountService = new GreenAccountService(this, handler);

		// Each field gets both calls so all three open a numeric keyboard; the input is still
		// checked against the digit pattern on submit.
		originalEdt.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		originalEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
		newPwdEdt.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		newPwdEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
		secPwdEdt.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		secPwdEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
	}
	@OnClick({R.id.backBtn, R.id.confirmBtn})
	public void onClick(View v) {
		String oldPwd;
		String newPwd;
		String secPwd;
		switch (v.getId()) {
			case R.id.backBtn:
				finish();
				break;
			case R.id.confirmBtn:
				oldPwd = originalEdt.getText().toString().trim();
				newPwd = newPwdEdt.getText().toString().trim();
				secPwd = secPwdEdt.getText().toString().trim();
				// Checks run in order and stop at the first failure: old format, new format,
				// confirmation match, then old equal to new. For example, old 123456 and new
				// 123456 twice passes the first three checks and is rejected as unchanged.
				if (!oldPwd.matches("\\d{6}$")) {
					CustomToast.makeText(this, "原密码应为6位数字！", 5000).show();
					showResult("原密码应为6位数字");
					return;
				}else if (!newPwd.matches("\\d{6}$")) {
					showResult("新密码应为6位数字");
					return;
				}else if (!newPwd.equals(secPwd)) {
					showResult("两次密码不一致");
					return;
				}else if (oldPwd.equals(newPwd)) {
					showResult("新旧密码一致，无需更改。");
					return;
				}
				// The progress dialog opens only after every check passes, and both handled
				// replies dismiss it.
				showProgressDialog("正在处理...");
				accountService.modifyGaPwd(username, oldPwd, newPwd);
				break;
		}
	}
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 49:
					dismissProgressDialog();
					// finish() is passed as a callback to showResultAndDoSomething instead of
					// being called directly, so closing the screen is left to that method.
					showResultAndDoSomething(RefactPayPwdActivity.this, "修改支付密码成功", new ActionCallback() {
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
