package com.synelio.nbsmt.rent.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;

/**
 * Binds the views of RentSuccessInfoActivity. Clicks on the back arrow and the right title text go
 * to onClick.
 */
public class RentSuccessInfoActivity$$ViewBinder<T extends RentSuccessInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required id must be present in activity_rent_success_info, or binding throws.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (TextView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText'");
    target.tvTitleText = (TextView) finder.castView(view, R.id.tv_title_text, "field 'tvTitleText'");
    // The right title doubles as the "完成" button, so it gets a click listener here.
    view = finder.findRequiredView(source, R.id.tv_right_title_text, "field 'tvRightTitleText' and method 'onClick'");
    target.tvRightTitleText = (TextView) finder.castView(view, R.id.tv_right_title_text, "field 'tvRightTitleText'");
    // Debounced so a quick double tap does not start BikeMainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rent_area, "field 'tvRentArea'");
    target.tvRentArea = (TextView) finder.castView(view, R.id.tv_rent_area, "field 'tvRentArea'");
    view = finder.findRequiredView(source, R.id.tv_bicycle_num, "field 'tvBicycleNum'");
    target.tvBicycleNum = (TextView) finder.castView(view, R.id.tv_bicycle_num, "field 'tvBicycleNum'");
    view = finder.findRequiredView(source, R.id.tv_rent_time, "field 'tvRentTime'");
    target.tvRentTime = (TextView) finder.castView(view, R.id.tv_rent_time, "field 'tvRentTime'");
  }

  /**
   * Nulls every bound field. Fields must not be used after unbind.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRightTitleText = null;
    target.tvRentArea = null;
    target.tvBicycleNum = null;
    target.tvRentTime = null;
  }
}
