package com.synelio.nbsmt.rent.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class RentPayActivity$$ViewBinder<T extends RentPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id. The text names the field and method in
    // that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView fails if the view is not a TextView, so the field type must match the layout.
    target.ivBack = (TextView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Clicks go through DebouncingOnClickListener, which drops a repeat click that arrives before
    // the previous one is processed. This keeps a double tap from opening the password dialog
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no @OnClick binding get no listener and are only assigned to the field.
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
    view = finder.findRequiredView(source, R.id.tv_rent_time, "field 'startTimeTv'");
    target.startTimeTv = (TextView) finder.castView(view, R.id.tv_rent_time, "field 'startTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_rent_area, "field 'startStationTv'");
    target.startStationTv = (TextView) finder.castView(view, R.id.tv_rent_area, "field 'startStationTv'");
    view = finder.findRequiredView(source, R.id.tv_rent_date, "field 'dateTv'");
    target.dateTv = (TextView) finder.castView(view, R.id.tv_rent_date, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.tv_revert_time, "field 'revertTimeTv'");
    target.revertTimeTv = (TextView) finder.castView(view, R.id.tv_revert_time, "field 'revertTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_revert_area, "field 'revertStationTv'");
    target.revertStationTv = (TextView) finder.castView(view, R.id.tv_revert_area, "field 'revertStationTv'");
    view = finder.findRequiredView(source, R.id.al_rent_desitination, "field 'alRentDesitination'");
    target.alRentDesitination = (AutoRelativeLayout) finder.castView(view, R.id.al_rent_desitination, "field 'alRentDesitination'");
    view = finder.findRequiredView(source, R.id.tv_jishi, "field 'tvJishi'");
    target.tvJishi = (TextView) finder.castView(view, R.id.tv_jishi, "field 'tvJishi'");
    view = finder.findRequiredView(source, R.id.tv_using_time, "field 'usingTimeTv'");
    target.usingTimeTv = (TextView) finder.castView(view, R.id.tv_using_time, "field 'usingTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_zujin_right, "field 'tvZujinRight'");
    target.tvZujinRight = (TextView) finder.castView(view, R.id.tv_zujin_right, "field 'tvZujinRight'");
    view = finder.findRequiredView(source, R.id.tv_using_amt_right, "field 'amtTv'");
    target.amtTv = (TextView) finder.castView(view, R.id.tv_using_amt_right, "field 'amtTv'");
    view = finder.findRequiredView(source, R.id.al_rent_amt_right, "field 'alRentAmtRight'");
    target.alRentAmtRight = (AutoLinearLayout) finder.castView(view, R.id.al_rent_amt_right, "field 'alRentAmtRight'");
    view = finder.findRequiredView(source, R.id.tv_green_account_balance, "field 'tvGreenAccountBalance'");
    target.tvGreenAccountBalance = (TextView) finder.castView(view, R.id.tv_green_account_balance, "field 'tvGreenAccountBalance'");
    view = finder.findRequiredView(source, R.id.al_green_account_pay, "field 'alGreenAccountPay'");
    target.alGreenAccountPay = (AutoLinearLayout) finder.castView(view, R.id.al_green_account_pay, "field 'alGreenAccountPay'");
    view = finder.findRequiredView(source, R.id.bt_confirm_pay, "field 'btConfirmPay' and method 'onClick'");
    target.btConfirmPay = (Button) finder.castView(view, R.id.bt_confirm_pay, "field 'btConfirmPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so the activity no longer holds its views. Any field access after
    // unbind gets null. The click listeners stay set on the views.
    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRightTitleText = null;
    target.startTimeTv = null;
    target.startStationTv = null;
    target.dateTv = null;
    target.revertTimeTv = null;
    target.revertStationTv = null;
    target.alRentDesitination = null;
    target.tvJishi = null;
    target.usingTimeTv = null;
    target.tvZujinRight = null;
    target.amtTv = null;
    target.alRentAmtRight = null;
    target.tvGreenAccountBalance = null;
    target.alGreenAccountPay = null;
    target.btConfirmPay = null;
  }
}
