/*
 * Butter Knife binder for UnableAppFragment: the constructor finds the required GridLayout by id
 * in the source view and assigns it to the fragment, and unbind clears that field again.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.fragment;

import android.view.View;
import android.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class UnableAppFragment_ViewBinding implements Unbinder {
  private UnableAppFragment target;

  public UnableAppFragment_ViewBinding(UnableAppFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if the layout has no such view or it is not a
    // GridLayout.
    target.glAppContainer = Utils.findRequiredViewAsType(source, R.id.gl_app_container, "field 'glAppContainer'", GridLayout.class);
  }

  @Override
  public void unbind() {
    UnableAppFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.glAppContainer = null;
  }
}
