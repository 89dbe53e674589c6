/*
 * Binds the pageTitle TextView of SubwayMoreActivity from its layout and clears it again on
 * unbind. The one-argument constructor searches from the window's decor view. unbind works once,
 * and a second call throws IllegalStateException.
 */
package com.synelio.nbsmt.core.businessmodules.subway.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class SubwayMoreActivity_ViewBinding implements Unbinder {
  private SubwayMoreActivity target;

  public SubwayMoreActivity_ViewBinding(SubwayMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubwayMoreActivity_ViewBinding(SubwayMoreActivity target, View source) {
    this.target = target;

    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SubwayMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
  }
}
