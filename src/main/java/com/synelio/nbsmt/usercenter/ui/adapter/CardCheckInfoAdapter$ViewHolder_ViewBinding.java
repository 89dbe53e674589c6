/*
 * Binds the five view fields of a CardCheckInfoAdapter row holder to views found by id in the row,
 * and clears them again in unbind. A second unbind throws because target is already null.
 */
package com.synelio.nbsmt.usercenter.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CardCheckInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardCheckInfoAdapter.ViewHolder target;

  public CardCheckInfoAdapter$ViewHolder_ViewBinding(final CardCheckInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws here, so the row layout must keep every id
    // below with a matching type.
    target.ivCardImage = Utils.findRequiredViewAsType(source, R.id.iv_card_image, "field 'ivCardImage'", ImageView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.alType = Utils.findRequiredViewAsType(source, R.id.al_type, "field 'alType'", AutoLinearLayout.class);
    target.tvCheckDetail = Utils.findRequiredViewAsType(source, R.id.tv_check_detail, "field 'tvCheckDetail'", TextView.class);
  }

  /**
   * Nulls all five fields, alType included, so the holder keeps no view references.
   */
  @Override
  public void unbind() {
    CardCheckInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.ivCardImage = null;
    target.tvCardNum = null;
    target.tvApplyTime = null;
    target.alType = null;
    target.tvCheckDetail = null;
  }
}
