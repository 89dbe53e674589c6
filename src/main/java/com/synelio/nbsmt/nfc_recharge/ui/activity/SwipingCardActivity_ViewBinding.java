/*
 * Connects SwipingCardActivity's title bar, the phone and card images, the two circle backgrounds
 * and the tdbTv text view to the activity's fields, and routes back and right-title clicks to
 * onClick. unbind clears the eight fields and both listeners, and calling it twice throws.
 */
package com.synelio.nbsmt.nfc_recharge.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Every view is looked up as required, so binding fails if the layout lacks any of these ids. The
 * back button and the right title text both route to onClick, which tells them apart by id.
 */
public class SwipingCardActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets unbind detect a repeat call.
   */
  private SwipingCardActivity target;

  /**
   * Held separately so the listeners can be removed after the activity's fields are nulled.
   */
  private View viewIvBack;

  private View viewTvRightTitleText;

  public SwipingCardActivity_ViewBinding(SwipingCardActivity target) {
    // Looks ids up from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SwipingCardActivity_ViewBinding(final SwipingCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView throws unless the view at iv_back is a TextView or a subclass of one.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores further clicks until the next main-thread frame, so a fast
    // double tap runs onClick once.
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
    // The view at iv_phone_left must be an AutoRelativeLayout or a subclass of one, because the
    // cast is checked here.
    target.ivPhoneLeft = Utils.findRequiredViewAsType(source, R.id.iv_phone_left, "field 'ivPhoneLeft'", AutoRelativeLayout.class);
    target.ivCardRight = Utils.findRequiredViewAsType(source, R.id.iv_card_right, "field 'ivCardRight'", ImageView.class);
    target.ivCircleBg1 = Utils.findRequiredViewAsType(source, R.id.iv_circle_bg_1, "field 'ivCircleBg1'", ImageView.class);
    target.ivCircleBg2 = Utils.findRequiredViewAsType(source, R.id.iv_circle_bg_2, "field 'ivCircleBg2'", ImageView.class);
    target.tdbTv = Utils.findRequiredViewAsType(source, R.id.tdbTv, "field 'tdbTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SwipingCardActivity target = this.target;
    // Throws on a second call, since the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRightTitleText = null;
    target.ivPhoneLeft = null;
    target.ivCardRight = null;
    target.ivCircleBg1 = null;
    target.ivCircleBg2 = null;
    target.tdbTv = null;

    // Clearing the listeners releases the activity that each one captured.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRightTitleText.setOnClickListener(null);
    viewTvRightTitleText = null;
  }
}
