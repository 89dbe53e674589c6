/*
 * Binds RentSuccessInfoActivity's title bar and three views that show rental details into its
 * fields. Clicks on the back view and the right-hand title text go to the activity's onClick.
 * Lookups run once in the constructor under a root view. unbind reverses the binding: it nulls the
 * six fields, detaches both listeners, and throws if it has already run.
 */
package com.synelio.nbsmt.rent.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class RentSuccessInfoActivity_ViewBinding implements Unbinder {
  private RentSuccessInfoActivity target;

  private View viewIvBack;

  /**
   * Holds the right title view for unbind, since the activity's tvRightTitleText is cleared before
   * the listeners are removed.
   */
  private View viewTvRightTitleText;

  /**
   * The one-argument form searches the activity window's decor view, so the content view has to be
   * set before this is called.
   */
  public RentSuccessInfoActivity_ViewBinding(RentSuccessInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentSuccessInfoActivity_ViewBinding(final RentSuccessInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_title_text, "field 'tvRightTitleText' and method 'onClick'");
    // Both this view and iv_back must be TextViews in the layout; castView throws otherwise.
    target.tvRightTitleText = Utils.castView(view, R.id.tv_right_title_text, "field 'tvRightTitleText'", TextView.class);
    viewTvRightTitleText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The area, bike number and time views are bound only for display; they get no listeners.
    target.tvRentArea = Utils.findRequiredViewAsType(source, R.id.tv_rent_area, "field 'tvRentArea'", TextView.class);
    target.tvBicycleNum = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_num, "field 'tvBicycleNum'", TextView.class);
    target.tvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'tvRentTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RentSuccessInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw, which guards against a double release.
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRightTitleText = null;
    target.tvRentArea = null;
    target.tvBicycleNum = null;
    target.tvRentTime = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRightTitleText.setOnClickListener(null);
    viewTvRightTitleText = null;
  }
}
