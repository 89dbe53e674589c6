package com.synelio.nbsmt.nfc_recharge.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoLinearLayout;

public class NFCCardOperationActivity$$ViewBinder<T extends NFCCardOperationActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView throws if an id is missing from the layout, naming the field in its
	 * message.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onTitleClick'");
		target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
		// DebouncingOnClickListener drops a click that follows another too quickly, so a double
		// tap does not run onTitleClick twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onTitleClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText'");
		target.tvTitleText = finder.castView(view, R.id.tv_title_text, "field 'tvTitleText'");
		// Back and the right title both route to onTitleClick, which tells them apart by view id.
		view = finder.findRequiredView(source, R.id.tv_right_title_text, "field 'tvRightTitleText' and method 'onTitleClick'");
		target.tvRightTitleText = finder.castView(view, R.id.tv_right_title_text, "field 'tvRightTitleText'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onTitleClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_card_image, "field 'ivCardImage'");
		target.ivCardImage = finder.castView(view, R.id.iv_card_image, "field 'ivCardImage'");
		view = finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType'");
		target.tvCardType = finder.castView(view, R.id.tv_card_type, "field 'tvCardType'");
		view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
		target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
		// The three tab labels share onClick, which maps each id to a page index.
		view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
		target.tvRecharge = finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_enable_app, "field 'tvEnableApp' and method 'onClick'");
		target.tvEnableApp = finder.castView(view, R.id.tv_enable_app, "field 'tvEnableApp'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_unable_app, "field 'tvUnableApp' and method 'onClick'");
		target.tvUnableApp = finder.castView(view, R.id.tv_unable_app, "field 'tvUnableApp'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_recharge_tag, "field 'ivRechargeTag'");
		target.ivRechargeTag = finder.castView(view, R.id.iv_recharge_tag, "field 'ivRechargeTag'");
		view = finder.findRequiredView(source, R.id.iv_enable_app_tag, "field 'ivEnableAppTag'");
		target.ivEnableAppTag = finder.castView(view, R.id.iv_enable_app_tag, "field 'ivEnableAppTag'");
		view = finder.findRequiredView(source, R.id.iv_unable_app_tag, "field 'ivUnableAppTag'");
		target.ivUnableAppTag = finder.castView(view, R.id.iv_unable_app_tag, "field 'ivUnableAppTag'");
		view = finder.findRequiredView(source, R.id.vp_card, "field 'vpCard'");
		target.vpCard = finder.castView(view, R.id.vp_card, "field 'vpCard'");
		view = finder.findRequiredView(source, R.id.tv_card_num, "field 'tvCardNum'");
		target.tvCardNum = finder.castView(view, R.id.tv_card_num, "field 'tvCardNum'");
		view = finder.findRequiredView(source, R.id.al_invalid, "field 'alInvalid'");
		target.alInvalid = finder.castView(view, R.id.al_invalid, "field 'alInvalid'");
		view = finder.findRequiredView(source, R.id.tv_invalid, "field 'tvInvalid'");
		target.tvInvalid = finder.castView(view, R.id.tv_invalid, "field 'tvInvalid'");
	}

	/**
	 * Only the fields are cleared; click listeners stay set on the views.
	 */
	@Override public void unbind(T target) {
		target.ivBack = null;
		target.tvTitleText = null;
		target.tvRightTitleText = null;
		target.ivCardImage = null;
		target.tvCardType = null;
		target.tvBalance = null;
		target.tvRecharge = null;
		target.tvEnableApp = null;
		target.tvUnableApp = null;
		target.ivRechargeTag = null;
		target.ivEnableAppTag = null;
		target.ivUnableAppTag = null;
		target.vpCard = null;
		target.tvCardNum = null;
		target.alInvalid = null;
		target.tvInvalid = null;
	}
}
