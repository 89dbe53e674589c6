/*
 * Binds QuickLoginBindActivity's title and three bind-status labels to views under a root view,
 * and sends taps on three layout rows to onClick. The rows are kept only by the binder, so that
 * unbind can detach them; unbind clears the four fields and three listeners and may run once.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the four views of QuickLoginBindActivity (the title from the default head, the rest from
 * R.layout.activity_quicklogin). Taps on personal_layout1, personal_layout2 and personal_layout3
 * go to onClick.
 */
public class QuickLoginBindActivity_ViewBinding implements Unbinder {
  private QuickLoginBindActivity target;

  private View personalLayout1View;
  private View personalLayout2View;
  private View personalLayout3View;

  public QuickLoginBindActivity_ViewBinding(QuickLoginBindActivity target) {
    // Decor-view lookup; call it after the content view is set, since any missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  public QuickLoginBindActivity_ViewBinding(final QuickLoginBindActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    // Each label is checked to be a TextView; a different view type under this id throws
    // IllegalStateException.
    target.qqBindView = Utils.findRequiredViewAsType(source, R.id.qqBindView, "field 'qqBindView'", TextView.class);
    target.wxBindView = Utils.findRequiredViewAsType(source, R.id.wxBindView, "field 'wxBindView'", TextView.class);
    target.alipayBindView = Utils.findRequiredViewAsType(source, R.id.alipayBindView, "field 'alipayBindView'", TextView.class);
    // personal_layout1 through personal_layout3 are looked up untyped, as only setOnClickListener
    // is called on them.
    view = Utils.findRequiredView(source, R.id.personal_layout1, "method 'onClick'");
    personalLayout1View = view;
    // Each tap is forwarded with its view so that onClick can tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_layout2, "method 'onClick'");
    personalLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_layout3, "method 'onClick'");
    personalLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuickLoginBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing fields makes a second unbind fail fast at the check.
    this.target = null;

    target.pageTitle = null;
    target.qqBindView = null;
    target.wxBindView = null;
    target.alipayBindView = null;

    personalLayout1View.setOnClickListener(null);
    personalLayout1View = null;
    personalLayout2View.setOnClickListener(null);
    personalLayout2View = null;
    personalLayout3View.setOnClickListener(null);
    personalLayout3View = null;
  }
}
