/*
 * Binds the views of the card-swiping screen into fields of SwipingCardMainActivity and routes
 * taps on the right-hand title button to the activity's onClick. A binding is made once, from the
 * activity's window or from a given root view. After that, unbind may be called at most once; it
 * clears every bound field and detaches the click listener, so the activity stops referencing the
 * views.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class SwipingCardMainActivity_ViewBinding implements Unbinder {
  private SwipingCardMainActivity target;

  /**
   * Keeps the clickable button so unbind can still remove its listener after the target's fields
   * are nulled.
   */
  private View view2131231467;

  public SwipingCardMainActivity_ViewBinding(SwipingCardMainActivity target) {
    // The window's decor view is the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SwipingCardMainActivity_ViewBinding(final SwipingCardMainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pageRightTextButton1, "field 'pageRightTextButton1' and method 'onClick'");
    target.pageRightTextButton1 = Utils.castView(view, R.id.pageRightTextButton1, "field 'pageRightTextButton1'", TextView.class);
    view2131231467 = view;
    // The debouncing listener drops rapid repeated taps before forwarding a tap to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivCircleBg1 = Utils.findRequiredViewAsType(source, R.id.iv_circle_bg_1, "field 'ivCircleBg1'", ImageView.class);
    target.ivCircleBg2 = Utils.findRequiredViewAsType(source, R.id.iv_circle_bg_2, "field 'ivCircleBg2'", ImageView.class);
    target.ivPhoneLeft = Utils.findRequiredViewAsType(source, R.id.iv_phone_left, "field 'ivPhoneLeft'", RelativeLayout.class);
    target.ivCardRight = Utils.findRequiredViewAsType(source, R.id.iv_card_right, "field 'ivCardRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    SwipingCardMainActivity target = this.target;
    // A second unbind is rejected rather than silently working on a target that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.pageRightTextButton1 = null;
    target.ivCircleBg1 = null;
    target.ivCircleBg2 = null;
    target.ivPhoneLeft = null;
    target.ivCardRight = null;

    view2131231467.setOnClickListener(null);
    view2131231467 = null;
  }
}
