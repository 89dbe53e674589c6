package com.synelio.nbsmt.usercenter.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.synelio.nbsmt.R;

public class CardCheckInfoAdapter$ViewHolder$$ViewBinder<T extends CardCheckInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view must exist in the layout; findRequiredView throws otherwise, and castView casts to
   * the field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_card_image, "field 'ivCardImage'");
    target.ivCardImage = finder.castView(view, R.id.iv_card_image, "field 'ivCardImage'");
    view = finder.findRequiredView(source, R.id.tv_card_num, "field 'tvCardNum'");
    target.tvCardNum = finder.castView(view, R.id.tv_card_num, "field 'tvCardNum'");
    view = finder.findRequiredView(source, R.id.tv_apply_time, "field 'tvApplyTime'");
    target.tvApplyTime = finder.castView(view, R.id.tv_apply_time, "field 'tvApplyTime'");
    view = finder.findRequiredView(source, R.id.al_type, "field 'alType'");
    target.alType = finder.castView(view, R.id.al_type, "field 'alType'");
    view = finder.findRequiredView(source, R.id.tv_check_detail, "field 'tvCheckDetail'");
    target.tvCheckDetail = finder.castView(view, R.id.tv_check_detail, "field 'tvCheckDetail'");
  }

  /**
   * Nulls all five fields, alType included, so the holder keeps no view references.
   */
  @Override public void unbind(T target) {
    target.ivCardImage = null;
    target.tvCardNum = null;
    target.tvApplyTime = null;
    target.alType = null;
    target.tvCheckDetail = null;
  }
}
