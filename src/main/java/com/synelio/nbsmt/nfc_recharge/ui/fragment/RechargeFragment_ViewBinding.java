/*
 * Connects RechargeFragment to its layout. The four amount views are stored in fields and clicks
 * on them go to onClick(View), while the recharge button is only listened to and goes to the
 * no-argument onClick. Each clicked view is kept in its own field here so unbind can remove the
 * listener again. unbind clears the four fields and every listener, and throws if called a second
 * time.
 */
package com.synelio.nbsmt.nfc_recharge.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  /**
   * The view fields exist only for unbind; the fragment's own fields hold the same amount views.
   */
  private View viewTvMoney50;

  private View viewTvMoney100;

  private View viewTvMoney200;

  private View viewTvMoney500;

  private View viewBtRecharge;

  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_money_50, "field 'tvMoney50' and method 'onClick'");
    target.tvMoney50 = Utils.castView(view, R.id.tv_money_50, "field 'tvMoney50'", TextView.class);
    viewTvMoney50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed on so the fragment's onClick can tell which of the four amounts was
        // tapped.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_100, "field 'tvMoney100' and method 'onClick'");
    target.tvMoney100 = Utils.castView(view, R.id.tv_money_100, "field 'tvMoney100'", TextView.class);
    viewTvMoney100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_200, "field 'tvMoney200' and method 'onClick'");
    target.tvMoney200 = Utils.castView(view, R.id.tv_money_200, "field 'tvMoney200'", TextView.class);
    viewTvMoney200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_500, "field 'tvMoney500' and method 'onClick'");
    target.tvMoney500 = Utils.castView(view, R.id.tv_money_500, "field 'tvMoney500'", TextView.class);
    viewTvMoney500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recharge button is looked up only to attach its listener and is stored in no fragment
    // field, so only method 'onClick' appears in the error text.
    view = Utils.findRequiredView(source, R.id.bt_recharge, "method 'onClick'");
    viewBtRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The button calls the other onClick overload, the one with no view argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney50 = null;
    target.tvMoney100 = null;
    target.tvMoney200 = null;
    target.tvMoney500 = null;

    // Each listener holds target, so removing them stops the views from keeping the fragment alive
    // after unbind.
    viewTvMoney50.setOnClickListener(null);
    viewTvMoney50 = null;
    viewTvMoney100.setOnClickListener(null);
    viewTvMoney100 = null;
    viewTvMoney200.setOnClickListener(null);
    viewTvMoney200 = null;
    viewTvMoney500.setOnClickListener(null);
    viewTvMoney500 = null;
    viewBtRecharge.setOnClickListener(null);
    viewBtRecharge = null;
  }
}
