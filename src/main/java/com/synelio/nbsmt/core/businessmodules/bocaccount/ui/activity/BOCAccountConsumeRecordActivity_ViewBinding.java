/*
 * Binds BOCAccountConsumeRecordActivity's title, header button, pull-to-refresh layout and list
 * from a root view, and routes header-button clicks to the activity's onClick. unbind reverses
 * this and may be called only once.
 */
package com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.synelio.repository.base.component.pulltorefresh.PullToRefreshLayout;

public class BOCAccountConsumeRecordActivity_ViewBinding implements Unbinder {
  private BOCAccountConsumeRecordActivity target;

  private View pageRightTextButton1View;

  public BOCAccountConsumeRecordActivity_ViewBinding(BOCAccountConsumeRecordActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BOCAccountConsumeRecordActivity_ViewBinding(final BOCAccountConsumeRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    // pageRightTextButton1 is both a field and a click target, so it is looked up once. castView
    // then checks its type and throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.pageRightTextButton1, "field 'pageRightTextButton1' and method 'onClick'");
    target.pageRightTextButton1 = Utils.castView(view, R.id.pageRightTextButton1, "field 'pageRightTextButton1'", TextView.class);
    // The raw view is kept so unbind can remove its listener later.
    pageRightTextButton1View = view;
    // Rapid repeat taps are filtered before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.recordLv = Utils.findRequiredViewAsType(source, R.id.recordLv, "field 'recordLv'", ListView.class);
  }

  @Override
  public void unbind() {
    BOCAccountConsumeRecordActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.pageRightTextButton1 = null;
    target.pullToRefreshLayout = null;
    target.recordLv = null;

    pageRightTextButton1View.setOnClickListener(null);
    pageRightTextButton1View = null;
  }
}
