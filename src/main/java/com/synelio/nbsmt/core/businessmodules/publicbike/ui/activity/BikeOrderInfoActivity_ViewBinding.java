/*
 * Looks up each of BikeOrderInfoActivity's thirteen text views by id and assigns it to the
 * matching field, and unbind clears them again. No click listeners are set, so the class only
 * stores view references.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class BikeOrderInfoActivity_ViewBinding implements Unbinder {
  private BikeOrderInfoActivity target;

  @UiThread
  public BikeOrderInfoActivity_ViewBinding(BikeOrderInfoActivity target) {
    // The decor view is the search root, so every id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BikeOrderInfoActivity_ViewBinding( BikeOrderInfoActivity target,  View source) {
    this.target = target;

    // Each lookup checks the view's type as well as its presence. A missing id, or a view that is
    // not a TextView, throws IllegalStateException naming the field.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.tvRentArea = Utils.findRequiredViewAsType(source, R.id.tv_rent_area, "field 'tvRentArea'", TextView.class);
    target.tvRentSite = Utils.findRequiredViewAsType(source, R.id.tv_rent_site, "field 'tvRentSite'", TextView.class);
    target.tvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'tvRentTime'", TextView.class);
    target.tvReturnArea = Utils.findRequiredViewAsType(source, R.id.tv_return_area, "field 'tvReturnArea'", TextView.class);
    target.tvReturnSite = Utils.findRequiredViewAsType(source, R.id.tv_return_site, "field 'tvReturnSite'", TextView.class);
    target.tvReTime = Utils.findRequiredViewAsType(source, R.id.tv_re_time, "field 'tvReTime'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvBicycleNum = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_num, "field 'tvBicycleNum'", TextView.class);
    target.tvRentSum = Utils.findRequiredViewAsType(source, R.id.tv_rent_sum, "field 'tvRentSum'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvRentLock = Utils.findRequiredViewAsType(source, R.id.tv_rent_lock, "field 'tvRentLock'", TextView.class);
    target.tvRetLock = Utils.findRequiredViewAsType(source, R.id.tv_ret_lock, "field 'tvRetLock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BikeOrderInfoActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity's view fields read as null, so any later use of them throws.
    target.pageTitle = null;
    target.tvRentArea = null;
    target.tvRentSite = null;
    target.tvRentTime = null;
    target.tvReturnArea = null;
    target.tvReturnSite = null;
    target.tvReTime = null;
    target.tvOrderNum = null;
    target.tvBicycleNum = null;
    target.tvRentSum = null;
    target.tvDuration = null;
    target.tvRentLock = null;
    target.tvRetLock = null;
  }
}
