/*
 * Lets the user choose a six-digit payment password and activates the green account with it.
 * onCreate binds the views and builds a GreenAccountService that reports back through the handler
 * field, so results arrive as Messages instead of return values. Tapping the finish button checks
 * the input and calls activeGa. When handler then receives what 48, it updates the session status
 * and routes by the session's user action to the bike-rental screen, the card-swiping screen or a
 * choice dialog. When it receives what 0, it shows the text that message carries.
 */
package com.synelio.nbsmt.usercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.util.DisplayUtils;
import com.fenvator.citylib.utils.customtoast.CustomToast;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.ui.BaseActivity;
import com.synelio.nbsmt.base.ui.MainApplication;
import com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity.RentOpenActivity;
import com.synelio.nbsmt.login.LoginActivity;
import com.synelio.nbsmt.nfc_recharge.ui.activity.SwipingCardActivity;
import com.synelio.nbsmt.usercenter.service.GreenAccountService;
import com.synelio.nbsmt.usercenter.session.UserSession;

public class PaypwdsettingActivity extends BaseActivity{

	@BindView(R.id.backBtn)
	TextView backBtn;
	@BindView(R.id.titleTxt)
	TextView titleTextView;
	@BindView(R.id.paypwdsettingEdt)
	EditText paypwdsettingEdt;
	@BindView(R.id.finishBtn)
	Button finishBtn;

	/**
	 * Created in onCreate together with handler, so every activation result comes back to this
	 * activity's handler.
	 */
	private GreenAccountService accountService;
	/**
	 * Session store that supplies the username and user action, and receives the new account and
	 * identity status after activation.
	 */
	private UserSession userInfo;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paypwd_setting);
		ButterKnife.bind(this);
		titleTextView.setText("设置支付密码");
		// handler is a field initializer, so it already exists when onCreate runs and can be
		// passed to the service here.
		accountService = new GreenAccountService(this, handler);
		userInfo = new UserSession(this);
	}
	@OnClick({R.id.backBtn,R.id.finishBtn})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.backBtn:
			finish();
			break;
		case R.id.finishBtn:
			// trim() drops surrounding spaces, so " 123456 " is checked and sent as 123456.
			String newPwd = paypwdsettingEdt.getText().toString().trim();
			// matches() must cover the whole string, so only exactly six digits pass: "123456" is
			// accepted, while "12345" or "1234567" shows the format message and sends no request.
			if (!newPwd.matches("\\d{6}$")) {
				showResult("支付密码格式不对！");
				return;
			}
			// Returns nothing here; the outcome arrives later as a Message to handler.
			accountService.activeGa(userInfo.getUsername(), newPwd);
			break;
		}
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that creates the activity, the
	 * main thread, so handleMessage may update views and start activities.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 48:
				CustomToast.makeText(PaypwdsettingActivity.this,
						"绿色账户激活成功！", 5000).show();
				// Both status values are written before the user action is checked, so they are
				// stored on all three routes below.
				userInfo.setGreenAccountStatus("00");
				userInfo.setIdentityStatus("03");
				// A user who arrived to rent a bike goes straight to RentOpenActivity, and this
				// screen closes.
				if (userInfo.getUserAction().equals("rentbike")) {
					Intent activeIntent = new Intent();
					activeIntent.setClass(PaypwdsettingActivity.this,
							RentOpenActivity.class);
					PaypwdsettingActivity.this.startActivity(activeIntent);
					finish();
				}else if (userInfo.getUserAction().equals("cardrecharge")) {
					// The card-recharge action is cleared before leaving, while the rentbike route
					// above keeps its action in the session.
					userInfo.setUserAction("");
					Intent activeIntent = new Intent();
					activeIntent.setClass(PaypwdsettingActivity.this, SwipingCardActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("userName",userInfo.getUsername());
					// isLogin is true only when MainApplication.foregroundCount is exactly 2.
					bundle.putBoolean("isLogin",MainApplication.foregroundCount == 2);
					// The Class object itself is stored as the extra, which works because Class
					// implements Serializable.
					bundle.putSerializable("activity", LoginActivity.class);
					activeIntent.putExtras(bundle);
					PaypwdsettingActivity.this.startActivity(activeIntent);
					CustomToast.makeText(PaypwdsettingActivity.this, "测试登录，登录被关闭了", 5000).show();
				    finish();
				}else {
					// Any other action, including an empty string, stays here and offers a dialog
					// to pick the next screen.
					showActiveDialog2(0);
				}

				break;
			case 0:
				// The error text is expected in msg.obj as a String; the cast fails for any other
				// object type.
				String notice = (String) msg.obj;
				showResult(notice);
				break;
			default:
				break;
			}
		};
	};
	/**
	 * Replaces the AlertDialog's own layout with activedialog. Only activeTarget 0 sets the texts
	 * and click listeners; any other value shows the inflated layout unchanged.
	 */
	private void showActiveDialog2(int activeTarget) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final AlertDialog dialog=builder.create();
		// The dialog is shown first, so its window already holds the standard content, which the
		// custom view set next replaces.
		dialog.show();
		Window win = dialog.getWindow();
		View view = LayoutInflater.from(this).inflate(R.layout.activedialog, null);
		//设置自定义的view
		win.setContentView(view);
		//设置大小
		int width = DisplayUtils.dip2px(this, 250);
		// -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the dialog is 250dp wide and as tall
		// as its content.
		win.setLayout(width,-2);
		//设置背景
		win.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);
		TextView cancelTv = (TextView) view.findViewById(R.id.cancelTxt);
		TextView registerTv = (TextView) view.findViewById(R.id.registerTxt);
		TextView contentTv = (TextView) view.findViewById(R.id.contentTv);
		if (activeTarget == 0) {
			contentTv.setText("绿色账户已激活");
			registerTv.setText("去开通自行车");
			cancelTv.setText("去绿色账户");
			// Each button dismisses the dialog, opens its target screen and finishes this one, so
			// Back does not return to the password form.
			cancelTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					Intent toActiveIntent = new Intent();
					toActiveIntent.setClass(PaypwdsettingActivity.this, GreenAccountActivity.class);
					PaypwdsettingActivity.this.startActivity(toActiveIntent);
					finish();
				}
			});
			registerTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					Intent activeIntent = new Intent();
					activeIntent.setClass(PaypwdsettingActivity.this, RentOpenActivity.class);
					PaypwdsettingActivity.this.startActivity(activeIntent);
					finish();
				}
			});
		}
	}
	/**
	 * Shows the bike agreement from the bundled asset rent.html in a WebView. Cancel only closes
	 * the dialog, while the register text opens RentOpenActivity and closes this screen.
	 */
	private void showOpenDialog2() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final AlertDialog dialog=builder.create();
		dialog.show();
		View view = LayoutInflater.from(this).inflate(R.layout.opendialog, null);
		Window win = dialog.getWindow();
		//设置自定义的view
		win.setContentView(view);
		WebView webView = (WebView)view.findViewById(R.id.webView);
		webView.loadUrl("file:///android_asset/rent.html");
		TextView cancel = (TextView) view.findViewById(R.id.cancelTxt);
		TextView register = (TextView) view.findViewById(R.id.registerTxt);
		TextView titleText = (TextView) view.findViewById(R.id.tv_title);
		titleText.setText("自行车开通协议");
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		register.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				Intent activeIntent = new Intent();
				activeIntent.setClass(PaypwdsettingActivity.this, RentOpenActivity.class);
				PaypwdsettingActivity.this.startActivity(activeIntent);
				finish();
			}
		});
	}
}
