package com.synelio.nbsmt.usercenter.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synelio.nbsmt.R;

public class CardRecordAdapter$ViewHolder$$ViewBinder<T extends CardRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cardNo, "field 'tvCardNo'");
    target.tvCardNo = finder.castView(view, R.id.tv_cardNo, "field 'tvCardNo'");
    view = finder.findRequiredView(source, R.id.tv_tradeTime, "field 'tvTradeTime'");
    target.tvTradeTime = finder.castView(view, R.id.tv_tradeTime, "field 'tvTradeTime'");
    view = finder.findRequiredView(source, R.id.tv_amt, "field 'tvAmt'");
    target.tvAmt = finder.castView(view, R.id.tv_amt, "field 'tvAmt'");
    view = finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry'");
    target.tvIndustry = finder.castView(view, R.id.tv_industry, "field 'tvIndustry'");
    // viewDiliver is a plain View, so no cast is needed; it must still exist in the layout.
    view = finder.findRequiredView(source, R.id.view_diliver, "field 'viewDiliver'");
    target.viewDiliver = view;
  }

  /**
   * Clears all fields so the holder keeps no reference to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvCardNo = null;
    target.tvTradeTime = null;
    target.tvAmt = null;
    target.tvIndustry = null;
    target.viewDiliver = null;
  }
}
