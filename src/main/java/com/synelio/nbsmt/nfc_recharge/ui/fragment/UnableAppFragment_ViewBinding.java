/*
 * Links UnableAppFragment to its grid view and keeps the fragment until unbind, so unbind runs
 * only once and a second call throws.
 */
package com.synelio.nbsmt.nfc_recharge.ui.fragment;

import android.view.View;
import android.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the app grid. bind throws if gl_app_container is missing, and unbind clears the field.
 */
public class UnableAppFragment_ViewBinding implements Unbinder {
  private UnableAppFragment target;

  public UnableAppFragment_ViewBinding(UnableAppFragment target, View source) {
    this.target = target;

    // The view under this id must be a GridLayout; any other view type fails the cast as soon as
    // binding runs.
    target.glAppContainer = Utils.findRequiredViewAsType(source, R.id.gl_app_container, "field 'glAppContainer'", GridLayout.class);
  }

  @Override
  public void unbind() {
    UnableAppFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.glAppContainer = null;
  }
}
