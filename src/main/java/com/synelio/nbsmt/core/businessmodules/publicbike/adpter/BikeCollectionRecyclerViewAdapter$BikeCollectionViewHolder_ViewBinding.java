/*
 * Finds the site-name text, site-address text and guide image in a collection row by resource id
 * and assigns them to BikeCollectionViewHolder; unbind releases those references and throws
 * IllegalStateException if called a second time.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class BikeCollectionRecyclerViewAdapter$BikeCollectionViewHolder_ViewBinding implements Unbinder {
  private BikeCollectionRecyclerViewAdapter.BikeCollectionViewHolder target;

  public BikeCollectionRecyclerViewAdapter$BikeCollectionViewHolder_ViewBinding(BikeCollectionRecyclerViewAdapter.BikeCollectionViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is absent from source, with the quoted field name in the
    // message.
    target.tv_site_name = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tv_site_name'", TextView.class);
    target.tv_site_address = Utils.findRequiredViewAsType(source, R.id.tv_site_address, "field 'tv_site_address'", TextView.class);
    target.iv_guide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'iv_guide'", ImageView.class);
  }

  @Override
  public void unbind() {
    BikeCollectionRecyclerViewAdapter.BikeCollectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat unbind fail the null check.
    this.target = null;

    target.tv_site_name = null;
    target.tv_site_address = null;
    target.iv_guide = null;
  }
}
