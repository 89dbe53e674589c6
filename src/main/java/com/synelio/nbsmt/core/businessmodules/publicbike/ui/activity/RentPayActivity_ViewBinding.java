/*
 * Binds a RentPayActivity's view fields to views looked up by ID under a root view, and sends
 * clicks on the right title button and the confirm button to the activity's onClick. The
 * constructor fills the fields and keeps a reference to each of the two clickable views. unbind
 * reverses this: it nulls the activity's fields and removes both click listeners. It can run only
 * once after construction, because a second call finds the target already cleared and throws.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class RentPayActivity_ViewBinding implements Unbinder {
  private RentPayActivity target;

  /**
   * Kept so that unbind can still remove this view's click listener after the activity's own field
   * has been nulled.
   */
  private View pageRightTextButtonView;

  private View confirmButtonView;

  /**
   * Searches from the activity window's decor view, so each bound ID must exist somewhere in the
   * window's current content.
   */
  public RentPayActivity_ViewBinding(RentPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentPayActivity_ViewBinding(final RentPayActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws when the ID is missing or the view has another
    // type, and the message names the field, so a layout mismatch shows up at bind time.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pageRightTextButton1, "field 'pageRightTextButton' and method 'onClick'");
    target.pageRightTextButton = Utils.castView(view, R.id.pageRightTextButton1, "field 'pageRightTextButton'", TextView.class);
    pageRightTextButtonView = view;
    // The debouncing listener ignores rapid repeat clicks. Both buttons call the activity's single
    // onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_greenAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_green_account_balance, "field 'tv_greenAccountBalance'", TextView.class);
    target.tv_rent_time = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'tv_rent_time'", TextView.class);
    target.tv_rent_area = Utils.findRequiredViewAsType(source, R.id.tv_rent_area, "field 'tv_rent_area'", TextView.class);
    target.tv_rent_date = Utils.findRequiredViewAsType(source, R.id.tv_rent_date, "field 'tv_rent_date'", TextView.class);
    target.tv_revert_time = Utils.findRequiredViewAsType(source, R.id.tv_revert_time, "field 'tv_revert_time'", TextView.class);
    target.tv_revert_area = Utils.findRequiredViewAsType(source, R.id.tv_revert_area, "field 'tv_revert_area'", TextView.class);
    target.tv_using_time = Utils.findRequiredViewAsType(source, R.id.tv_using_time, "field 'tv_using_time'", TextView.class);
    target.tv_using_amt_right = Utils.findRequiredViewAsType(source, R.id.tv_using_amt_right, "field 'tv_using_amt_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'onClick'");
    target.confirmButton = Utils.castView(view, R.id.confirmButton, "field 'confirmButton'", TextView.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RentPayActivity target = this.target;
    // target is cleared before any fields are touched, so a second unbind fails here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.pageRightTextButton = null;
    target.tv_greenAccountBalance = null;
    target.tv_rent_time = null;
    target.tv_rent_area = null;
    target.tv_rent_date = null;
    target.tv_revert_time = null;
    target.tv_revert_area = null;
    target.tv_using_time = null;
    target.tv_using_amt_right = null;
    target.confirmButton = null;

    // Removing the listeners drops the anonymous handlers, which hold the activity, from the
    // views.
    pageRightTextButtonView.setOnClickListener(null);
    pageRightTextButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
