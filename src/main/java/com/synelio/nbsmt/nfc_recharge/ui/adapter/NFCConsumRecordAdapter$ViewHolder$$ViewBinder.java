package com.synelio.nbsmt.nfc_recharge.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synelio.nbsmt.R;

/**
 * Assigns the five NFCConsumRecordAdapter row fields from a view by id.
 */
public class NFCConsumRecordAdapter$ViewHolder$$ViewBinder<T extends NFCConsumRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from the inflated layout, naming the field in the
    // message.
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
    target.tvData = finder.castView(view, R.id.tv_data, "field 'tvData'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_amt, "field 'tvAmt'");
    target.tvAmt = finder.castView(view, R.id.tv_amt, "field 'tvAmt'");
    view = finder.findRequiredView(source, R.id.view_diliver, "field 'viewDiliver'");
    // The divider is stored as a plain View, so it is not cast.
    target.viewDiliver = view;
    view = finder.findRequiredView(source, R.id.tv_record_type, "field 'tvRecordType'");
    target.tvRecordType = finder.castView(view, R.id.tv_record_type, "field 'tvRecordType'");
  }

  /**
   * Drops all view references held by the holder.
   */
  @Override public void unbind(T target) {
    target.tvData = null;
    target.tvTime = null;
    target.tvAmt = null;
    target.viewDiliver = null;
    target.tvRecordType = null;
  }
}
