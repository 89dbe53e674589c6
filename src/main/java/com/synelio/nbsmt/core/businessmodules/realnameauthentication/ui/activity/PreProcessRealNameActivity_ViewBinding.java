/*
 * Binds PreProcessRealNameActivity's views. The constructor looks up the title, the two input
 * fields and the submit button in the given root view, writes them into the activity's fields, and
 * routes button clicks through a debouncing listener to the activity's onClick. unbind reverses
 * this and may be called only once.
 */
package com.synelio.nbsmt.core.businessmodules.realnameauthentication.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class PreProcessRealNameActivity_ViewBinding implements Unbinder {
  private PreProcessRealNameActivity target;

  private View realmanBtn;

  public PreProcessRealNameActivity_ViewBinding(PreProcessRealNameActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PreProcessRealNameActivity_ViewBinding(final PreProcessRealNameActivity target,
      View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.edit_realmancard = Utils.findRequiredViewAsType(source, R.id.edit_realmancard, "field 'edit_realmancard'", EditText.class);
    target.edit_realman = Utils.findRequiredViewAsType(source, R.id.edit_realman, "field 'edit_realman'", EditText.class);
    // The button is kept in a field only so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.realman_btn, "method 'onClick'");
    realmanBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreProcessRealNameActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.edit_realmancard = null;
    target.edit_realman = null;

    realmanBtn.setOnClickListener(null);
    realmanBtn = null;
  }
}
