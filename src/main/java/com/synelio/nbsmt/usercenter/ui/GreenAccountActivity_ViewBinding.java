/*
 * Ties GreenAccountActivity's fields to views in its layout and sends clicks on five of them to
 * the activity's single onClick(View). The constructor looks up every view at once and stops with
 * an exception at the first id that is missing or has the wrong view type. unbind undoes all of
 * it: it nulls the fields, detaches the listeners and refuses a second call. The one-argument
 * constructor searches from the window's decor view, so the activity's content must already be set
 * when it binds.
 */
package com.synelio.nbsmt.usercenter.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoLinearLayout;

public class GreenAccountActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null. That null is how a second unbind call
   * is detected.
   */
  private GreenAccountActivity target;

  /**
   * These click views are kept only so unbind can detach their listeners. For reset_PayPwd_ll this
   * is the sole reference, because the activity has no field for it.
   */
  private View backBtnClickView;
  private View manageTxtClickView;
  private View activeButtonClickView;
  private View autoPayBtnClickView;
  private View resetPayPwdLlClickView;

  public GreenAccountActivity_ViewBinding(GreenAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GreenAccountActivity_ViewBinding(final GreenAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so every listed id must exist in
    // activity_my_account.
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    // castView throws IllegalStateException, naming the field, when the view with this id is not a
    // TextView.
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", TextView.class);
    backBtnClickView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view through, so the activity's one onClick must tell
        // the five sources apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manageTxt, "field 'manageTxt' and method 'onClick'");
    target.manageTxt = Utils.castView(view, R.id.manageTxt, "field 'manageTxt'", TextView.class);
    manageTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activeButton, "field 'activeButton' and method 'onClick'");
    target.activeButton = Utils.castView(view, R.id.activeButton, "field 'activeButton'", TextView.class);
    activeButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // menuListView, balanceLl and balanceTv are bound as fields only and get no click handling.
    // findRequiredViewAsType does the lookup and the cast in one call.
    target.menuListView = Utils.findRequiredViewAsType(source, R.id.account_list, "field 'menuListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.auto_pay_btn, "field 'autoPayBtn' and method 'onClick'");
    target.autoPayBtn = Utils.castView(view, R.id.auto_pay_btn, "field 'autoPayBtn'", ImageButton.class);
    autoPayBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.balanceLl = Utils.findRequiredViewAsType(source, R.id.account_balance_ll, "field 'balanceLl'", AutoLinearLayout.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_textview, "field 'balanceTv'", TextView.class);
    // Bound for clicks only; no field keeps this view.
    view = Utils.findRequiredView(source, R.id.reset_PayPwd_ll, "method 'onClick'");
    resetPayPwdLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fields and removes the click listeners.
   */
  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the nulling below after the field is
    // cleared. Clearing the field first makes any later call fail on the check above.
    GreenAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.manageTxt = null;
    target.activeButton = null;
    target.menuListView = null;
    target.autoPayBtn = null;
    target.balanceLl = null;
    target.balanceTv = null;

    // Each anonymous listener captures the activity. Removing the listeners stops the views from
    // keeping the activity reachable after unbind.
    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
    manageTxtClickView.setOnClickListener(null);
    manageTxtClickView = null;
    activeButtonClickView.setOnClickListener(null);
    activeButtonClickView = null;
    autoPayBtnClickView.setOnClickListener(null);
    autoPayBtnClickView = null;
    resetPayPwdLlClickView.setOnClickListener(null);
    resetPayPwdLlClickView = null;
  }
}
