package com.synelio.nbsmt.nfc_recharge.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.synelio.nbsmt.R;

/**
 * Looks up each view by id. findRequiredView fails, naming the field, if the layout lacks that id.
 */
public class NFCHistoryRecordActivity$$ViewBinder<T extends NFCHistoryRecordActivity> implements ButterKnife.ViewBinder<T> { 
	@Override 
	public void bind(final ButterKnife.Finder finder, final T target, Object source) { 
		View view;
		view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
		target.ivBack = (TextView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
		// Back-view clicks go to onClick(), and debouncing drops rapid repeat taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText'");
		target.tvTitleText = (TextView) finder.castView(view, R.id.tv_title_text, "field 'tvTitleText'");
		view = (View) finder.findRequiredView(source, R.id.tv_right_title_text, "field 'tvRightTitleText'");
		target.tvRightTitleText = (TextView) finder.castView(view, R.id.tv_right_title_text, "field 'tvRightTitleText'");
		view = (View) finder.findRequiredView(source, R.id.lv_history_record, "field 'lvHistoryRecord'");
		target.lvHistoryRecord = (PullToRefreshListView) finder.castView(view, R.id.lv_history_record, "field 'lvHistoryRecord'");
	} 

	/**
	 * After this every field is null, which is why the activity null-checks its views in
	 * callbacks.
	 */
	@Override public void unbind(T target) { 
		target.ivBack = null;
		target.tvTitleText = null;
		target.tvRightTitleText = null;
		target.lvHistoryRecord = null;
	} 
}
