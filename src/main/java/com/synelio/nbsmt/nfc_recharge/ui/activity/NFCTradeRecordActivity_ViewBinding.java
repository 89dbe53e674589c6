/*
 * Binds NFCTradeRecordActivity's title bar, its two record tabs and its ViewPager to fields. Each
 * tab is a label, an indicator view and a clickable AutoRelativeLayout. The back view and both tab
 * containers call the activity's onClick with the clicked view. unbind clears the fields and those
 * three listeners, and throws if it is run twice.
 */
package com.synelio.nbsmt.nfc_recharge.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class NFCTradeRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the bindings as cleared.
   */
  private NFCTradeRecordActivity target;

  /**
   * These three view fields mirror the clickable views, so unbind can remove their listeners after
   * nulling the activity's fields.
   */
  private View viewIvBack;

  private View viewArConsumRecord;

  private View viewArRechargeRecord;

  public NFCTradeRecordActivity_ViewBinding(NFCTradeRecordActivity target) {
    // The decor view covers the whole window, so this works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public NFCTradeRecordActivity_ViewBinding(final NFCTradeRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // The view at iv_back must be a TextView or a subclass of one, or castView throws and names
    // ivBack.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    viewIvBack = view;
    // A debouncing listener keeps a quick double tap from calling onClick twice, for example
    // finishing the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvRightTitleText = Utils.findRequiredViewAsType(source, R.id.tv_right_title_text, "field 'tvRightTitleText'", TextView.class);
    target.tvConsumRecord = Utils.findRequiredViewAsType(source, R.id.tv_consum_record, "field 'tvConsumRecord'", TextView.class);
    // Fields typed as plain View take the found view without a cast.
    target.viewConsumRecord = Utils.findRequiredView(source, R.id.view_consum_record, "field 'viewConsumRecord'");
    view = Utils.findRequiredView(source, R.id.ar_consum_record, "field 'arConsumRecord' and method 'onClick'");
    // The click target is the whole tab container; tvConsumRecord and viewConsumRecord get no
    // listener of their own here, and the recharge tab below follows the same pattern.
    target.arConsumRecord = Utils.castView(view, R.id.ar_consum_record, "field 'arConsumRecord'", AutoRelativeLayout.class);
    viewArConsumRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRechargeRecord = Utils.findRequiredViewAsType(source, R.id.tv_recharge_record, "field 'tvRechargeRecord'", TextView.class);
    target.viewRechargeRecord = Utils.findRequiredView(source, R.id.view_recharge_record, "field 'viewRechargeRecord'");
    view = Utils.findRequiredView(source, R.id.ar_recharge_record, "field 'arRechargeRecord' and method 'onClick'");
    target.arRechargeRecord = Utils.castView(view, R.id.ar_recharge_record, "field 'arRechargeRecord'", AutoRelativeLayout.class);
    viewArRechargeRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpTradeRecord = Utils.findRequiredViewAsType(source, R.id.vp_trade_record, "field 'vpTradeRecord'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NFCTradeRecordActivity target = this.target;
    // Fails fast on a second call, since the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    // The listeners reference the activity through the captured constructor parameter, so clearing
    // them stops these views from holding it.
    viewArConsumRecord.setOnClickListener(null);
    viewArConsumRecord = null;
    viewArRechargeRecord.setOnClickListener(null);
    viewArRechargeRecord = null;
  }
}
