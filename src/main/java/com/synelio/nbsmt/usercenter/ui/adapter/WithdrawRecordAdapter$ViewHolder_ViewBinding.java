/*
 * Binds one withdraw record row's views into its holder: the tvData and tvTime texts and their
 * container, an image and its container, the user name, account number, amount and withdraw state
 * texts, a divider and the account image. Every lookup runs in the constructor against the given
 * row view, and unbind clears all eleven fields.
 */
package com.synelio.nbsmt.usercenter.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class WithdrawRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WithdrawRecordAdapter.ViewHolder target;

  public WithdrawRecordAdapter$ViewHolder_ViewBinding(final WithdrawRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each field must match the widget type in the row layout; a mismatch or a missing ID throws
    // an IllegalStateException naming the field.
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.alTime = Utils.findRequiredViewAsType(source, R.id.al_time, "field 'alTime'", AutoLinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.alImage = Utils.findRequiredViewAsType(source, R.id.al_image, "field 'alImage'", AutoRelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAccountNum = Utils.findRequiredViewAsType(source, R.id.tv_account_num, "field 'tvAccountNum'", TextView.class);
    target.tvAmt = Utils.findRequiredViewAsType(source, R.id.tv_amt, "field 'tvAmt'", TextView.class);
    target.tvWithdrawState = Utils.findRequiredViewAsType(source, R.id.tv_withdrawState, "field 'tvWithdrawState'", TextView.class);
    // Only viewDiliver is bound as a plain View, so it needs no type check.
    target.viewDiliver = Utils.findRequiredView(source, R.id.view_diliver, "field 'viewDiliver'");
    target.account_img = Utils.findRequiredViewAsType(source, R.id.account_img, "field 'account_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    WithdrawRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws instead of running again.
    this.target = null;

    target.tvData = null;
    target.tvTime = null;
    target.alTime = null;
    target.ivImage = null;
    target.alImage = null;
    target.tvUserName = null;
    target.tvAccountNum = null;
    target.tvAmt = null;
    target.tvWithdrawState = null;
    target.viewDiliver = null;
    target.account_img = null;
  }
}
