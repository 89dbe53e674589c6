/*
 * Binds the management screen's title text view from the layout, failing at once if the view is
 * absent, and clears it again on unbind. Calling unbind twice throws, because the first call nulls
 * the stored target.
 */
package com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class BOCManagementActivity_ViewBinding implements Unbinder {
  private BOCManagementActivity target;

  public BOCManagementActivity_ViewBinding(BOCManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BOCManagementActivity_ViewBinding(BOCManagementActivity target, View source) {
    this.target = target;

    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BOCManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
  }
}
