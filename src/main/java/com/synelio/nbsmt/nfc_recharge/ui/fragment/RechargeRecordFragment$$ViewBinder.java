/*
 * Binds and releases the list view field of RechargeRecordFragment. bind looks up the view with id
 * lv_recharge_record, fails if it is missing, and casts it into the field; unbind sets the field
 * back to null.
 */
package com.synelio.nbsmt.nfc_recharge.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.synelio.nbsmt.R;

public class RechargeRecordFragment$$ViewBinder<T extends RechargeRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_recharge_record, "field 'lvRechargeRecord'");
    target.lvRechargeRecord = finder.castView(view, R.id.lv_recharge_record, "field 'lvRechargeRecord'");
  }

  @Override
  public void unbind(T target) {
    target.lvRechargeRecord = null;
  }
}
