/*
 * Binds RentPayResultActivity's title bar and three result text views into its fields, and sends
 * clicks on the back view and the right-hand title text to its onClick. All lookups happen once,
 * when the binding is built, under a root view. unbind clears the six fields, removes both
 * listeners, and throws if it is called a second time.
 */
package com.synelio.nbsmt.rent.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class RentPayResultActivity_ViewBinding implements Unbinder {
  private RentPayResultActivity target;

  /**
   * Held so that unbind can still reach the back view after the activity's ivBack field has been
   * cleared.
   */
  private View viewIvBack;

  private View viewTvRightTitleText;

  public RentPayResultActivity_ViewBinding(RentPayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentPayResultActivity_ViewBinding(final RentPayResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks that the view under iv_back is a TextView and throws otherwise, so the
    // layout and the field type must agree.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title text gets a field only; of the title bar, only iv_back and tv_right_title_text
    // forward clicks.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_title_text, "field 'tvRightTitleText' and method 'onClick'");
    target.tvRightTitleText = Utils.castView(view, R.id.tv_right_title_text, "field 'tvRightTitleText'", TextView.class);
    viewTvRightTitleText = view;
    // Rapid repeat taps are filtered by the debouncing listener before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTrageType = Utils.findRequiredViewAsType(source, R.id.tv_trage_type, "field 'tvTrageType'", TextView.class);
    target.tvTradeAmt = Utils.findRequiredViewAsType(source, R.id.tv_trade_amt, "field 'tvTradeAmt'", TextView.class);
    target.tvTradeTime = Utils.findRequiredViewAsType(source, R.id.tv_trade_time, "field 'tvTradeTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RentPayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRightTitleText = null;
    target.tvTrageType = null;
    target.tvTradeAmt = null;
    target.tvTradeTime = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRightTitleText.setOnClickListener(null);
    viewTvRightTitleText = null;
  }
}
