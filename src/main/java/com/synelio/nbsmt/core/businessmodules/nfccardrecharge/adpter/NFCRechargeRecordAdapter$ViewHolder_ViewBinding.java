/*
 * Binds a recharge-record row holder: the constructor finds four TextViews and the viewDiliver
 * view under source and stores them in the holder's fields, and unbind sets those fields to null
 * again.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class NFCRechargeRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NFCRechargeRecordAdapter.ViewHolder target;

  public NFCRechargeRecordAdapter$ViewHolder_ViewBinding(NFCRechargeRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type throws, with the field
    // named in the message.
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAmt = Utils.findRequiredViewAsType(source, R.id.tv_amt, "field 'tvAmt'", TextView.class);
    target.viewDiliver = Utils.findRequiredView(source, R.id.view_diliver, "field 'viewDiliver'");
    target.tvRecordType = Utils.findRequiredViewAsType(source, R.id.tv_record_type, "field 'tvRecordType'", TextView.class);
  }

  @Override
  public void unbind() {
    NFCRechargeRecordAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvData = null;
    target.tvTime = null;
    target.tvAmt = null;
    target.viewDiliver = null;
    target.tvRecordType = null;
  }
}
