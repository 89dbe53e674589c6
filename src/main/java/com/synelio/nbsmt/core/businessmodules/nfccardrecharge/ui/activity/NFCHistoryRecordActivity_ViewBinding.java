/*
 * Binds the three views NFCHistoryRecordActivity needs by id and clears them again on unbind. The
 * one-argument constructor looks them up under the activity's decor view, while the two-argument
 * one accepts any root. In both cases the layout must already be inflated.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.synelio.repository.base.component.pulltorefresh.PullToRefreshLayout;

public class NFCHistoryRecordActivity_ViewBinding implements Unbinder {
  private NFCHistoryRecordActivity target;

  @UiThread
  public NFCHistoryRecordActivity_ViewBinding(NFCHistoryRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NFCHistoryRecordActivity_ViewBinding(NFCHistoryRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or has a different
    // type, rather than leaving the field null.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.finishOrderPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.finishOrderPullToRefreshLayout, "field 'finishOrderPullToRefreshLayout'", PullToRefreshLayout.class);
    target.finishOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.finishOrderRecyclerView, "field 'finishOrderRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NFCHistoryRecordActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.finishOrderPullToRefreshLayout = null;
    target.finishOrderRecyclerView = null;
  }
}
