/*
 * Assigns AppServiceFragment's recycler view, empty-state container and icon from views under a
 * root, and clears them in unbind. A fragment has no window, so the root must be passed in. Every
 * lookup is type-checked and throws IllegalStateException on a missing id or wrong class.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the three views of AppServiceFragment from R.layout.fragment_appservice_systemmessage.
 */
public class AppServiceFragment_ViewBinding implements Unbinder {
  private AppServiceFragment target;

  /**
   * The source must be the fragment's inflated layout, since the ids are searched only under it.
   */
  public AppServiceFragment_ViewBinding(AppServiceFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nomessageTipContainer = Utils.findRequiredViewAsType(source, R.id.nomessageTipContainer, "field 'nomessageTipContainer'", LinearLayout.class);
    target.noMessageIcon = Utils.findRequiredViewAsType(source, R.id.noMessageIcon, "field 'noMessageIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    AppServiceFragment target = this.target;
    // A second unbind throws because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nomessageTipContainer = null;
    target.noMessageIcon = null;
  }
}
