/*
 * Hooks SettingsActivity's title and cache-size text to views under a root view, and routes six
 * tap targets, from privacy to log-out, to a single onClick. Only two fields go onto the activity;
 * the six clickable views stay in this binder for unbind. The constructor needs the views in
 * place, and unbind clears fields and then listeners, once.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the two views of SettingsActivity (the title from the default head, the rest from
 * R.layout.activity_setting). Taps on privacy_layout, messageandpush_layout, setting_layout_clear,
 * setting_layout_aq, setting_layout_about and log_out_btn go to onClick.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to reject a second call.
   */
  private SettingsActivity target;

  private View privacyLayoutView;
  private View messageandpushLayoutView;
  private View settingLayoutClearView;
  private View settingLayoutAqView;
  private View settingLayoutAboutView;
  private View logOutBtnView;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the decor view as the search root, so it only works after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    // totalCache is type-checked as a TextView; another view type under that id throws.
    target.totalCache = Utils.findRequiredViewAsType(source, R.id.totalCache, "field 'totalCache'", TextView.class);
    // The six click targets are looked up untyped; the message names onClick for the error raised
    // on a missing id.
    view = Utils.findRequiredView(source, R.id.privacy_layout, "method 'onClick'");
    privacyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageandpush_layout, "method 'onClick'");
    messageandpushLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout_clear, "method 'onClick'");
    settingLayoutClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout_aq, "method 'onClick'");
    settingLayoutAqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout_about, "method 'onClick'");
    settingLayoutAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_out_btn, "method 'onClick'");
    logOutBtnView = view;
    // log_out_btn goes through the same debounced path as the rows, so a quick second tap made
    // during the first is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else so that the check above fails on any repeat call.
    this.target = null;

    target.pageTitle = null;
    target.totalCache = null;

    // Each listener captures the activity; removing them lets the views stop referencing it.
    privacyLayoutView.setOnClickListener(null);
    privacyLayoutView = null;
    messageandpushLayoutView.setOnClickListener(null);
    messageandpushLayoutView = null;
    settingLayoutClearView.setOnClickListener(null);
    settingLayoutClearView = null;
    settingLayoutAqView.setOnClickListener(null);
    settingLayoutAqView = null;
    settingLayoutAboutView.setOnClickListener(null);
    settingLayoutAboutView = null;
    logOutBtnView.setOnClickListener(null);
    logOutBtnView = null;
  }
}
