/*
 * Connects AccountDepositRecordActivity's list, filter labels, title, top bar, background, refresh
 * layout and its onClick handler to views under a root, and undoes both in unbind. The eight
 * fields are filled first. Then the three filter areas get debouncing listeners, and their views
 * are kept here because the activity holds no field for them. Calls must go construct, then unbind
 * once.
 */
package com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.repository.base.component.pulltorefresh.PullToRefreshLayout;
import com.synelio.nbsmt.R;

/**
 * Binds the record page's views and sends clicks on the start date, end date and type areas to
 * target.onClick.
 */
public class AccountDepositRecordActivity_ViewBinding implements Unbinder {
  private AccountDepositRecordActivity target;

  /**
   * Held only so unbind can detach the listener of the start-date area.
   */
  private View alStartTimeView;

  private View alEndTimeView;

  private View alTypeView;

  /**
   * Looks the views up under the window's decor view, so the content must already be set.
   */
  public AccountDepositRecordActivity_ViewBinding(AccountDepositRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required: a missing one makes the lookup throw IllegalStateException naming
   * the field or method.
   */
  public AccountDepositRecordActivity_ViewBinding(final AccountDepositRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the field if the id is
    // missing or the view has another class, such as a recordLv that is not a ListView.
    target.recordLv = Utils.findRequiredViewAsType(source, R.id.recordLv, "field 'recordLv'", ListView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.alTopItem = Utils.findRequiredViewAsType(source, R.id.alTopItem, "field 'alTopItem'", LinearLayout.class);
    // viewBackground is bound as plain View through findRequiredView, so no class check applies to
    // it.
    target.viewBackground = Utils.findRequiredView(source, R.id.viewBackground, "field 'viewBackground'");
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    // The lookup fails if the view under pullToRefreshLayout is not this project's
    // PullToRefreshLayout class.
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    // onClick receives these al_ area views, not tvStartTime, tvEndTime or tvType, so it must
    // switch on the al_ ids.
    view = Utils.findRequiredView(source, R.id.al_start_time, "method 'onClick'");
    alStartTimeView = view;
    // All three areas forward to target.onClick. Debouncing drops a second tap that arrives before
    // the main thread's next pass, so a quick double tap triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_end_time, "method 'onClick'");
    alEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_type, "method 'onClick'");
    alTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountDepositRecordActivity target = this.target;
    // A second unbind throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordLv = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.pageTitle = null;
    target.alTopItem = null;
    target.viewBackground = null;
    target.tvType = null;
    target.pullToRefreshLayout = null;

    // Listeners are cleared because each captures target, which would otherwise stay reachable
    // through a surviving view.
    alStartTimeView.setOnClickListener(null);
    alStartTimeView = null;
    alEndTimeView.setOnClickListener(null);
    alEndTimeView = null;
    alTypeView.setOnClickListener(null);
    alTypeView = null;
  }
}
