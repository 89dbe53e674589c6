package com.synelio.nbsmt.rent.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synelio.nbsmt.R;

public class BikeStationListAdapter$ViewHolder$$ViewBinder<T extends BikeStationListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id, so every bound field is set after bind.
    view = finder.findRequiredView(source, R.id.tv_sitename, "field 'tvSitename'");
    target.tvSitename = finder.castView(view, R.id.tv_sitename, "field 'tvSitename'");
    view = finder.findRequiredView(source, R.id.iv_isCollected, "field 'ivIsCollected'");
    target.ivIsCollected = finder.castView(view, R.id.iv_isCollected, "field 'ivIsCollected'");
    view = finder.findRequiredView(source, R.id.tv_location_detail, "field 'tvLocationDetail'");
    target.tvLocationDetail = finder.castView(view, R.id.tv_location_detail, "field 'tvLocationDetail'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
  }

  /**
   * Clearing the fields lets the holder stop referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.tvSitename = null;
    target.ivIsCollected = null;
    target.tvLocationDetail = null;
    target.tvDistance = null;
  }
}
