/*
 * Binds RentPayResultActivity's title, right title button and three trade TextViews to views found
 * by ID. Clicks on the right title button go to the activity's onClick. unbind nulls those fields
 * and removes the listener, and it may run only once.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class RentPayResultActivity_ViewBinding implements Unbinder {
  private RentPayResultActivity target;

  /**
   * Held so that unbind can remove the listener after target.pageRightTextButton1 has been nulled.
   */
  private View pageRightTextButton1View;

  public RentPayResultActivity_ViewBinding(RentPayResultActivity target) {
    // Uses the window's decor view as the search root, so each ID must be present in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public RentPayResultActivity_ViewBinding(final RentPayResultActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    // The description text names both the field and the click method, so a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.pageRightTextButton1, "field 'pageRightTextButton1' and method 'onClick'");
    target.pageRightTextButton1 = Utils.castView(view, R.id.pageRightTextButton1, "field 'pageRightTextButton1'", TextView.class);
    pageRightTextButton1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_trade_time = Utils.findRequiredViewAsType(source, R.id.tv_trade_time, "field 'tv_trade_time'", TextView.class);
    target.tv_trade_amt = Utils.findRequiredViewAsType(source, R.id.tv_trade_amt, "field 'tv_trade_amt'", TextView.class);
    // findRequiredViewAsType throws if this ID is absent or is not a TextView, even though the
    // activity itself only sets text on the other fields.
    target.tv_trage_type = Utils.findRequiredViewAsType(source, R.id.tv_trage_type, "field 'tv_trage_type'", TextView.class);
  }

  @Override
  public void unbind() {
    RentPayResultActivity target = this.target;
    // A second unbind, or an unbind after target has been cleared, throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.pageRightTextButton1 = null;
    target.tv_trade_time = null;
    target.tv_trade_amt = null;
    target.tv_trage_type = null;

    // Removing the listener stops the anonymous handler, which holds the activity, from staying
    // reachable through the view.
    pageRightTextButton1View.setOnClickListener(null);
    pageRightTextButton1View = null;
  }
}
