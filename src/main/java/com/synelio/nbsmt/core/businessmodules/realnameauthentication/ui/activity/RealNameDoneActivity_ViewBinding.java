/*
 * Binds a RealNameDoneActivity's three TextView fields to the views with matching ids under a root
 * view. When no root is passed, the root is the activity window's decor view. Each lookup throws
 * if its view is missing or is not a TextView. unbind sets those fields back to null.
 */
package com.synelio.nbsmt.core.businessmodules.realnameauthentication.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class RealNameDoneActivity_ViewBinding implements Unbinder {
  private RealNameDoneActivity target;

  public RealNameDoneActivity_ViewBinding(RealNameDoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealNameDoneActivity_ViewBinding(RealNameDoneActivity target, View source) {
    this.target = target;

    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.realname_name_text = Utils.findRequiredViewAsType(source, R.id.realname_name_text, "field 'realname_name_text'", TextView.class);
    target.realname_idumber_text = Utils.findRequiredViewAsType(source, R.id.realname_idumber_text, "field 'realname_idumber_text'", TextView.class);
  }

  @Override
  public void unbind() {
    RealNameDoneActivity target = this.target;
    // unbind works once per binding. The target reference is cleared before the fields, so a
    // second call throws instead of touching a page that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.realname_name_text = null;
    target.realname_idumber_text = null;
  }
}
