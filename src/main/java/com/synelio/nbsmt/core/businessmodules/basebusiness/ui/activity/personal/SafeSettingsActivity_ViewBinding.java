/*
 * Binds the title of SafeSettingsActivity and routes taps on four rows to its onClick, with the
 * binder keeping the rows so it can detach them later. The constructor sets everything up in one
 * pass; unbind clears the title field and the four listeners, once.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the title of SafeSettingsActivity from the default head. Taps on personal_layout1,
 * bind_layout, userPrivacyPolicyManage and unreigster_layout in R.layout.activity_safesetting go
 * to onClick.
 */
public class SafeSettingsActivity_ViewBinding implements Unbinder {
  private SafeSettingsActivity target;

  private View personalLayout1View;
  private View bindLayoutView;
  private View userPrivacyPolicyManageView;
  private View unreigsterLayoutView;

  /**
   * Searches the window's decor view, which holds these ids only after the content view is set.
   */
  public SafeSettingsActivity_ViewBinding(SafeSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafeSettingsActivity_ViewBinding(final SafeSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    // A missing row id throws, with the method name in the message, and stops setup midway.
    view = Utils.findRequiredView(source, R.id.personal_layout1, "method 'onClick'");
    personalLayout1View = view;
    // All four rows share one target method; the debounce drops a tap made while another debounced
    // tap is still unfinished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_layout, "method 'onClick'");
    bindLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userPrivacyPolicyManage, "method 'onClick'");
    userPrivacyPolicyManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unreigster_layout, "method 'onClick'");
    unreigsterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafeSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a repeated unbind throw rather than run twice.
    this.target = null;

    target.pageTitle = null;

    // Detaching the listeners releases the activity reference captured in each anonymous listener.
    personalLayout1View.setOnClickListener(null);
    personalLayout1View = null;
    bindLayoutView.setOnClickListener(null);
    bindLayoutView = null;
    userPrivacyPolicyManageView.setOnClickListener(null);
    userPrivacyPolicyManageView = null;
    unreigsterLayoutView.setOnClickListener(null);
    unreigsterLayoutView = null;
  }
}
