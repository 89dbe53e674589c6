package com.synelio.nbsmt.nfc_recharge.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synelio.nbsmt.R;

/**
 * Fills the ViewHolder fields from a row view, matching each field to its layout id.
 */
public class HistoryRecordAdapter$ViewHolder$$ViewBinder<T extends HistoryRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, naming the field in the message, so a layout
    // edit fails at the first bind rather than later.
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
    // castView converts to the declared field type and reports the field on a mismatch.
    target.tvData = finder.castView(view, R.id.tv_data, "field 'tvData'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tv_image_text, "field 'tvImageText'");
    target.tvImageText = finder.castView(view, R.id.tv_image_text, "field 'tvImageText'");
    view = finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType'");
    target.tvCardType = finder.castView(view, R.id.tv_card_type, "field 'tvCardType'");
    view = finder.findRequiredView(source, R.id.tv_card_num, "field 'tvCardNum'");
    target.tvCardNum = finder.castView(view, R.id.tv_card_num, "field 'tvCardNum'");
    view = finder.findRequiredView(source, R.id.tv_amt, "field 'tvAmt'");
    target.tvAmt = finder.castView(view, R.id.tv_amt, "field 'tvAmt'");
    view = finder.findRequiredView(source, R.id.view_diliver, "field 'viewDiliver'");
    // Kept as a plain View because the field is declared as View, so no cast is needed.
    target.viewDiliver = view;
    view = finder.findRequiredView(source, R.id.tv_rechargeState, "field 'tvRechargeState'");
    target.tvRechargeState = finder.castView(view, R.id.tv_rechargeState, "field 'tvRechargeState'");
  }

  /**
   * Clears every bound field so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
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
