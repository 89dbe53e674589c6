/*
 * Lets the user change their password: three masked fields are read when save is tapped, checked
 * locally, and the old and new values are posted to the server. ButterKnife binds the views in
 * onCreate and releases them in onDestroy. The click handler sends the save button to
 * changePassword and the left title text to finish. The request's callback either shows a toast
 * and closes the screen, or shows an error message.
 */
package com.synelio.nbsmt.login;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import okhttp3.Call;

import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextBlueWithDel;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.entity.CommanResult;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.base.ui.parser.ResponseParser;
import com.alipay.mobile.common.logging.util.MD5Util;
import com.synelio.nbsmt.base.utils.MobileNumberUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码修改
 */
public class ModePasswordActivity extends BaseActivity {
	@BindView(R.id.mode_old_pwd)
	EditTextBlueWithDel oldPwd;
	@BindView(R.id.mode_new_pwd)
	EditTextBlueWithDel newPwd;
	@BindView(R.id.mode_crm_new_pwd)
	EditTextBlueWithDel crmNewPwd;
	@BindView(R.id.app_title_textview)
	TextView titleText;
	private Unbinder unbinder;

	/**
	 * Holds this activity, set in onCreate, so the anonymous callback can pass it to Toast, since
	 * this inside the callback is the callback itself.
	 */
	private Context context5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modepassword);
		context5 = this;
		// Binding must follow setContentView so the annotated view IDs exist; the returned
		// Unbinder is kept for onDestroy.
		unbinder = ButterKnife.bind(this);
		initProgressView();
		initViews();
	}

	private void initViews() {
		titleText.setText("密码设置");
		oldPwd.setHint("6-16位数字及字母");
		// The password variation masks typed characters, and the same flags are applied to all
		// three fields.
		oldPwd.setEditTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		newPwd.setHint("6-16位数字及字母");
		newPwd.setEditTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		crmNewPwd.setHint("6-16位数字及字母");
		crmNewPwd.setEditTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}

	@OnClick({ R.id.save_pwd_btn, R.id.app_left_textview })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.save_pwd_btn:
			changePassword();
			break;
		case R.id.app_left_textview:
			finish();
			break;
		default:
			break;
		}
	}

	private void changePassword() {
		// Trimming means a field holding only spaces, such as "  ", becomes "" and triggers the
		// matching empty-field prompt below.
		final String oldpwd = oldPwd.getEditTextString().trim();
		final String newpwd = newPwd.getEditTextString().trim();
		String crmnewpwd = crmNewPwd.getEditTextString().trim();

		// The checks run in order and only the first failing one shows its message: old password,
		// new password, then confirmation.
		if ("".equals(oldpwd)) {
			showResult("请输入原密码");
		} else if ("".equals(newpwd)) {
			showResult("请输入新密码");
		} else if ("".equals(crmnewpwd)) {
			showResult("确认新密码");
		} else if (!MobileNumberUtils.checkPassword(newpwd) && !MobileNumberUtils.checkPassword(crmnewpwd)) {
			showResult("密码应为“6-16”位字母或者数字");
		} else if (!newpwd.equals(crmnewpwd)) {
			showResult("新密码和确认密码输入不一致");
		} else {
			Map<String, String> params = new HashMap<String, String>();
			// Only the old and new passwords are sent, each passed through MD5Util.encrypt.
			// The confirmation value never leaves the device.
			params.put("passwordOld", MD5Util.encrypt(oldpwd));
			params.put("passwordNew", MD5Util.encrypt(newpwd));
			OkHttpUtils.post().url(ApiConfig.BASE_URL + "api/editUser.json").tag(this).params(params).build()
					.execute(new GenericsCallback<CommanResult>(new ResponseParser()) {

						@Override
						public void onError(Call call, Exception e, int id) {
							// Any transport failure shows one generic string resource instead of
							// the exception's details.
							showResult(getString(R.string.no_network_message2));
						}

						@Override
						public void onResponse(CommanResult response, int id) {
							// Only a successful result closes the screen; otherwise the server's
							// message is shown and the fields keep their text for another try.
							if (response.isSuccess()) {
								Toast.makeText(context5, "修改成功", Toast.LENGTH_SHORT).show();
								finish();
							} else {
								showResult(response.getMessage());
							}
						}

					});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the view references taken by ButterKnife.bind in onCreate.
		unbinder.unbind();
	}

}
