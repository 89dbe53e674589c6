/*
 * Looks up the site-name text, site-address text and guide image by resource id in a list row and
 * stores them in BikeCollectionListAdapter.ViewHolder; unbind drops those references.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class BikeCollectionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BikeCollectionListAdapter.ViewHolder target;

  public BikeCollectionListAdapter$ViewHolder_ViewBinding(BikeCollectionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id makes this lookup throw, naming the field.
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvSiteAddress = Utils.findRequiredViewAsType(source, R.id.tv_site_address, "field 'tvSiteAddress'", TextView.class);
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
  }

  @Override
  public void unbind() {
    BikeCollectionListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind call hits the check above and throws.
    this.target = null;

    target.tvSiteName = null;
    target.tvSiteAddress = null;
    target.ivGuide = null;
  }
}
