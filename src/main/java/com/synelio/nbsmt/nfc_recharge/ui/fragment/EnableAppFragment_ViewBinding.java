/*
 * Finds the fragment's GridLayout in source and stores it in glAppContainer, failing at bind time
 * if the id is missing or the view has another type. unbind nulls that field and throws if it is
 * called twice.
 */
package com.synelio.nbsmt.nfc_recharge.ui.fragment;

import android.view.View;
import android.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class EnableAppFragment_ViewBinding implements Unbinder {
  private EnableAppFragment target;

  public EnableAppFragment_ViewBinding(EnableAppFragment target, View source) {
    this.target = target;

    target.glAppContainer = Utils.findRequiredViewAsType(source, R.id.gl_app_container, "field 'glAppContainer'", GridLayout.class);
  }

  @Override
  public void unbind() {
    EnableAppFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.glAppContainer = null;
  }
}
