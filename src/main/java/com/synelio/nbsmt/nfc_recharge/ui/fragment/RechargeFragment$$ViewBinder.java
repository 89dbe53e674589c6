package com.synelio.nbsmt.nfc_recharge.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;

/**
 * Binds the four money options and the recharge button of RechargeFragment. Every id is required,
 * so a layout lacking one makes bind throw.
 */
public class RechargeFragment$$ViewBinder<T extends RechargeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money_50, "field 'tvMoney50' and method 'onClick'");
    target.tvMoney50 = finder.castView(view, R.id.tv_money_50, "field 'tvMoney50'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money_100, "field 'tvMoney100' and method 'onClick'");
    target.tvMoney100 = finder.castView(view, R.id.tv_money_100, "field 'tvMoney100'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money_200, "field 'tvMoney200' and method 'onClick'");
    target.tvMoney200 = finder.castView(view, R.id.tv_money_200, "field 'tvMoney200'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money_500, "field 'tvMoney500' and method 'onClick'");
    target.tvMoney500 = finder.castView(view, R.id.tv_money_500, "field 'tvMoney500'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The button has no field, so only its listener is set here and unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.bt_recharge, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The fields are nulled so the fragment holds no views after onDestroyView.
    target.tvMoney50 = null;
    target.tvMoney100 = null;
    target.tvMoney200 = null;
    target.tvMoney500 = null;
  }
}
