package com.synelio.nbsmt.rent.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Every id here must exist in bike_rent_manager. A missing one fails when the fragment binds
 * rather than at first use.
 */
public class RentManagerFragment$$ViewBinder<T extends RentManagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // arFinished is both a field and a click target. While the fragment keeps it disabled during a
    // query, it delivers no clicks.
    view = finder.findRequiredView(source, R.id.ar_finished, "field 'arFinished' and method 'onClick'");
    target.arFinished = finder.castView(view, R.id.ar_finished, "field 'arFinished'");
    // All four click targets route to the single onClick, which dispatches on view id. A new click
    // id also needs a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tv_title_text, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.tv_right_title_text, "field 'tvRightTitleText' and method 'onClick'");
    target.tvRightTitleText = finder.castView(view, R.id.tv_right_title_text, "field 'tvRightTitleText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unfinished, "field 'tvUnfinished'");
    target.tvUnfinished = finder.castView(view, R.id.tv_unfinished, "field 'tvUnfinished'");
    view = finder.findRequiredView(source, R.id.view_unfinished, "field 'viewUnfinished'");
    // Plain View fields take the found view directly, with no cast.
    target.viewUnfinished = view;
    view = finder.findRequiredView(source, R.id.ar_unfinished, "field 'arUnfinished' and method 'onClick'");
    target.arUnfinished = finder.castView(view, R.id.ar_unfinished, "field 'arUnfinished'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_finished, "field 'tvFinished'");
    target.tvFinished = finder.castView(view, R.id.tv_finished, "field 'tvFinished'");
    view = finder.findRequiredView(source, R.id.view_finished, "field 'viewFinished'");
    target.viewFinished = view;
    view = finder.findRequiredView(source, R.id.fl_rent_task_container, "field 'flRentTaskContainer'");
    target.flRentTaskContainer = finder.castView(view, R.id.fl_rent_task_container, "field 'flRentTaskContainer'");
    // iv_back gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled. Listeners stay on their views and keep a reference to the target.
    target.arFinished = null;
    target.tvTitleText = null;
    target.tvRightTitleText = null;
    target.tvUnfinished = null;
    target.viewUnfinished = null;
    target.arUnfinished = null;
    target.tvFinished = null;
    target.viewFinished = null;
    target.flRentTaskContainer = null;
  }
}
