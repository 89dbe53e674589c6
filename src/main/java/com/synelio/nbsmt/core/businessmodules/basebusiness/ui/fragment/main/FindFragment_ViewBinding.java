/*
 * Binds FindFragment's recycler view, update tip and pull-to-refresh layout fields to their views
 * by id, and routes clicks on the search container to the fragment's onClick. unbind() nulls those
 * fields, removes the click listener and may be called only once.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.fragment.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.synelio.repository.base.component.pulltorefresh.PullToRefreshLayout;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  private View seachContainerView;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.findRecyclerView = Utils.findRequiredViewAsType(source, R.id.findRecyclerView, "field 'findRecyclerView'", RecyclerView.class);
    target.updateInfoTip = Utils.findRequiredViewAsType(source, R.id.updateInfoTip, "field 'updateInfoTip'", TextView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    // The search container has no field of its own; its view is kept only so that unbind() can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.seachContainer, "method 'onClick'");
    seachContainerView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession and passes
    // the rest to FindFragment.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind() throws IllegalStateException, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findRecyclerView = null;
    target.updateInfoTip = null;
    target.pullToRefreshLayout = null;

    seachContainerView.setOnClickListener(null);
    seachContainerView = null;
  }
}
