/*
 * Fills DiscoverFragment's recyclerView and nomessageTipContainer from views under a root, and
 * nulls them in unbind. There are no listeners. Each lookup throws IllegalStateException if its id
 * is missing or its view is not the expected class.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the two views of DiscoverFragment from R.layout.fragment_discover.
 */
public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  /**
   * The root is passed in rather than taken from a window, so it has to be the fragment's own
   * inflated view.
   */
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nomessageTipContainer = Utils.findRequiredViewAsType(source, R.id.nomessageTipContainer, "field 'nomessageTipContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nomessageTipContainer = null;
  }
}
