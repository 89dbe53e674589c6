/*
 * Binds BusCodeRecordActivity's views by looking up each required id in a source view and casting
 * it to the field's type. The date and line choosers get debouncing click listeners that both call
 * the activity's single onClick. The one-argument constructor searches the whole window's decor
 * view. unbind nulls every bound field and detaches both listeners, and a second call throws.
 */
package com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.synelio.repository.base.component.pulltorefresh.PullToRefreshLayout;

public class BusCodeRecordActivity_ViewBinding implements Unbinder {
  private BusCodeRecordActivity target;

  /**
   * Keeps the date chooser view so unbind can detach its click listener after the activity field
   * has been cleared.
   */
  private View view2131297628;

  /**
   * Keeps the line chooser view for the same reason as the date chooser field.
   */
  private View view2131296958;

  public BusCodeRecordActivity_ViewBinding(BusCodeRecordActivity target) {
    // The required-view lookups throw when an id is absent, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BusCodeRecordActivity_ViewBinding(final BusCodeRecordActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    // The same view object is assigned to the activity field and also kept locally for listener
    // cleanup.
    view = Utils.findRequiredView(source, R.id.ll_choose_date, "field 'll_choose_date' and method 'onClick'");
    target.ll_choose_date = Utils.castView(view, R.id.ll_choose_date, "field 'll_choose_date'", ImageView.class);
    view2131297628 = view;
    // Butterknife's debouncing listener drops rapid repeat clicks, and onClick tells the two
    // choosers apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_choose_date = Utils.findRequiredViewAsType(source, R.id.tv_choose_date, "field 'tv_choose_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_line, "field 'll_choose_line' and method 'onClick'");
    target.ll_choose_line = Utils.castView(view, R.id.ll_choose_line, "field 'll_choose_line'", ImageView.class);
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_choose_line = Utils.findRequiredViewAsType(source, R.id.tv_choose_line, "field 'tv_choose_line'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.recordLv, "field 'listView'", ListView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BusCodeRecordActivity target = this.target;
    // The target is cleared before the fields, so repeated unbinding fails fast instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.ll_choose_date = null;
    target.tv_choose_date = null;
    target.ll_choose_line = null;
    target.tv_choose_line = null;
    target.listView = null;
    target.pullToRefreshLayout = null;

    // The stored view references are the only remaining path to these views, because the activity
    // fields were already nulled above.
    view2131297628.setOnClickListener(null);
    view2131297628 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
  }
}
