package com.synelio.nbsmt.rent.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;

/**
 * Binds the views of RentRefundActivity and routes clicks on the back arrow and confirm button to
 * its onClick.
 */
public class RentRefundActivity$$ViewBinder<T extends RentRefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, so each of these ids must
    // exist in activity_rent_refund.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (TextView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops a second click that arrives before the first is handled. This
    // keeps a double tap from sending two requests.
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
    view = finder.findRequiredView(source, R.id.et_input_username, "field 'etInputUsername'");
    target.etInputUsername = (EditText) finder.castView(view, R.id.et_input_username, "field 'etInputUsername'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = (TextView) finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.et_input_cardnum, "field 'etInputCardnum'");
    target.etInputCardnum = (EditText) finder.castView(view, R.id.et_input_cardnum, "field 'etInputCardnum'");
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = (Button) finder.castView(view, R.id.bt_confirm, "field 'btConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the bound fields so the views are not held after unbinding. The click listeners stay on
   * the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRightTitleText = null;
    target.etInputUsername = null;
    target.tvAccount = null;
    target.etInputCardnum = null;
    target.btConfirm = null;
  }
}
