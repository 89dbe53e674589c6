package com.synelio.nbsmt.nfc_recharge.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Every view is looked up as required, so binding fails if the layout lacks any of these ids. The
 * back button and the right title text both route to onClick, which tells them apart by id.
 */
public class SwipingCardActivity$$ViewBinder<T extends SwipingCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores further clicks until the next main-thread frame, so a fast
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tv_title_text, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.tv_right_title_text, "field 'tvRightTitleText' and method 'onClick'");
    target.tvRightTitleText = finder.castView(view, R.id.tv_right_title_text, "field 'tvRightTitleText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_phone_left, "field 'ivPhoneLeft'");
    target.ivPhoneLeft = finder.castView(view, R.id.iv_phone_left, "field 'ivPhoneLeft'");
    view = finder.findRequiredView(source, R.id.iv_card_right, "field 'ivCardRight'");
    target.ivCardRight = finder.castView(view, R.id.iv_card_right, "field 'ivCardRight'");
    view = finder.findRequiredView(source, R.id.iv_circle_bg_1, "field 'ivCircleBg1'");
    target.ivCircleBg1 = finder.castView(view, R.id.iv_circle_bg_1, "field 'ivCircleBg1'");
    view = finder.findRequiredView(source, R.id.iv_circle_bg_2, "field 'ivCircleBg2'");
    target.ivCircleBg2 = finder.castView(view, R.id.iv_circle_bg_2, "field 'ivCircleBg2'");
    view = finder.findRequiredView(source, R.id.tdbTv, "field 'tdbTv'");
    target.tdbTv = finder.castView(view, R.id.tdbTv, "field 'tdbTv'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRightTitleText = null;
    target.ivPhoneLeft = null;
    target.ivCardRight = null;
    target.ivCircleBg1 = null;
    target.ivCircleBg2 = null;
    target.tdbTv = null;
  }
}
