package com.synelio.nbsmt.usercenter.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;

public class GreenAccountActivity$$ViewBinder<T extends com.synelio.nbsmt.usercenter.ui.GreenAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, so every listed id must exist in
    // activity_my_account.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.manageTxt, "field 'manageTxt' and method 'onClick'");
    target.manageTxt = finder.castView(view, R.id.manageTxt, "field 'manageTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activeButton, "field 'activeButton' and method 'onClick'");
    target.activeButton = finder.castView(view, R.id.activeButton, "field 'activeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.account_list, "field 'menuListView'");
    target.menuListView = finder.castView(view, R.id.account_list, "field 'menuListView'");
    view = finder.findRequiredView(source, R.id.auto_pay_btn, "field 'autoPayBtn' and method 'onClick'");
    target.autoPayBtn = finder.castView(view, R.id.auto_pay_btn, "field 'autoPayBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.account_balance_ll, "field 'balanceLl'");
    target.balanceLl = finder.castView(view, R.id.account_balance_ll, "field 'balanceLl'");
    view = finder.findRequiredView(source, R.id.balance_textview, "field 'balanceTv'");
    target.balanceTv = finder.castView(view, R.id.balance_textview, "field 'balanceTv'");
    // Bound for clicks only; no field keeps this view.
    view = finder.findRequiredView(source, R.id.reset_PayPwd_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.manageTxt = null;
    target.activeButton = null;
    target.menuListView = null;
    target.autoPayBtn = null;
    target.balanceLl = null;
    target.balanceTv = null;
  }
}
