/*
 * Finds the GridLayout gl_app_container in the fragment's view and assigns it to glAppContainer,
 * which EnableAppFragment fills with tiles. unbind nulls that field and rejects a second call.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.fragment;

import android.view.View;
import android.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class EnableAppFragment_ViewBinding implements Unbinder {
  private EnableAppFragment target;

  public EnableAppFragment_ViewBinding(EnableAppFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view isn't a GridLayout.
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
