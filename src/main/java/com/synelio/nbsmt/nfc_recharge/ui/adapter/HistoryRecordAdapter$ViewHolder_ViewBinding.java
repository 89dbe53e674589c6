/*
 * Fills one list row's ViewHolder fields from that row's view (source), so the adapter reads its
 * views from the holder rather than searching the row each time. Nothing here sets a listener, so
 * unbind only nulls the holder's fields. A holder must be bound before any of its fields is used.
 * After unbind, the fields read as null.
 */
package com.synelio.nbsmt.nfc_recharge.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class HistoryRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryRecordAdapter.ViewHolder target;

  public HistoryRecordAdapter$ViewHolder_ViewBinding(HistoryRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, naming the field in the message, so a layout
    // edit fails at the first bind rather than later.
    // castView converts to the declared field type and reports the field on a mismatch.
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvImageText = Utils.findRequiredViewAsType(source, R.id.tv_image_text, "field 'tvImageText'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvAmt = Utils.findRequiredViewAsType(source, R.id.tv_amt, "field 'tvAmt'", TextView.class);
    // The divider field is a plain View, so it is found without the typed lookup and needs no cast
    // check.
    target.viewDiliver = Utils.findRequiredView(source, R.id.view_diliver, "field 'viewDiliver'");
    target.tvRechargeState = Utils.findRequiredViewAsType(source, R.id.tv_rechargeState, "field 'tvRechargeState'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryRecordAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row views be collected even while the holder itself is still
    // referenced.
    target.tvData = null;
    target.tvTime = null;
    target.ivImage = null;
    target.tvImageText = null;
    target.tvCardType = null;
    target.tvCardNum = null;
    target.tvAmt = null;
    target.viewDiliver = null;
    target.tvRechargeState = null;
  }
}
