/*
 * Wires a RentManagerFragment's views from an inflated layout. The constructor finds each view by
 * id in source, stores it in the fragment's fields, and routes clicks on four views to the
 * fragment's single onClick, which must tell them apart by the view passed in. The views that got
 * a listener are also kept here, so unbind can detach those listeners after clearing the
 * fragment's fields. Build one per inflated view and call unbind once; a second call throws.
 */
package com.synelio.nbsmt.rent.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class RentManagerFragment_ViewBinding implements Unbinder {
  private RentManagerFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the three view fields
   * below.
   */
  private View viewArFinished;

  private View viewTvRightTitleText;

  private View viewArUnfinished;

  private View viewIvBack;

  public RentManagerFragment_ViewBinding(final RentManagerFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found, then cast and stored on the fragment,
    // then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ar_finished, "field 'arFinished' and method 'onClick'");
    target.arFinished = Utils.castView(view, R.id.ar_finished, "field 'arFinished'", AutoRelativeLayout.class);
    viewArFinished = view;
    // Each listener is a debouncing one, so a rapid second tap is dropped instead of calling
    // onClick again, and every one forwards to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_title_text, "field 'tvRightTitleText' and method 'onClick'");
    target.tvRightTitleText = Utils.castView(view, R.id.tv_right_title_text, "field 'tvRightTitleText'", TextView.class);
    viewTvRightTitleText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUnfinished = Utils.findRequiredViewAsType(source, R.id.tv_unfinished, "field 'tvUnfinished'", TextView.class);
    target.viewUnfinished = Utils.findRequiredView(source, R.id.view_unfinished, "field 'viewUnfinished'");
    view = Utils.findRequiredView(source, R.id.ar_unfinished, "field 'arUnfinished' and method 'onClick'");
    target.arUnfinished = Utils.castView(view, R.id.ar_unfinished, "field 'arUnfinished'", AutoRelativeLayout.class);
    viewArUnfinished = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFinished = Utils.findRequiredViewAsType(source, R.id.tv_finished, "field 'tvFinished'", TextView.class);
    target.viewFinished = Utils.findRequiredView(source, R.id.view_finished, "field 'viewFinished'");
    target.flRentTaskContainer = Utils.findRequiredViewAsType(source, R.id.fl_rent_task_container, "field 'flRentTaskContainer'", FrameLayout.class);
    // The back arrow has no fragment field and is looked up only to receive clicks, so it appears
    // in the listener cleanup but not in the field nulling.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RentManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated unbind hits the check above
    // instead of running the cleanup twice.
    this.target = null;

    target.arFinished = null;
    target.tvTitleText = null;
    target.tvRightTitleText = null;
    target.tvUnfinished = null;
    target.viewUnfinished = null;
    target.arUnfinished = null;
    target.tvFinished = null;
    target.viewFinished = null;
    target.flRentTaskContainer = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    viewArFinished.setOnClickListener(null);
    viewArFinished = null;
    viewTvRightTitleText.setOnClickListener(null);
    viewTvRightTitleText = null;
    viewArUnfinished.setOnClickListener(null);
    viewArUnfinished = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
