/*
 * Binds BikeDetailActivity's views and click handlers from a root view, and undoes that on unbind.
 * The constructor looks up each required view by id and assigns it to the matching activity field.
 * Three views also get debouncing click listeners that forward to target.onClick, and those views
 * are kept in fields so unbind can detach them. unbind clears every field and fails if it is
 * called twice.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class BikeDetailActivity_ViewBinding implements Unbinder {
  private BikeDetailActivity target;

  /**
   * The clickable views are held here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View view2131231465;

  private View view2131231609;

  private View view2131231152;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  @UiThread
  public BikeDetailActivity_ViewBinding(BikeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BikeDetailActivity_ViewBinding(final BikeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    // The description string names the field and method and is used in the error when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.pageRightImageButton1, "field 'pageRigthImageButton1' and method 'onClick'");
    target.pageRigthImageButton1 = Utils.castView(view, R.id.pageRightImageButton1, "field 'pageRigthImageButton1'", ImageView.class);
    view2131231465 = view;
    // Debouncing drops rapid repeat taps, so one tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.availableTv = Utils.findRequiredViewAsType(source, R.id.availableTv, "field 'availableTv'", TextView.class);
    target.tv_enableBike = Utils.findRequiredViewAsType(source, R.id.tv_enableBike, "field 'tv_enableBike'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distanceTv, "field 'distanceTv'", TextView.class);
    target.chosenTv = Utils.findRequiredViewAsType(source, R.id.chosenTv, "field 'chosenTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rentConfirmBtn, "field 'rentConfirmBtn' and method 'onClick'");
    target.rentConfirmBtn = Utils.castView(view, R.id.rentConfirmBtn, "field 'rentConfirmBtn'", TextView.class);
    view2131231609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycRv = Utils.findRequiredViewAsType(source, R.id.recycRv, "field 'recycRv'", RecyclerView.class);
    // gpsImg has no field and is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.gpsImg, "method 'onClick'");
    view2131231152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BikeDetailActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.pageRigthImageButton1 = null;
    target.nameTv = null;
    target.addressTv = null;
    target.availableTv = null;
    target.tv_enableBike = null;
    target.distanceTv = null;
    target.chosenTv = null;
    target.rentConfirmBtn = null;
    target.recycRv = null;

    // Removing the listeners drops their references to target so the activity can be released.
    view2131231465.setOnClickListener(null);
    view2131231465 = null;
    view2131231609.setOnClickListener(null);
    view2131231609 = null;
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
  }
}
