package com.synelio.nbsmt.rent.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;

public class RentPayResultActivity$$ViewBinder<T extends RentPayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the result layout lacks iv_back. The text names the field and the onClick method
    // in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (TextView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Debounced: a second click is dropped until the previous one has been handled, so one tap
    // finishes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText'");
    target.tvTitleText = (TextView) finder.castView(view, R.id.tv_title_text, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.tv_right_title_text, "field 'tvRightTitleText' and method 'onClick'");
    target.tvRightTitleText = (TextView) finder.castView(view, R.id.tv_right_title_text, "field 'tvRightTitleText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTrageType is bound, but only the amount and time fields are filled by the activity shown.
    view = finder.findRequiredView(source, R.id.tv_trage_type, "field 'tvTrageType'");
    target.tvTrageType = (TextView) finder.castView(view, R.id.tv_trage_type, "field 'tvTrageType'");
    view = finder.findRequiredView(source, R.id.tv_trade_amt, "field 'tvTradeAmt'");
    target.tvTradeAmt = (TextView) finder.castView(view, R.id.tv_trade_amt, "field 'tvTradeAmt'");
    view = finder.findRequiredView(source, R.id.tv_trade_time, "field 'tvTradeTime'");
    target.tvTradeTime = (TextView) finder.castView(view, R.id.tv_trade_time, "field 'tvTradeTime'");
  }

  @Override
  public void unbind(T target) {
    // Clears all six fields so the activity stops holding its views. Listeners set in bind stay on
    // the views.
    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRightTitleText = null;
    target.tvTrageType = null;
    target.tvTradeAmt = null;
    target.tvTradeTime = null;
  }
}
