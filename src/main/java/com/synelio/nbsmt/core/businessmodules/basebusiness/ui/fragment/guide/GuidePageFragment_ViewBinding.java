/*
 * Connects GuidePageFragment's gifImageView field to the view with the matching id in the inflated
 * layout, failing if that view is missing, and clears the field again in unbind().
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.fragment.guide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

import pl.droidsonroids.gif.GifImageView;

public class GuidePageFragment_ViewBinding implements Unbinder {
  private GuidePageFragment target;

  public GuidePageFragment_ViewBinding(GuidePageFragment target, View source) {
    this.target = target;

    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'gifImageView'", GifImageView.class);
  }

  @Override
  public void unbind() {
    GuidePageFragment target = this.target;
    // A second unbind() throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifImageView = null;
  }
}
