/*
 * Binds the activity's views and click handlers by resource id, in the style of ButterKnife's
 * generated binders. The constructor looks up each required view in the source view and stores it
 * in the activity's fields. It then attaches debouncing click listeners to the two tab rows, which
 * forward to the activity's onClick. unbind reverses all of this and can run only once.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class NFCTradeActivity_ViewBinding implements Unbinder {

	/**
	 * Set to null by unbind, which is how a second unbind is detected.
	 */
	private NFCTradeActivity target;

	/**
	 * Kept so that unbind can detach the click listeners.
	 */
	private View arConsumRecord;
	private View arRechargeRecord;

	public NFCTradeActivity_ViewBinding(NFCTradeActivity target) {
		// Searches the window's decor view, so the content view must be inflated before this
		// binder is built.
		this(target, target.getWindow().getDecorView());
	}

	public NFCTradeActivity_ViewBinding(final NFCTradeActivity target, View source) {
		this.target = target;

		// Each findRequired lookup throws if the id is missing from source, and the message names
		// the field it was filling.
		target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle,
				"field 'pageTitle'", TextView.class);
		target.tvConsumRecord = Utils.findRequiredViewAsType(source,
				R.id.tv_consum_record, "field 'tvConsumRecord'",
				TextView.class);
		target.viewConsumRecord = Utils.findRequiredView(source,
				R.id.view_consum_record, "field 'viewConsumRecord'");
		target.tvRechargeRecord = Utils.findRequiredViewAsType(source,
				R.id.tv_recharge_record, "field 'tvRechargeRecord'",
				TextView.class);
		target.viewRechargeRecord = Utils.findRequiredView(source,
				R.id.view_recharge_record, "field 'viewRechargeRecord'");
		target.vpTradeRecord = Utils.findRequiredViewAsType(source,
				R.id.vp_trade_record, "field 'vpTradeRecord'",
				ViewPager.class);

		View view;
		view = Utils.findRequiredView(source, R.id.ar_consum_record,
				"method 'onClick'");
		arConsumRecord = view;
		// Ignores further clicks that arrive in quick succession, so a double tap calls onClick
		// once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.ar_recharge_record,
				"method 'onClick'");
		arRechargeRecord = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		NFCTradeActivity target = this.target;
		// Calling unbind a second time throws, because target is already null.
		if (target == null)
			throw new IllegalStateException(
					"Bindings already cleared."
			);
		this.target = null;

		target.pageTitle = null;
		target.tvConsumRecord = null;
		target.viewConsumRecord = null;
		target.tvRechargeRecord = null;
		target.viewRechargeRecord = null;
		target.vpTradeRecord = null;

		// Removes the listeners, which hold a reference to the activity.
		arConsumRecord.setOnClickListener(null);
		arConsumRecord = null;
		arRechargeRecord.setOnClickListener(null);
		arRechargeRecord = null;
	}
}
