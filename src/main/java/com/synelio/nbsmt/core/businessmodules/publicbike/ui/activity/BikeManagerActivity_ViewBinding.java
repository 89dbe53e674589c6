/*
 * Connects BikeManagerActivity's annotated fields to views in its layout and sends clicks on the
 * service button and both tab rows to the activity's onClick. The constructor looks up each view
 * under the given root. It keeps the clickable views so that unbind can later detach their
 * listeners and clear the activity's fields.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class BikeManagerActivity_ViewBinding implements Unbinder {
  private BikeManagerActivity target;

  private View pageRightTextButton1View;


  private View arFinishedView;


  private View arUnfinishedView;

  @UiThread
  public BikeManagerActivity_ViewBinding(BikeManagerActivity target) {
    // When only the activity is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BikeManagerActivity_ViewBinding( final BikeManagerActivity target,  View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is absent from
    // the layout, so a layout change fails at bind time rather than later.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pageRightTextButton1, "field 'pageRightTextButton1' and method 'onClick'");
    target.pageRightTextButton1 = Utils.castView(view, R.id.pageRightTextButton1, "field 'pageRightTextButton1'", TextView.class);
    pageRightTextButton1View = view;
    // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled after
    // the previous one. A double tap therefore does not open RentManagerMoreActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onClick(p0);
      }
    });
    target.view_finished = Utils.findRequiredView(source, R.id.view_finished, "field 'view_finished'");
    target.view_unfinished = Utils.findRequiredView(source, R.id.view_unfinished, "field 'view_unfinished'");
    view = Utils.findRequiredView(source, R.id.ar_finished, "field 'ar_finished' and method 'onClick'");
    target.ar_finished = Utils.castView(view, R.id.ar_finished, "field 'ar_finished'", RelativeLayout.class);
    arFinishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onClick(p0);
      }
    });
    target.fl_rent_task_container = Utils.findRequiredViewAsType(source, R.id.fl_rent_task_container, "field 'fl_rent_task_container'", FrameLayout.class);
    // The unfinished tab row has no field on the activity, only a listener, so this reference is
    // kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.ar_unfinished, "method 'onClick'");
    arUnfinishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BikeManagerActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.pageRightTextButton1 = null;
    target.view_finished = null;
    target.view_unfinished = null;
    target.ar_finished = null;
    target.fl_rent_task_container = null;

    // Removing the listeners drops the anonymous click handlers, which hold the activity, from the
    // views.
    pageRightTextButton1View.setOnClickListener(null);
    pageRightTextButton1View = null;

    arFinishedView.setOnClickListener(null);
    arFinishedView = null;
    arUnfinishedView.setOnClickListener(null);
    arUnfinishedView = null;
  }
}
