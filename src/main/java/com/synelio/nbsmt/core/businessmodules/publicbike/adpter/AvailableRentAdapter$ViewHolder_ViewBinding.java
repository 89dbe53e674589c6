/*
 * Looks up the row's lock-status image, lock-id text and bike-id text by resource id in the given
 * view and stores them in the AvailableRentAdapter.ViewHolder fields; unbind clears them and may
 * run only once, because it nulls target first and a second call then throws
 * IllegalStateException.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class AvailableRentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AvailableRentAdapter.ViewHolder target;

  public AvailableRentAdapter$ViewHolder_ViewBinding(AvailableRentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source, with the quoted field name in
    // the message.
    target.rentStatusImg = Utils.findRequiredViewAsType(source, R.id.rentstatusImg, "field 'rentStatusImg'", ImageView.class);
    target.lockIdTv = Utils.findRequiredViewAsType(source, R.id.lockIdTv, "field 'lockIdTv'", TextView.class);
    target.tv_bikeId = Utils.findRequiredViewAsType(source, R.id.tv_bikeId, "field 'tv_bikeId'", TextView.class);
  }

  @Override
  public void unbind() {
    AvailableRentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rentStatusImg = null;
    target.lockIdTv = null;
    target.tv_bikeId = null;
  }
}
