/*
 * Connects RealNameTypeSelectActivity to its views. The title text view goes into pageTitle, and
 * three row views each get a debounced listener that passes the tapped row to the activity's
 * onClick. The rows are held here only so unbind can remove those listeners. unbind nulls target
 * first, so it can run only once.
 */
package com.synelio.nbsmt.core.businessmodules.realnameauthentication.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the title of RealNameTypeSelectActivity from the default head. Taps on rl_realnamebybank,
 * rl_realnamebyoperation and rl_realnamebyzfb in R.layout.activity_realnametypeselect go to
 * onClick.
 */
public class RealNameTypeSelectActivity_ViewBinding implements Unbinder {
  private RealNameTypeSelectActivity target;

  private View rlRealnamebybankView;
  private View rlRealnamebyoperationView;
  private View rlRealnamebyzfbView;

  public RealNameTypeSelectActivity_ViewBinding(RealNameTypeSelectActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameTypeSelectActivity_ViewBinding(final RealNameTypeSelectActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    // findRequiredView throws IllegalStateException if the id is absent, and its message names
    // onClick as the binding that needed the view.
    view = Utils.findRequiredView(source, R.id.rl_realnamebybank, "method 'onClick'");
    rlRealnamebybankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_realnamebyoperation, "method 'onClick'");
    rlRealnamebyoperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_realnamebyzfb, "method 'onClick'");
    rlRealnamebyzfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes target into a local so pageTitle can still be cleared after the field is nulled.
    RealNameTypeSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;

    // Each row's listener holds the activity, so it is cleared before the row reference is
    // dropped.
    rlRealnamebybankView.setOnClickListener(null);
    rlRealnamebybankView = null;
    rlRealnamebyoperationView.setOnClickListener(null);
    rlRealnamebyoperationView = null;
    rlRealnamebyzfbView.setOnClickListener(null);
    rlRealnamebyzfbView = null;
  }
}
