/*
 * Wires AboutActivity's five text fields to views found under a root view and routes taps on five
 * rows into the activity's single onClick, which tells them apart by the View it receives. The
 * constructor does every lookup and sets up every listener, and unbind undoes both. The stored row
 * views exist only so that unbind can remove their listeners. Each binding can be unbound once.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the five views of AboutActivity (the title from the default head, the rest from
 * R.layout.activity_about). Taps on setting_layout_js, setting_layout_policy,
 * setting_layout_privacypolicy, setting_layout_serviceTel and setting_layout_update go to onClick.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private AboutActivity target;

  private View settingLayoutJsView;
  private View settingLayoutPolicyView;
  private View settingLayoutPrivacypolicyView;
  private View settingLayoutServiceTelView;
  private View settingLayoutUpdateView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the search root, so call this after setContentView; a
    // missing id throws IllegalStateException naming the field.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.version_text = Utils.findRequiredViewAsType(source, R.id.version_text, "field 'version_text'", TextView.class);
    target.serviceTel = Utils.findRequiredViewAsType(source, R.id.serviceTel, "field 'serviceTel'", TextView.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.serviceTelTime = Utils.findRequiredViewAsType(source, R.id.serviceTelTime, "field 'serviceTelTime'", TextView.class);
    target.tv_about_update = Utils.findRequiredViewAsType(source, R.id.tv_about_update, "field 'tv_about_update'", TextView.class);
    // Row views are found without a type check because only their click is needed; the message
    // names the method for the error thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.setting_layout_js, "method 'onClick'");
    settingLayoutJsView = view;
    // The debounce flag is shared by every DebouncingOnClickListener, so a tap is dropped while
    // another debounced tap, on any view, is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout_policy, "method 'onClick'");
    settingLayoutPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout_privacypolicy, "method 'onClick'");
    settingLayoutPrivacypolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout_serviceTel, "method 'onClick'");
    settingLayoutServiceTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout_update, "method 'onClick'");
    settingLayoutUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeated call fails at the check above
    // rather than nulling the fields twice.
    this.target = null;

    target.version_text = null;
    target.serviceTel = null;
    target.pageTitle = null;
    target.serviceTelTime = null;
    target.tv_about_update = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity,
    // which the views could otherwise keep alive.
    settingLayoutJsView.setOnClickListener(null);
    settingLayoutJsView = null;
    settingLayoutPolicyView.setOnClickListener(null);
    settingLayoutPolicyView = null;
    settingLayoutPrivacypolicyView.setOnClickListener(null);
    settingLayoutPrivacypolicyView = null;
    settingLayoutServiceTelView.setOnClickListener(null);
    settingLayoutServiceTelView = null;
    settingLayoutUpdateView.setOnClickListener(null);
    settingLayoutUpdateView = null;
  }
}
