package com.synelio.nbsmt.login;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import okhttp3.Call;

import com.selvinex.EditTextBlueWithDel;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.entity.CommanResult;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.base.ui.serializer.ResponseParser;
import com.synelio.nbsmt.base.utils.CryptoUtils;
import com.synelio.nbsmt.base.utils.MobileNumberUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.GenericsCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码修改
 */
public class ModePasswordActivity extends BaseActivity {
	@Bind(R.id.mode_old_pwd)
	EditTextBlueWithDel oldPwd;
	@Bind(R.id.mode_new_pwd)
	EditTextBlueWithDel newPwd;
	@Bind(R.id.mode_crm_new_pwd)
	EditTextBlueWithDel crmNewPwd;
	@Bind(R.id.app_title_textview)
	TextView titleText;

	private Context context5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modepassword);
		context5 = this;
		// Binding must follow setContentView, because the views are looked up in the inflated
		// layout. initViews relies on the bound fields.
		ButterKnife.bind(this);
		initProgressView();
		initViews();
	}

	private void initViews() {
		titleText.setText("密码设置");
		oldPwd.setHint("6-16位数字及字母");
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
		// Input is trimmed, so a field holding only spaces counts as empty. The checks run in
		// order, and only the first one that fails is shown.
		final String oldpwd = oldPwd.getEditTextString().trim();
		final String newpwd = newPwd.getEditTextString().trim();
		String crmnewpwd = crmNewPwd.getEditTextString().trim();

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
			// Only the old and new passwords are sent, each passed through CryptoUtils.encrypt.
			// The confirmation value never leaves the device.
			params.put("passwordOld", CryptoUtils.encrypt(oldpwd));
			params.put("passwordNew", CryptoUtils.encrypt(newpwd));
			// tag(this) labels the request with this activity.
			OkHttpUtils.post().url(ApiConfig.BASE_URL + "api/editUser.json").tag(this).params(params).build()
					.execute(new GenericsCallback<CommanResult>(new ResponseParser()) {

						@Override
						public void onError(Call call, Exception e, int id) {
							showResult(getString(R.string.no_network_message2));
						}

						@Override
						public void onResponse(CommanResult response, int id) {
							// On success the screen closes. On failure the server message is shown
							// and the typed input is kept.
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
		// Unbinding clears the view fields set by the generated binder.
		ButterKnife.unbind(this);
	}

}
