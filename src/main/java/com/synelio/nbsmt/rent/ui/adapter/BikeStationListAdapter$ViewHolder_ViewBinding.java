/*
 * Binds the four views of one station list row into the adapter's ViewHolder, using the row view
 * as the search root. No view gets a click listener, so unbind only clears the fields, and it can
 * run once.
 */
package com.synelio.nbsmt.rent.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class BikeStationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BikeStationListAdapter.ViewHolder target;

  public BikeStationListAdapter$ViewHolder_ViewBinding(BikeStationListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the layout lacks the id, so every bound field is set after bind.
    target.tvSitename = Utils.findRequiredViewAsType(source, R.id.tv_sitename, "field 'tvSitename'", TextView.class);
    // The collected marker is bound as an ImageView, so the layout's iv_isCollected must be one.
    target.ivIsCollected = Utils.findRequiredViewAsType(source, R.id.iv_isCollected, "field 'ivIsCollected'", ImageView.class);
    target.tvLocationDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'tvLocationDetail'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
  }

  /**
   * Clearing the fields lets the holder stop referencing the row's views.
   */
  @Override
  public void unbind() {
    BikeStationListAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSitename = null;
    target.ivIsCollected = null;
    target.tvLocationDetail = null;
    target.tvDistance = null;
  }
}

