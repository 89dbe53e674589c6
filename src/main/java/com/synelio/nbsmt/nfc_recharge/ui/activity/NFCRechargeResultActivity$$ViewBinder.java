package com.synelio.nbsmt.nfc_recharge.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Looks up every view by id. findRequiredView fails, naming the field, if the layout lacks an id.
 */
public class NFCRechargeResultActivity$$ViewBinder<T extends NFCRechargeResultActivity> implements ButterKnife.ViewBinder<T> { 
	@Override 
	public void bind(final ButterKnife.Finder finder, final T target, Object source) { 
		View view;
		view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
		target.ivBack = (TextView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
		// iv_back and tv_right_title_text both route to onClick(View), which tells them apart by
		// the clicked view's id. Debouncing ignores a quick second tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText'");
		target.tvTitleText = (TextView) finder.castView(view, R.id.tv_title_text, "field 'tvTitleText'");
		// The description names the method as well, so a failure message shows that both the field
		// and the click handler depend on this id.
		view = (View) finder.findRequiredView(source, R.id.tv_right_title_text, "field 'tvRightTitleText' and method 'onClick'");
		target.tvRightTitleText = (TextView) finder.castView(view, R.id.tv_right_title_text, "field 'tvRightTitleText'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.iv_failed, "field 'ivFailed'");
		target.ivFailed = (ImageView) finder.castView(view, R.id.iv_failed, "field 'ivFailed'");
		view = (View) finder.findRequiredView(source, R.id.al_recharge_failed, "field 'alRechargeFailed'");
		target.alRechargeFailed = (AutoLinearLayout) finder.castView(view, R.id.al_recharge_failed, "field 'alRechargeFailed'");
		view = (View) finder.findRequiredView(source, R.id.iv_success, "field 'ivSuccess'");
		target.ivSuccess = (ImageView) finder.castView(view, R.id.iv_success, "field 'ivSuccess'");
		view = (View) finder.findRequiredView(source, R.id.tv_tradeNum, "field 'tvTradeNum'");
		target.tvTradeNum = (TextView) finder.castView(view, R.id.tv_tradeNum, "field 'tvTradeNum'");
		view = (View) finder.findRequiredView(source, R.id.tv_cardType, "field 'tvCardType'");
		target.tvCardType = (TextView) finder.castView(view, R.id.tv_cardType, "field 'tvCardType'");
		view = (View) finder.findRequiredView(source, R.id.tv_cardNum, "field 'tvCardNum'");
		target.tvCardNum = (TextView) finder.castView(view, R.id.tv_cardNum, "field 'tvCardNum'");
		view = (View) finder.findRequiredView(source, R.id.tv_recharge_amt, "field 'tvRechargeAmt'");
		target.tvRechargeAmt = (TextView) finder.castView(view, R.id.tv_recharge_amt, "field 'tvRechargeAmt'");
		view = (View) finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
		target.tvBalance = (TextView) finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
		view = (View) finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
		target.tvPayTime = (TextView) finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
		view = (View) finder.findRequiredView(source, R.id.al_recharge_success, "field 'alRechargeSuccess'");
		target.alRechargeSuccess = (AutoLinearLayout) finder.castView(view, R.id.al_recharge_success, "field 'alRechargeSuccess'");
	} 

	/**
	 * Clears every bound field. Any access to these views after unbind sees null.
	 */
	@Override public void unbind(T target) { 
		target.ivBack = null;
		target.tvTitleText = null;
		target.tvRightTitleText = null;
		target.ivFailed = null;
		target.alRechargeFailed = null;
		target.ivSuccess = null;
		target.tvTradeNum = null;
		target.tvCardType = null;
		target.tvCardNum = null;
		target.tvRechargeAmt = null;
		target.tvBalance = null;
		target.tvPayTime = null;
		target.alRechargeSuccess = null;
	} 
}
