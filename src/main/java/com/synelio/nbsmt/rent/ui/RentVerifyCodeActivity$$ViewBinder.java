package com.synelio.nbsmt.rent.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.usercenter.ui.view.TimeButton;

/**
 * Binds the views of RentVerifyCodeActivity and routes clicks on back, resend and confirm to
 * onClick.
 */
public class RentVerifyCodeActivity$$ViewBinder<T extends RentVerifyCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id in activity_rent_verifycode makes binding throw here instead of failing later.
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
    view = finder.findRequiredView(source, R.id.tv_right_title_text, "field 'tvRightTitleText'");
    target.tvRightTitleText = (TextView) finder.castView(view, R.id.tv_right_title_text, "field 'tvRightTitleText'");
    view = finder.findRequiredView(source, R.id.tv_bicycle_num, "field 'tvBicycleNum'");
    target.tvBicycleNum = (TextView) finder.castView(view, R.id.tv_bicycle_num, "field 'tvBicycleNum'");
    view = finder.findRequiredView(source, R.id.tv_rent_area, "field 'tvRentArea'");
    target.tvRentArea = (TextView) finder.castView(view, R.id.tv_rent_area, "field 'tvRentArea'");
    view = finder.findRequiredView(source, R.id.et_input_verifycode, "field 'etInputVerifycode'");
    target.etInputVerifycode = (EditText) finder.castView(view, R.id.et_input_verifycode, "field 'etInputVerifycode'");
    // The resend button is a TimeButton. The cast fails if the layout declares another view type
    // for this id.
    view = finder.findRequiredView(source, R.id.tb_get_verifycode, "field 'tbGetVerifycode' and method 'onClick'");
    target.tbGetVerifycode = (TimeButton) finder.castView(view, R.id.tb_get_verifycode, "field 'tbGetVerifycode'");
    // Debounced so one tap does not request two verification codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = (Button) finder.castView(view, R.id.bt_confirm, "field 'btConfirm'");
    // Debounced so one tap does not submit the rent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all bound fields, including the TimeButton.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRightTitleText = null;
    target.tvBicycleNum = null;
    target.tvRentArea = null;
    target.etInputVerifycode = null;
    target.tbGetVerifycode = null;
    target.btConfirm = null;
  }
}
