/*
 * Binds the seven view fields of a BindCardAdapter row holder to views looked up by id in the row,
 * and later clears them. The constructor fills every field at once. unbind can run only once: a
 * second call finds target null and throws.
 */
package com.synelio.nbsmt.usercenter.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class BindCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BindCardAdapter.ViewHolder target;

  public BindCardAdapter$ViewHolder_ViewBinding(final BindCardAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or if the view is not of the class
    // given, so layout edits must keep these ids and types.
    target.ivCardImage = Utils.findRequiredViewAsType(source, R.id.iv_card_image, "field 'ivCardImage'", ImageView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tvIndustry, "field 'tvIndustry'", TextView.class);
    target.arOpenbike = Utils.findRequiredViewAsType(source, R.id.ar_openbike, "field 'arOpenbike'", AutoRelativeLayout.class);
    target.ivBikeopen = Utils.findRequiredViewAsType(source, R.id.iv_bikeopen, "field 'ivBikeopen'", TextView.class);
    target.btUnbind = Utils.findRequiredViewAsType(source, R.id.bt_unbind, "field 'btUnbind'", Button.class);
    target.btQuery = Utils.findRequiredViewAsType(source, R.id.bt_query, "field 'btQuery'", Button.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'tvCardNum'", TextView.class);
  }

  /**
   * Clears every field so the holder stops referencing the row's views; a field added to the
   * holder must be bound and cleared here too.
   */
  @Override
  public void unbind() {
    BindCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind stops at the null check instead of
    // touching the holder again.
    this.target = null;

    target.ivCardImage = null;
    target.tvIndustry = null;
    target.arOpenbike = null;
    target.ivBikeopen = null;
    target.btUnbind = null;
    target.btQuery = null;
    target.tvCardNum = null;
  }
}
