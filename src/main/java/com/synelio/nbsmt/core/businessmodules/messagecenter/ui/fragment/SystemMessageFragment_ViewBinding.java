/*
 * Binds SystemMessageFragment's recycler view, empty-state icon and container from views under a
 * root, and releases them in unbind, without listeners. A lookup throws IllegalStateException if
 * its id is missing or holds a view of another class.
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
 * Binds the three views of SystemMessageFragment from R.layout.fragment_appservice_systemmessage.
 */
public class SystemMessageFragment_ViewBinding implements Unbinder {
  private SystemMessageFragment target;

  public SystemMessageFragment_ViewBinding(SystemMessageFragment target, View source) {
    this.target = target;

    // Lookups run in order, so a failure at a later id leaves the earlier fields already assigned.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noMessageIcon = Utils.findRequiredViewAsType(source, R.id.noMessageIcon, "field 'noMessageIcon'", ImageView.class);
    target.nomessageTipContainer = Utils.findRequiredViewAsType(source, R.id.nomessageTipContainer, "field 'nomessageTipContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SystemMessageFragment target = this.target;
    // Repeating unbind throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noMessageIcon = null;
    target.nomessageTipContainer = null;
  }
}
