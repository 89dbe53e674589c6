/*
 * Butter Knife binding: when constructed it finds the pull-to-refresh layout and the RecyclerView
 * in the given view and stores them in the fragment's fields. unbind clears those fields again.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.synelio.repository.base.component.pulltorefresh.PullToRefreshLayout;

public class BikeFinishedFragment_ViewBinding implements Unbinder {
  private BikeFinishedFragment target;

  public BikeFinishedFragment_ViewBinding(BikeFinishedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the source view or has a different
    // type.
    target.finishOrderPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.finishOrderPullToRefreshLayout, "field 'finishOrderPullToRefreshLayout'", PullToRefreshLayout.class);
    target.finishOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.finishOrderRecyclerView, "field 'finishOrderRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BikeFinishedFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishOrderPullToRefreshLayout = null;
    target.finishOrderRecyclerView = null;
  }
}
