/*
 * Copies six views of the swipe-to-recharge layout into fields of SwipingToRechargeActivity and
 * clears them again on unbind. No listeners are attached here, so unbinding only releases field
 * references.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class SwipingToRechargeActivity_ViewBinding implements Unbinder {
  private SwipingToRechargeActivity target;

  public SwipingToRechargeActivity_ViewBinding(SwipingToRechargeActivity target) {
    // Searching from the decor view lets the lookup cover every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public SwipingToRechargeActivity_ViewBinding(SwipingToRechargeActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view isn't of the
    // requested class, so a layout change surfaces at bind time.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.ivCircleBg1 = Utils.findRequiredViewAsType(source, R.id.iv_circle_bg_1, "field 'ivCircleBg1'", ImageView.class);
    target.ivCircleBg2 = Utils.findRequiredViewAsType(source, R.id.iv_circle_bg_2, "field 'ivCircleBg2'", ImageView.class);
    target.ivPhoneLeft = Utils.findRequiredViewAsType(source, R.id.iv_phone_left, "field 'ivPhoneLeft'", RelativeLayout.class);
    target.ivCardRight = Utils.findRequiredViewAsType(source, R.id.iv_card_right, "field 'ivCardRight'", ImageView.class);
    target.tvSecondSwipTip = Utils.findRequiredViewAsType(source, R.id.tv_secondSwipTip, "field 'tvSecondSwipTip'", TextView.class);
  }

  @Override
  public void unbind() {
    SwipingToRechargeActivity target = this.target;
    // Nulling this.target before the fields makes a repeated unbind fail fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.ivCircleBg1 = null;
    target.ivCircleBg2 = null;
    target.ivPhoneLeft = null;
    target.ivCardRight = null;
    target.tvSecondSwipTip = null;
  }
}
