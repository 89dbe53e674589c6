package com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the page title.
 */
public class BOCAccountCloseFailActivity_ViewBinding implements Unbinder {
  private BOCAccountCloseFailActivity target;

  /**
   * Looks the views up under the window's decor view, so the content must already be set.
   */
  public BOCAccountCloseFailActivity_ViewBinding(BOCAccountCloseFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required: a missing one makes the lookup throw IllegalStateException naming
   * the field or method.
   */
  public BOCAccountCloseFailActivity_ViewBinding(BOCAccountCloseFailActivity target, View source) {
    this.target = target;

    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BOCAccountCloseFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
  }
}
