/*
 * Binds the order detail screen's views into OrderInfoActivity's fields by looking up each id
 * under a root view, and wires the back view's click to the activity. The constructor must run
 * after the layout is set, because every lookup is required. unbind may run at most once. After
 * it, every bound field is null and the back view holds no listener, so the activity is no longer
 * reachable through that view.
 */
package com.synelio.nbsmt.rent.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoLinearLayout;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null. A second unbind call detects that null.
   */
  private OrderInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener, which captures the activity.
   */
  private View viewIvBack;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run or
   * the first required lookup throws.
   */
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is cast to TextView because ivBack is declared as TextView, so the layout view
    // must be a TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    viewIvBack = view;
    // Clicks go through DebouncingOnClickListener, so a rapid double tap reaches onClick once
    // and finish() is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity's no-argument onClick, so this screen's handler cannot tell which
        // view was tapped. Only the back view reaches it here.
        target.onClick();
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. These views get no
    // listener.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvRightTitleText = Utils.findRequiredViewAsType(source, R.id.tv_right_title_text, "field 'tvRightTitleText'", TextView.class);
    target.tvRentArea = Utils.findRequiredViewAsType(source, R.id.tv_rent_area, "field 'tvRentArea'", TextView.class);
    target.tvRentSite = Utils.findRequiredViewAsType(source, R.id.tv_rent_site, "field 'tvRentSite'", TextView.class);
    target.tvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'tvRentTime'", TextView.class);
    target.tvReturnArea = Utils.findRequiredViewAsType(source, R.id.tv_return_area, "field 'tvReturnArea'", TextView.class);
    // The al_ containers are bound like the text fields, so their ids are required in the
    // layout even where the activity never touches them.
    target.alReturnArea = Utils.findRequiredViewAsType(source, R.id.al_return_area, "field 'alReturnArea'", AutoLinearLayout.class);
    target.tvReturnSite = Utils.findRequiredViewAsType(source, R.id.tv_return_site, "field 'tvReturnSite'", TextView.class);
    target.alReturnSite = Utils.findRequiredViewAsType(source, R.id.al_return_site, "field 'alReturnSite'", AutoLinearLayout.class);
    target.tvReTime = Utils.findRequiredViewAsType(source, R.id.tv_re_time, "field 'tvReTime'", TextView.class);
    target.alReturnTime = Utils.findRequiredViewAsType(source, R.id.al_return_time, "field 'alReturnTime'", AutoLinearLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvBicycleNum = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_num, "field 'tvBicycleNum'", TextView.class);
    target.tvRentSum = Utils.findRequiredViewAsType(source, R.id.tv_rent_sum, "field 'tvRentSum'", TextView.class);
    target.alRentSum = Utils.findRequiredViewAsType(source, R.id.al_rent_sum, "field 'alRentSum'", AutoLinearLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.alDuration = Utils.findRequiredViewAsType(source, R.id.al_duration, "field 'alDuration'", AutoLinearLayout.class);
    target.alRentArea = Utils.findRequiredViewAsType(source, R.id.al_rent_area, "field 'alRentArea'", AutoLinearLayout.class);
    target.alRentSite = Utils.findRequiredViewAsType(source, R.id.al_rent_site, "field 'alRentSite'", AutoLinearLayout.class);
    target.alRentTime = Utils.findRequiredViewAsType(source, R.id.al_rent_time, "field 'alRentTime'", AutoLinearLayout.class);
    target.alOrderNum = Utils.findRequiredViewAsType(source, R.id.al_order_num, "field 'alOrderNum'", AutoLinearLayout.class);
    target.alBicycleNum = Utils.findRequiredViewAsType(source, R.id.al_bicycle_num, "field 'alBicycleNum'", AutoLinearLayout.class);
    target.tvRentLock = Utils.findRequiredViewAsType(source, R.id.tv_rent_lock, "field 'tvRentLock'", TextView.class);
    target.alRentLock = Utils.findRequiredViewAsType(source, R.id.al_rent_lock, "field 'alRentLock'", AutoLinearLayout.class);
    target.tvRetLock = Utils.findRequiredViewAsType(source, R.id.tv_ret_lock, "field 'tvRetLock'", TextView.class);
    target.alReturnLock = Utils.findRequiredViewAsType(source, R.id.al_return_lock, "field 'alReturnLock'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderInfoActivity target = this.target;
    // A second unbind call throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call fails the check above.
    this.target = null;

    // Each field is nulled so the activity drops its references to the layout's views. A field
    // read after this is null.
    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRightTitleText = null;
    target.tvRentArea = null;
    target.tvRentSite = null;
    target.tvRentTime = null;
    target.tvReturnArea = null;
    target.alReturnArea = null;
    target.tvReturnSite = null;
    target.alReturnSite = null;
    target.tvReTime = null;
    target.alReturnTime = null;
    target.tvOrderNum = null;
    target.tvBicycleNum = null;
    target.tvRentSum = null;
    target.alRentSum = null;
    target.tvDuration = null;
    target.alDuration = null;
    target.alRentArea = null;
    target.alRentSite = null;
    target.alRentTime = null;
    target.alOrderNum = null;
    target.alBicycleNum = null;
    target.tvRentLock = null;
    target.alRentLock = null;
    target.tvRetLock = null;
    target.alReturnLock = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity
    // before the view itself is released.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
