/*
 * Fills one card record row's holder with its card number, trade time, amount and industry texts
 * and its divider view, all found inside the given row view.
 */
package com.synelio.nbsmt.usercenter.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class CardRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardRecordAdapter.ViewHolder target;

  public CardRecordAdapter$ViewHolder_ViewBinding(final CardRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException at bind time if the row lacks the ID or holds
    // another widget type.
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_cardNo, "field 'tvCardNo'", TextView.class);
    target.tvTradeTime = Utils.findRequiredViewAsType(source, R.id.tv_tradeTime, "field 'tvTradeTime'", TextView.class);
    target.tvAmt = Utils.findRequiredViewAsType(source, R.id.tv_amt, "field 'tvAmt'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.viewDiliver = Utils.findRequiredView(source, R.id.view_diliver, "field 'viewDiliver'");
  }

  @Override
  public void unbind() {
    CardRecordAdapter.ViewHolder target = this.target;
    // unbind works only once; after it, the holder's fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardNo = null;
    target.tvTradeTime = null;
    target.tvAmt = null;
    target.tvIndustry = null;
    target.viewDiliver = null;
  }
}
