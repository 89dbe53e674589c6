/*
 * Binds RentSuccessInfoActivity's title, right title button, rent area, bicycle number and rent
 * time TextViews to views found by ID. Clicks on the right title button go to the activity's
 * onClick. unbind nulls those fields and removes the listener, and it can run once only.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class RentSuccessInfoActivity_ViewBinding implements Unbinder {
  private RentSuccessInfoActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's own field is nulled.
   */
  private View pageRightTextButton1View;

  public RentSuccessInfoActivity_ViewBinding(RentSuccessInfoActivity target) {
    // The decor view is the search root, so every ID below must exist in the activity's current
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public RentSuccessInfoActivity_ViewBinding(final RentSuccessInfoActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    // The error text names both the field and onClick, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.pageRightTextButton1, "field 'pageRightTextButton1' and method 'onClick'");
    target.pageRightTextButton1 = Utils.castView(view, R.id.pageRightTextButton1, "field 'pageRightTextButton1'", TextView.class);
    pageRightTextButton1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The IDs tv_rent_area and tv_rent_time are bound here to tvRentArea and tvRentTime.
    // findRequiredViewAsType throws if either ID is missing or the view is not a TextView.
    target.tvRentArea = Utils.findRequiredViewAsType(source, R.id.tv_rent_area, "field 'tvRentArea'", TextView.class);
    target.tvBicycleNum = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_num, "field 'tvBicycleNum'", TextView.class);
    target.tvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'tvRentTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RentSuccessInfoActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.pageRightTextButton1 = null;
    target.tvRentArea = null;
    target.tvBicycleNum = null;
    target.tvRentTime = null;

    // Detaching the debounced listener drops the handler's reference to the activity.
    pageRightTextButton1View.setOnClickListener(null);
    pageRightTextButton1View = null;
  }
}
