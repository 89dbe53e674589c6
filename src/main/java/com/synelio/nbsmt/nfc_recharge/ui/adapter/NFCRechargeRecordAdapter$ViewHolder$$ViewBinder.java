package com.synelio.nbsmt.nfc_recharge.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synelio.nbsmt.R;

/**
 * Assigns the five NFCRechargeRecordAdapter row fields from a view by id.
 */
public class NFCRechargeRecordAdapter$ViewHolder$$ViewBinder<T extends NFCRechargeRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws here, naming the field, instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
    target.tvData = finder.castView(view, R.id.tv_data, "field 'tvData'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_amt, "field 'tvAmt'");
    target.tvAmt = finder.castView(view, R.id.tv_amt, "field 'tvAmt'");
    view = finder.findRequiredView(source, R.id.view_diliver, "field 'viewDiliver'");
    // The divider field is a plain View, so no cast is applied.
    target.viewDiliver = view;
    view = finder.findRequiredView(source, R.id.tv_record_type, "field 'tvRecordType'");
    target.tvRecordType = finder.castView(view, R.id.tv_record_type, "field 'tvRecordType'");
  }

  /**
   * Releases every view reference held by the holder.
   */
  @Override public void unbind(T target) {
    target.tvData = null;
    target.tvTime = null;
    target.tvAmt = null;
    target.viewDiliver = null;
    target.tvRecordType = null;
  }
}
