package com.synelio.nbsmt.nfc_recharge.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class NFCTradeRecordActivity$$ViewBinder<T extends NFCTradeRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // A debouncing listener keeps a quick double tap from calling onClick twice, for example
    // finishing the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tv_title_text, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.tv_right_title_text, "field 'tvRightTitleText'");
    target.tvRightTitleText = finder.castView(view, R.id.tv_right_title_text, "field 'tvRightTitleText'");
    view = finder.findRequiredView(source, R.id.tv_consum_record, "field 'tvConsumRecord'");
    target.tvConsumRecord = finder.castView(view, R.id.tv_consum_record, "field 'tvConsumRecord'");
    view = finder.findRequiredView(source, R.id.view_consum_record, "field 'viewConsumRecord'");
    // Fields typed as plain View take the found view without a cast.
    target.viewConsumRecord = view;
    view = finder.findRequiredView(source, R.id.ar_consum_record, "field 'arConsumRecord' and method 'onClick'");
    target.arConsumRecord = finder.castView(view, R.id.ar_consum_record, "field 'arConsumRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recharge_record, "field 'tvRechargeRecord'");
    target.tvRechargeRecord = finder.castView(view, R.id.tv_recharge_record, "field 'tvRechargeRecord'");
    view = finder.findRequiredView(source, R.id.view_recharge_record, "field 'viewRechargeRecord'");
    target.viewRechargeRecord = view;
    view = finder.findRequiredView(source, R.id.ar_recharge_record, "field 'arRechargeRecord' and method 'onClick'");
    target.arRechargeRecord = finder.castView(view, R.id.ar_recharge_record, "field 'arRechargeRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_trade_record, "field 'vpTradeRecord'");
    target.vpTradeRecord = finder.castView(view, R.id.vp_trade_record, "field 'vpTradeRecord'");
  }

  /**
   * Only the fields are nulled here; the click listeners stay on the views. Touching a field after
   * unbind throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRightTitleText = null;
    target.tvConsumRecord = null;
    target.viewConsumRecord = null;
    target.arConsumRecord = null;
    target.tvRechargeRecord = null;
    target.viewRechargeRecord = null;
    target.arRechargeRecord = null;
    target.vpTradeRecord = null;
  }
}
