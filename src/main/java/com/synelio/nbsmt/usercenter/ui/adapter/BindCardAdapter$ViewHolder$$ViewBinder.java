package com.synelio.nbsmt.usercenter.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synelio.nbsmt.R;

public class BindCardAdapter$ViewHolder$$ViewBinder<T extends BindCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each required view in source, throwing if the id is missing, then casts it to the
   * field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_card_image, "field 'ivCardImage'");
    target.ivCardImage = finder.castView(view, R.id.iv_card_image, "field 'ivCardImage'");
    view = finder.findRequiredView(source, R.id.tvIndustry, "field 'tvIndustry'");
    target.tvIndustry = finder.castView(view, R.id.tvIndustry, "field 'tvIndustry'");
    view = finder.findRequiredView(source, R.id.ar_openbike, "field 'arOpenbike'");
    target.arOpenbike = finder.castView(view, R.id.ar_openbike, "field 'arOpenbike'");
    view = finder.findRequiredView(source, R.id.iv_bikeopen, "field 'ivBikeopen'");
    target.ivBikeopen = finder.castView(view, R.id.iv_bikeopen, "field 'ivBikeopen'");
    view = finder.findRequiredView(source, R.id.bt_unbind, "field 'btUnbind'");
    target.btUnbind = finder.castView(view, R.id.bt_unbind, "field 'btUnbind'");
    view = finder.findRequiredView(source, R.id.bt_query, "field 'btQuery'");
    target.btQuery = finder.castView(view, R.id.bt_query, "field 'btQuery'");
    view = finder.findRequiredView(source, R.id.tv_cardNum, "field 'tvCardNum'");
    target.tvCardNum = finder.castView(view, R.id.tv_cardNum, "field 'tvCardNum'");
  }

  /**
   * Clears every field so the holder stops referencing the row's views; a field added to the
   * holder must be bound and cleared here too.
   */
  @Override public void unbind(T target) {
    target.ivCardImage = null;
    target.tvIndustry = null;
    target.arOpenbike = null;
    target.ivBikeopen = null;
    target.btUnbind = null;
    target.btQuery = null;
    target.tvCardNum = null;
  }
}
