/*
 * Abstract base activity for NFC card-recharge screens. onCreate inflates the subclass layout,
 * binds views, builds the progress dialog, runs the subclass hooks, then prepares NFC foreground
 * dispatch, which onResume enables and onPause disables using the filters and tech lists from
 * CardManager. Three result dialogs are each built on first use and then reused, and every call
 * inflates a fresh tip layout into them. onDestroy dismisses every dialog and sets a flag that
 * keeps later result calls from showing a dialog.
 */
package com.synelio.nbsmt.nfc_recharge.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.common.util.DisplayUtils;
import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.callback.ActionCallback;
import com.synelio.nbsmt.base.ui.widget.LoadingDialogFactory;
import com.synelio.nbsmt.core.businessmodules.nfccardrecharge.manager.CardManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * Subclasses supply the layout through layoutId and fill views and data in initViews and initData,
 * which run once from onCreate after ButterKnife binding.
 */
public abstract class NFCBaseActivity extends AppCompatActivity {
	protected abstract void initViews();
	protected abstract void initData();
	public abstract int layoutId();

	private Dialog progressDialog;//加载对话框
	/**
	 * Each dialog field below stays null until its show method first runs, and later calls reuse
	 * the same dialog and replace its content view.
	 */
	public AlertDialog resultDialog;//显示结果对话框
	public AlertDialog finishDialog;//显示结果对话框
	public AlertDialog actionDialog;//显示结果对话框
	private NfcAdapter nfcAdapter;
	private PendingIntent pendingIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId());
		PushAgent.getInstance(this).onAppStart();
		ButterKnife.bind(this);
		// The progress dialog is created before initViews, so showProgressDialog works from
		// initViews or initData.
		createProgressDialog();
		initViews();
		initData();
		nfcAdapter = NfcAdapter.getDefaultAdapter(this);
		// The pending intent relaunches this same concrete class with SINGLE_TOP, so a tag scanned
		// while this screen is on top goes to the existing instance rather than a new one.
		pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// getDefaultAdapter returns null on devices without NFC, so dispatch is skipped there.
		if (nfcAdapter != null) {
			nfcAdapter.enableForegroundDispatch(this, pendingIntent, CardManager.FILTERS, CardManager.TECHLISTS);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		if (nfcAdapter != null) {
			nfcAdapter.disableForegroundDispatch(this);
		}
	}

	public void showResult(String result){
		if (resultDialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			resultDialog = builder.create();
		}

		// Once destroyed, show is skipped, but the window setup below still runs.
		if (!destroyed) {
			resultDialog.show();
		}
		// A new dialog_tip view is inflated on every call, so the text always matches the latest
		// result.
		Window window = resultDialog.getWindow();
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_tip, null);
		window.setContentView(view);//自定义布局应该在这里添加，要在dialog.show()的后面  
		// Width is fixed at 250dp converted to pixels, and the height follows the content.
		window.setLayout(DisplayUtils.dip2px(this, 250), ViewGroup.LayoutParams.WRAP_CONTENT);//自定义布局的大小
		window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);//设置window背景
		TextView cancelTv = (TextView) view.findViewById(R.id.cancelTxt);
		TextView contentTv = (TextView) view.findViewById(R.id.contentTv);

		contentTv.setText(result);
		cancelTv.setText("确认");

		// The confirm button only dismisses, and setCancelable is not called here, so the dialog
		// keeps the default cancel behaviour.
		cancelTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resultDialog.dismiss();
			}
		});
	}

	/**
	 * The builder and inflater use the activity passed in, but the dialog is built only on the
	 * first call, so later calls reuse a dialog made for the first activity. Pressing confirm
	 * dismisses it and finishes the given activity.
	 */
	public void showResultAndFinish(final Activity activity, String result){
		if (finishDialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			finishDialog = builder.create();
		}

		if (!destroyed) {
			finishDialog.show();
		}
		// Not cancelable, so the confirm button is the only way to close it.
		finishDialog.setCancelable(false);
		Window window = finishDialog.getWindow();
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_tip, null);
		window.setContentView(view);//自定义布局应该在这里添加，要在dialog.show()的后面  
		window.setLayout(DisplayUtils.dip2px(this, 250), ViewGroup.LayoutParams.WRAP_CONTENT);//自定义布局的大小
		window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);//设置window背景
		TextView cancelTv = (TextView) view.findViewById(R.id.cancelTxt);
		TextView contentTv = (TextView) view.findViewById(R.id.contentTv);

		contentTv.setText(result);
		cancelTv.setText("确认");

		cancelTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishDialog.dismiss();
				activity.finish();
			}
		});
	}


	public void showResultAndDosomething(final Activity activity, String result, final ActionCallback listener){
		if (actionDialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			actionDialog = builder.create();
		}

		if (!destroyed) {
			actionDialog.show();
		}
		actionDialog.setCancelable(false);
		Window window = actionDialog.getWindow();
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_tip, null);
		window.setContentView(view);//自定义布局应该在这里添加，要在dialog.show()的后面  
		window.setLayout(DisplayUtils.dip2px(this, 250), ViewGroup.LayoutParams.WRAP_CONTENT);//自定义布局的大小
		window.setBackgroundDrawableResource(R.drawable.rounded_corners_white_without_stroke);//设置window背景
		TextView cancelTv = (TextView) view.findViewById(R.id.cancelTxt);
		TextView contentTv = (TextView) view.findViewById(R.id.contentTv);

		contentTv.setText(result);
		cancelTv.setText("确认");

		// The click does not dismiss actionDialog, so the callback must do that if needed, and the
		// listener must be non-null.
		cancelTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.doSomething();
			}
		});
	}

	private boolean destroyed = false;//activity销毁后不再调用结果对话框的show方法

	@Override
	protected void onDestroy() {
		// The dialogs are dismissed before super.onDestroy so that no dialog window outlives the
		// activity.
		dismissProgressDialog();
		if (resultDialog != null) {
			resultDialog.dismiss();
		}
		if (finishDialog != null) {
			finishDialog.dismiss();
		}
		if (actionDialog != null) {
			actionDialog.dismiss();
		}
		super.onDestroy();
		destroyed = true;
	}

	/**
	 * 创建进度对话框
	 */
	public void createProgressDialog() {
		// Repeated calls keep the first dialog, so calling this again from a subclass is harmless.
		if (progressDialog == null) {
			progressDialog = LoadingDialogFactory.createLoadingDialog(this,"正在处理,请稍等...");
			progressDialog.setCancelable(false);
		}
	}

	/**
	 * 显示进度对话框
	 * @param msg 提示文字，为null时不修改
	 */
	public void showProgressDialog(String msg) {
		// Does nothing if the dialog was never created, and a null msg keeps the previous tip
		// text.
		if (progressDialog != null) {
			if (msg!=null){
				TextView textView = (TextView) progressDialog.getWindow().findViewById(R.id.progress_tip);
				textView.setText(msg);
			}
			ImageView imgView = (ImageView) progressDialog.getWindow().findViewById(R.id.progress_img);
			// The loading animation is reloaded and restarted on each show.
			Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_animation);
			imgView.startAnimation(hyperspaceJumpAnimation);
			progressDialog.show();
		}
	}

	/**
	 * 隐藏进度对话框
	 */
	public void dismissProgressDialog() {
		if (progressDialog != null) {
			// The animation is stopped before dismissing, so calling this when the dialog is not
			// showing is also fine.
			ImageView imgView = (ImageView) progressDialog.getWindow().findViewById(R.id.progress_img);
			if (imgView!=null){
				imgView.clearAnimation();
			}
			progressDialog.dismiss();
		}
	}


}
