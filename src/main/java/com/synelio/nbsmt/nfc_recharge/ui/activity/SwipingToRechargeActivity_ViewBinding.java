/*
 * Connects the eight view fields of SwipingToRechargeActivity to the views of its layout, and
 * later releases them. The one-argument constructor searches the window's decor view, the
 * two-argument one searches any root it is given, and unbind undoes the work exactly once.
 */
package com.synelio.nbsmt.nfc_recharge.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SwipingToRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which clears it; that null is how a second
   * unbind is detected.
   */
  private SwipingToRechargeActivity target;

  public SwipingToRechargeActivity_ViewBinding(SwipingToRechargeActivity target) {
    // Searches the decor view, so it only works after setContentView has attached the layout;
    // earlier, every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SwipingToRechargeActivity_ViewBinding(SwipingToRechargeActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is absent or the view
    // has another type, so a layout change shows up as soon as binding runs.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvRightTitleText = Utils.findRequiredViewAsType(source, R.id.tv_right_title_text, "field 'tvRightTitleText'", TextView.class);
    target.ivCardRight = Utils.findRequiredViewAsType(source, R.id.iv_card_right, "field 'ivCardRight'", ImageView.class);
    target.ivPhoneLeft = Utils.findRequiredViewAsType(source, R.id.iv_phone_left, "field 'ivPhoneLeft'", AutoRelativeLayout.class);
    target.tvSecondSwipTip = Utils.findRequiredViewAsType(source, R.id.tv_secondSwipTip, "field 'tvSecondSwipTip'", TextView.class);
    target.ivCircleBg1 = Utils.findRequiredViewAsType(source, R.id.iv_circle_bg_1, "field 'ivCircleBg1'", ImageView.class);
    target.ivCircleBg2 = Utils.findRequiredViewAsType(source, R.id.iv_circle_bg_2, "field 'ivCircleBg2'", ImageView.class);
  }

  @Override
  public void unbind() {
    SwipingToRechargeActivity target = this.target;
    // Because the first call cleared target, a repeated unbind fails loudly here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so no view references remain in the activity after unbinding.
    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRightTitleText = null;
    target.ivCardRight = null;
    target.ivPhoneLeft = null;
    target.tvSecondSwipTip = null;
    target.ivCircleBg1 = null;
    target.ivCircleBg2 = null;
  }
}
