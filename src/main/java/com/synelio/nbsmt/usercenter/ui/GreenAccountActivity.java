/*
 * Shows the green account screen: a function menu, either an activate button or a balance panel
 * chosen by the stored account status, and an auto-pay toggle. UserSession holds the shared state
 * (status codes, identity status, auto-pay status and amount, username), and every click handler
 * reads it before acting. Balance and auto-pay requests go through GreenAccountService, and the
 * handler field passed to it turns Message codes into UI and session updates. Activation instead
 * calls checkOpenStatus over OkHttp; that call picks a bind or agreement dialog, and the bind
 * dialog then calls activateAccount. onResume re-reads the status each time the screen returns and
 * queries the balance only for status "00".
 */
package com.synelio.nbsmt.usercenter.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.util.DisplayUtils;
import com.google.gson.Gson;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.config.ApiConfig;
import com.synelio.nbsmt.base.config.ServerConfig;
import com.synelio.nbsmt.base.entity.GaInfoAndUserInfoResult;
import com.synelio.nbsmt.base.entity.RentStatusRequestParameter;
import com.synelio.nbsmt.base.ui.CheckPermissionsActivity;
import com.synelio.nbsmt.base.ui.parser.ResponseParser;
import com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity.AccountDepositMainActivity;
import com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity.AccountDepositRecordActivity;
import com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity.AccountRefundMainActivity;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.OkHttpUtils;
import com.synelio.nbsmt.core.customwidgets.okhttpwrapper.callback.GenericsCallback;
import com.synelio.nbsmt.login.RealNameVerifiedActivity;
import com.synelio.nbsmt.usercenter.service.GreenAccountService;
import com.synelio.nbsmt.usercenter.bean.AccountMenuObj;
import com.synelio.nbsmt.usercenter.bean.ActiveAccountInfo;
import com.synelio.nbsmt.usercenter.bean.GaInfoBean;
import com.synelio.nbsmt.usercenter.session.UserSession;
import com.synelio.nbsmt.usercenter.ui.adapter.AccountMenuAdapter;
import com.synelio.nbsmt.usercenter.ui.view.PasswordDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 绿色账户
 */
public class GreenAccountActivity extends CheckPermissionsActivity implements
		AdapterView.OnItemClickListener {

	@BindView(R.id.backBtn)
	TextView backBtn;
	@BindView(R.id.manageTxt)
	TextView manageTxt; // 管理
	@BindView(R.id.activeButton)
	TextView activeButton; // 激活
	@BindView(R.id.account_list)
	ListView menuListView;
	@BindView(R.id.auto_pay_btn)
	ImageButton autoPayBtn;
	@BindView(R.id.account_balance_ll)
	AutoLinearLayout balanceLl; // 账户余额
	@BindView(R.id.balance_textview)
	TextView balanceTv; // 账户余额，绿色账户激活后查询

	/**
	 * Session store shared by every handler below; its status strings decide which actions are
	 * allowed.
	 */
	private UserSession accountStore;
	/**
	 * Balance after dividing the server amount by 100, set by message 51 and sent as a float extra
	 * to the recharge screen; it stays 0 until the first successful query.
	 */
	public float balance;
	private String payPassword;
	/**
	 * Filled only by a "000000" response in checkOpenStatus and then sent by activateAccount, so
	 * activation must follow that check; if the response has no result data, both stay null.
	 */
	private String realName, idCode;
	/**
	 * Amount sent with auto-pay requests, as the string "500"; the auto-pay click resets it to 500
	 * before each dialog.
	 */
	private int autoPayAmount = 500;
	private GreenAccountService service;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_account);

		ButterKnife.bind(this);
		accountStore = new UserSession(this);
		initMenu();
		// handler is a field initializer, so it already exists when handed to the service here,
		// even though it is declared further down.
		service = new GreenAccountService(this, handler);
	}

	/**
	 * 初始化功能列表
	 */
	private void initMenu() {
		// Each title string here is also the key that onItemClick compares against, so renaming a
		// title means changing the matching branch there too.
		ArrayList<AccountMenuObj> data = new ArrayList<AccountMenuObj>();
		AccountMenuObj obj = new AccountMenuObj(R.drawable.account_recharge,
				"充值");
		data.add(obj);
		AccountMenuObj obj1 = new AccountMenuObj(R.drawable.trade_record_icon,
				"交易记录");
		data.add(obj1);
		AccountMenuObj obj2 = new AccountMenuObj(R.drawable.refund_icon, "退款");
		data.add(obj2);
		AccountMenuObj obj3 = new AccountMenuObj(
				R.drawable.refund_record_icon, "退款记录");
		data.add(obj3);
		AccountMenuObj obj4 = new AccountMenuObj(R.drawable.lock_paypwd_icon,
				"修改支付密码");
		data.add(obj4);

		AccountMenuAdapter adapter = new AccountMenuAdapter(this, data);
		menuListView.setAdapter(adapter);
		menuListView.setOnItemClickListener(this);
	}

	/**
	 * Handles messages posted through the handler given to GreenAccountService; each case first
	 * dismisses the progress dialog opened before the request. Case 0 carries an error string, 51
	 * a GaInfoBean, 56 and 57 confirm auto-pay on or off, and 58 an identity status string.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int what = msg.what;
			switch (what) {
			case 0:
				dismissProgressDialog();
				String errMsg = (String)msg.obj;
				showResult(errMsg);
				break;
			case 51:
				dismissProgressDialog();
				GaInfoBean bean = (GaInfoBean) msg.obj;
				// The amount is divided by 100, so an amt of "1250" gives a balance of 12.5; a
				// null amount leaves the previous balance untouched.
				String balance_str = bean.getAmt();
				if (balance_str != null) {
					Float balance = Float.parseFloat(balance_str);
					GreenAccountActivity.this.balance = balance / 100;
				}
				updateBalanceText(bean);
				// Only the exact value "1" shows the on icon; any other non-null status shows off,
				// and a null status changes neither the icon nor the session.
				if (bean.getAutoPayStatus() != null) {
					accountStore.setAutoPayStatus(bean.getAutoPayStatus());
					if (!bean.getAutoPayStatus().equals("1")) {
						autoPayBtn.setImageResource(R.drawable.autopay_off);
					} else {
						autoPayBtn.setImageResource(R.drawable.auto_on);
					}
				}
				if (bean.getGreenStatus() != null) {
					accountStore.setGreenAccountStatus(bean.getGreenStatus());
				}
				break;
			case 56:
				dismissProgressDialog();
				// Stores status "1" and the amount just sent, so the next click on the toggle
				// reads these values.
				showResult("设置自动支付成功，初始默认自动支付额度5元。");
				autoPayBtn.setImageResource(R.drawable.auto_on);
				accountStore.setAutoPayStatus("1");
				accountStore.setAutoPayAmt("" + autoPayAmount);
				break;
			case 57:
				dismissProgressDialog();
				showResult("关闭自动支付成功");
				autoPayBtn.setImageResource(R.drawable.autopay_off);
				accountStore.setAutoPayStatus("0");
				break;
			case 58:// 查询认证状态
				dismissProgressDialog();

				// Stores the returned status, then shows the failed-verification dialog (type 1),
				// whose dismissal finishes this activity.
				String identityStatus_exc = (String) msg.obj;
				accountStore.setIdentityStatus(identityStatus_exc);
				showIdentityDialog(1);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Same division as case 51: "1250" renders as "￥12.5" via Float.toString; a null amount leaves
	 * the previous text.
	 */
	private void updateBalanceText(GaInfoBean bean) {
		String balance_str = bean.getAmt();
		if (balance_str != null) {
			Float balance = Float.parseFloat(balance_str);
			balance = balance / 100;
			balanceTv.setText("￥" + balance.toString());
		}
	}

	/**
	 * Bound by ButterKnife to five views; the manage entry only shows a not-yet-available toast.
	 */
	@OnClick({ R.id.backBtn, R.id.manageTxt, R.id.activeButton,
			R.id.reset_PayPwd_ll, R.id.auto_pay_btn })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.backBtn:// 返回
			finish();
			break;
		case R.id.manageTxt:// 管理
			Toast.makeText(this, "暂未上线", Toast.LENGTH_SHORT).show();
			break;
		case R.id.activeButton:// 激活账户
            // The button acts only while it reads exactly this label. Identity status "00" or "02"
            // opens the dialog leading to real-name verification; any other status first queries
            // the server through checkOpenStatus. Both status getters are compared with equals
            // directly, so the session must return non-null strings.
            if (activeButton.getText().equals("激活")) {
                if (accountStore.getIdentityStatus().equals("00")
                        || accountStore.getIdentityStatus().equals("02")) {
                    showActivateDialog();
                } else {
                    checkOpenStatus();
                }
            }
			break;
		case R.id.reset_PayPwd_ll:
			// Password reset is allowed only for account status "00"; the extra tells
			// VerifynumActivity which flow to run.
			if (accountStore.getGreenAccountStatus().equals("00")) {
				Intent intent_third = new Intent(this,
						VerifynumActivity.class);
				intent_third.putExtra("resetpaypwd", "resetpaypwd");
				startActivity(intent_third);
			} else {
				showResult("请先激活账户");
			}
			break;
		case R.id.auto_pay_btn:
			if (accountStore.getGreenAccountStatus().equals("00")) {
				autoPayAmount = 500;
				// A stored status of "0" sends "1" to the service; null or any other value sends
				// "0". For example, if getAutoPayStatus returns null, "0" is sent.
				boolean isAutoOn = accountStore.getAutoPayStatus() != null;
				if (isAutoOn && accountStore.getAutoPayStatus().equals("0")) {
					inputPwdDialog("1");
				} else {
					inputPwdDialog("0");
				}
			} else {
				showResult("请先激活账户");
			}
			break;
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every return to the screen, so a status changed elsewhere takes effect here;
		// only status "00" hides the activate button, shows the balance panel and queries the
		// balance.
		if (accountStore.getGreenAccountStatus().equals("00")) {
			activeButton.setVisibility(View.GONE);
			balanceLl.setVisibility(View.VISIBLE);
			refreshGaInfo();
		} else {
			// 在这里设置Button
			activeButton.setVisibility(View.VISIBLE);
			balanceLl.setVisibility(View.GONE);
		}
	}

	/**
	 * 刷新绿色账户状态，判断是否激活，以及显示余额
	 */
	private void refreshGaInfo() {
		// The progress dialog stays up until the handler receives a reply message.
		showProgressDialog("获取绿色账户状态...");
		service.queryGaInfo(accountStore.getUsername());
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// 从Intent当中根据key取得value
		String amt = intent.getStringExtra("balance");
		if (amt != null) {
			balanceTv.setText("￥" + amt);
		} else {
			balanceTv.setText("￥");
		}
	}

	/**
	 * 自动支付输入密码框
	 */
	public void inputPwdDialog(final String autoStatus) {

		// Confirm, forget-password and back all arrive in this one listener and are told apart by
		// view id.
		final PasswordDialog.PasswordDialogBuilder builder = new PasswordDialog.PasswordDialogBuilder(
				this);
		builder
				.create(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						switch (v.getId()) {
						case R.id.tv_confirm:// 确定
							payPassword = builder.passwordInput.getText()
									.toString().trim();

							// matches requires the whole string to match, so "123456" passes while
							// "12345" or "12345a" fails; on either error the dialog stays open.
							if (payPassword.isEmpty()) {
								showResult("请输入支付密码");
								return;
							} else if (!payPassword.matches("\\d{6}$")) {
								showResult("支付密码为6位数字");
								return;
							}
							showProgressDialog("正在处理...");
							// The dialog is dismissed only after the request is sent; the result
							// arrives later as message 56, 57 or 0.
							service.autoPayGa(accountStore.getUsername(), autoStatus, autoPayAmount + "", payPassword);
							builder.dialog.dismiss();
							break;
						case R.id.tv_forget_pwd://忘记密码
							Intent intent = new Intent();
							intent.setClass(GreenAccountActivity.this, VerifynumActivity.class);
							intent.putExtra("resetpaypwd", "resetpaypwd");
							startActivity(intent);
							builder.dialog.dismiss();
							break;
						case R.id.iv_back://返回
							builder.dialog.dismiss();
							break;
						}
					}
				}).show();
		// The task runs once on the Timer's own thread after 200 ms, then cancels the timer so
		// that thread ends.
		final Timer timer = new Timer();
		// 延时200ms弹出软键盘
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				builder.showKeyboard();
				timer.cancel();
			}
		}, 200);

	}

	/**
	 * Not cancelable, so it closes only through its two buttons; confirming sends the activation
	 * request with the name and ID code saved by checkOpenStatus.
	 */
	private void showBindGaDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final AlertDialog dialog = builder.create();
		dialog.setCancelable(false);
		dialog.show();
		Window window = dialog.getWindow();

		View view = LayoutInflater.from(this).inflate(R.layout.bindgadialog,
				null);

		window.setContentView(view);
		window.setLayout(DisplayUtils.dip2px(this, 300), AutoLinearLayout.LayoutParams.WRAP_CONTENT); // 宽高
		window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);
		TextView protocolTextView = (TextView) view.findViewById(R.id.protocol_des_textview);
		// The prefix 确定授权即表示同意 is 9 characters, so indexes 9 to 17 cover the 8 characters of
		// 《用户授权协议》 including both brackets; changing the text means recomputing these offsets.
		SpannableString spannableString = new SpannableString("确定授权即表示同意《用户授权协议》");
		// The span draws its text in the top bar colour with no underline or shadow, clears the
		// tap highlight and opens the agreement page when tapped.
		spannableString.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				((TextView) widget).setHighlightColor(ContextCompat.getColor(GreenAccountActivity.this, R.color.transparent));
				showOpenDialog("file:///android_asset/token_81890_policy.html", "用户授权协议");
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(ContextCompat.getColor(GreenAccountActivity.this, R.color.app_topbar_color));
				ds.setUnderlineText(false);      //设置有下划线？true : false
				ds.clearShadowLayer();           //clearShadowLayer()方法用于清除此绘制器的阴影层。
			}

		}, 9, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		protocolTextView.setText(spannableString);
		// Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
		protocolTextView.setMovementMethod(LinkMovementMethod.getInstance());
		TextView cancelTv = (TextView) view.findViewById(R.id.cancelTxt);
		TextView registerTv = (TextView) view.findViewById(R.id.registerTxt);
		cancelTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		registerTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				showProgressDialog("正在处理...");
				activateAccount();
			}
		});
	}

	/**
	 * getType值为1时，显示认证失败提示
	 */
	private void showIdentityDialog(int getType) {
		// Only type 1 fills in the text and buttons and adds the listeners; any other value shows
		// the layout as inflated. For type 1, the dismiss listener finishes the activity however
		// the dialog closes, including back presses, since it is cancelable, and after starting
		// RealNameVerifiedActivity.
		AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
		final AlertDialog dialog = builder1.create();
		dialog.show();

		Window window = dialog.getWindow();

		View view1 = LayoutInflater.from(this).inflate(R.layout.activedialog, null);
		window.setContentView(view1);
		window.setLayout(DisplayUtils.dip2px(this, 250), AutoLinearLayout.LayoutParams.WRAP_CONTENT); // 宽高
		window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);

		TextView cancelTv = (TextView) view1.findViewById(R.id.cancelTxt);
		TextView registerTv = (TextView) view1.findViewById(R.id.registerTxt);
		TextView contentTv = (TextView) view1.findViewById(R.id.contentTv);
		if (getType == 1) {
			contentTv.setText("审核未通过，请重新提交实名信息");
			registerTv.setText("去实名");
			cancelTv.setText("取消");
			cancelTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			registerTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					Intent intent = new Intent();
					intent.putExtra("phonenum", accountStore.getUsername());
					intent.setClass(GreenAccountActivity.this, RealNameVerifiedActivity.class);
					startActivity(intent);
				}
			});
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					finish();
				}
			});
		}

	}

	/**
	 * Not cancelable; either button cancels it, and the confirm button opens
	 * RealNameVerifiedActivity without the phone number extra that the type 1 identity dialog
	 * passes.
	 */
	private void showActivateDialog() {
		AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
		final AlertDialog dialog = builder1.create();
		dialog.setCancelable(false);
		dialog.show();

		Window window = dialog.getWindow();

		View view1 = LayoutInflater.from(this).inflate(R.layout.activedialog, null);
		window.setContentView(view1);
		window.setLayout(DisplayUtils.dip2px(this, 250),
				AutoLinearLayout.LayoutParams.WRAP_CONTENT); // 宽高
		window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);

		TextView cancelTv = (TextView) view1.findViewById(R.id.cancelTxt);
		TextView registerTv = (TextView) view1.findViewById(R.id.registerTxt);

		cancelTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		registerTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				Intent intent = new Intent();
				intent.setClass(GreenAccountActivity.this,
						RealNameVerifiedActivity.class);
				startActivity(intent);
			}
		});
	}

	private void showServiceAgreementDialog() {
		AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
		final AlertDialog dialog = builder1.create();
		dialog.setCancelable(false);
		dialog.show();

		View view1 = LayoutInflater.from(this).inflate(R.layout.opengadialog,
				null);

		Window window = dialog.getWindow();
		window.setContentView(view1);
		window.setLayout(DisplayUtils.dip2px(this, 300),
				AutoLinearLayout.LayoutParams.WRAP_CONTENT); // 宽高
		window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);
		TextView protocolTextView = (TextView) view1.findViewById(R.id.protocol_des_textview);
		// Same 9-character prefix: 《绿色服务协议》 spans 9 to 17, the joining character 及 sits at 17, and
		// 《用户授权协议》 spans 18 to 26, the full length of the string.
		SpannableString spannableString = new SpannableString("确定授权即表示同意《绿色服务协议》及《用户授权协议》");
		spannableString.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				((TextView) widget).setHighlightColor(ContextCompat.getColor(GreenAccountActivity.this, R.color.transparent));
				showOpenDialog("file:///android_asset/ga_account.html", "绿色服务协议");
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(ContextCompat.getColor(GreenAccountActivity.this, R.color.app_topbar_color));
				ds.setUnderlineText(false);      //设置有下划线？true : false
				ds.clearShadowLayer();           //clearShadowLayer()方法用于清除此绘制器的阴影层。
			}

		}, 9, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				((TextView) widget).setHighlightColor(ContextCompat.getColor(GreenAccountActivity.this, R.color.transparent));
				showOpenDialog("file:///android_asset/token_81890_policy.html", "用户授权协议");
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(ContextCompat.getColor(GreenAccountActivity.this, R.color.app_topbar_color));
				ds.setUnderlineText(false);      //设置有下划线？true : false
				ds.clearShadowLayer();           //clearShadowLayer()方法用于清除此绘制器的阴影层。
			}

		}, 18, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		protocolTextView.setText(spannableString);
		protocolTextView.setMovementMethod(LinkMovementMethod.getInstance());

		TextView cancelTv = (TextView) view1.findViewById(R.id.cancelTxt);
		TextView registerTv = (TextView) view1.findViewById(R.id.registerTxt);
		cancelTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		// Confirming opens PaypwdsettingActivity and finishes this activity, so pressing back from
		// there does not return to this screen.
		registerTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				Intent intent = new Intent();
				intent.setClass(GreenAccountActivity.this,
						PaypwdsettingActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on resultCode, not requestCode, so any started activity returning 201 or 205
		// triggers these branches. Branch 205 reloads the stored auto-pay amount, which must be an
		// integer string or parseInt throws.
		switch (resultCode) {
		case 201:
			Toast.makeText(this, "PAY_ACTIVE activityResult GreenAccountActivity", Toast.LENGTH_SHORT).show();
			break;
		case 205:
			autoPayAmount = Integer.parseInt(accountStore.getAutoPayAmt());
			break;
		}

	}

	/**
	 * 点击事件列表
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The status check comes before the title dispatch, so every menu item is blocked until
		// the status is "00"; a null item does nothing.
		AccountMenuObj obj = (AccountMenuObj) parent
				.getItemAtPosition(position);
		if (obj != null) {
			String title = obj.getTitle();
			if (!accountStore.getGreenAccountStatus().equals("00")) {// 账户不可用时
				showResult("请先激活账户");
				return;
			}
			if (title.equals("充值")) {
				Intent intent = new Intent(this,
						AccountDepositMainActivity.class);
				// balance is a float, so the receiving screen must read it as a float extra.
				intent.putExtra("balance", balance);
				startActivity(intent);
			} else if (title.equals("交易记录")) {
				Intent intent = new Intent(this, AccountDepositRecordActivity.class);
				startActivity(intent);
			} else if (title.equals("退款")) {
				Intent intent = new Intent(this, AccountRefundMainActivity.class);
				startActivity(intent);
			} else if (title.equals("退款记录")) {
				Intent intent_record = new Intent(this,
						WithdrawRecordActivity.class);
				startActivity(intent_record);
			} else if (title.equals("修改支付密码")) {
				Intent intent_sec = new Intent(this, RefactPayPwdActivity.class);
				startActivity(intent_sec);
			}
		}
	}

	private void checkOpenStatus() {
		showProgressDialog("正在处理...");
		// The request body is this entity serialised by Gson and posted as JSON to the
		// platformbridge path built from ServerConfig.
		RentStatusRequestParameter entity = new RentStatusRequestParameter(
				"1059", accountStore.getUsername());
		Gson gson = new Gson();
		String json = gson.toJson(entity);
		String url = ServerConfig.scheme + "://" + ServerConfig.host + ":"
				+ ServerConfig.port + "/pispWeb/Business/platformbridge";
		OkHttpUtils.postString()
				.url(url)
				.mediaType(MediaType.parse("application/json; charset=utf-8"))
				.content(json)
				.tag(this)
				.build()
				.execute(
						new GenericsCallback<GaInfoAndUserInfoResult>(
								new ResponseParser()) {
							@Override
							public void onError(Call call, Exception e, int id) {
								dismissProgressDialog();
								showResult(getString(R.string.no_network_message2));
							}

							@Override
							public void onResponse(GaInfoAndUserInfoResult response, int id) {
								dismissProgressDialog();

								// Error code "000000" saves the name and ID code and shows the
								// bind dialog; "100019" shows the agreement dialog that leads to
								// payment password setup; any other code only shows a failure
								// message. The literal sits on the left of equals, so a null error
								// code falls to the last branch.
								if ("000000"
										.equals(response.getErrorCode())) {
									if (response.getResultData() != null) {
										realName = response.getResultData()
												.getName();
										idCode = response.getResultData()
												.getIdCode();
									}

									showBindGaDialog();

								} else if ("100019"
										.equals(response.getErrorCode())) {
									showServiceAgreementDialog();

								} else {
									showResult("查询是否开通过绿色账户失败");
								}
							}
						});
	}

	/**
	 * 激活绿色账户，发送激活请求
	 */
	private void activateAccount() {
		// Sent as form parameters; realName and idCode come from checkOpenStatus and may be null
		// if that response carried no result data.
		OkHttpUtils.post()
				.url(ApiConfig.BASE_URL + "api/Acct/activeAcct.json")
				.tag(this)
				.addParams("phonenum", accountStore.getUsername())
				.addParams("name", realName).addParams("idnum", idCode)
				.build()
				.execute(new GenericsCallback<ActiveAccountInfo>(new ResponseParser()) {
					@Override
					public void onError(Call call, Exception e, int id) {
						// A network error and a rejected response both set status "01" and show
						// the activate button again, so the next resume does not query the
						// balance.
						dismissProgressDialog();
						showResult("绑定异常");
						accountStore
								.setGreenAccountStatus("01");
						activeButton.setVisibility(View.VISIBLE);
						balanceLl.setVisibility(View.GONE);
					}

					@Override
					public void onResponse(ActiveAccountInfo response, int id) {
						dismissProgressDialog();
						// Success stores "00" before calling refreshGaInfo, which is the state
						// onResume expects, and switches to the balance panel.
						if (response.isSuccess()) {
							Toast.makeText(GreenAccountActivity.this,
									response.getMessage(), Toast.LENGTH_LONG)
									.show();
							accountStore
									.setGreenAccountStatus("00");
							activeButton.setVisibility(View.GONE);
							balanceLl.setVisibility(View.VISIBLE);
							refreshGaInfo();
						} else {
							showResult(response.getMessage());
							accountStore
									.setGreenAccountStatus("01");
							activeButton.setVisibility(View.VISIBLE);
							balanceLl.setVisibility(View.GONE);
						}
					}
				});
	}
}
