/*
 * Binds one station row: the site name and address texts, the guide image and the alView layout,
 * all looked up within the row view given to the constructor. unbind nulls them and may be called
 * only once.
 */
package com.synelio.nbsmt.usercenter.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoLinearLayout;

public class StationColAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StationColAdapter.ViewHolder target;

  public StationColAdapter$ViewHolder_ViewBinding(final StationColAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvSiteAddress = Utils.findRequiredViewAsType(source, R.id.tv_site_address, "field 'tvSiteAddress'", TextView.class);
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    // alView must be an AutoLinearLayout in the row layout, or the cast check throws.
    target.alView = Utils.findRequiredViewAsType(source, R.id.al_view, "field 'alView'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    StationColAdapter.ViewHolder target = this.target;
    // A second call throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSiteName = null;
    target.tvSiteAddress = null;
    target.ivGuide = null;
    target.alView = null;
  }
}
