package com.synelio.nbsmt.setting;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;

/**
 * Connects layout views to the activity's fields by id and sends each click to
 * SettingActivity.onClick.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the description string, if the layout lacks this id. Layout
    // and field must therefore stay in step.
    view = finder.findRequiredView(source, R.id.setting_push_btn, "field 'pushBtn' and method 'onClick'");
    target.pushBtn = finder.castView(view, R.id.setting_push_btn, "field 'pushBtn'");
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // handled. A quick double tap therefore runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_layout2, "field 'settingFeedback' and method 'onClick'");
    target.settingFeedback = finder.castView(view, R.id.setting_layout2, "field 'settingFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_layout3, "field 'settingVersion' and method 'onClick'");
    target.settingVersion = finder.castView(view, R.id.setting_layout3, "field 'settingVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_layout4, "field 'settingAbout' and method 'onClick'");
    target.settingAbout = finder.castView(view, R.id.setting_layout4, "field 'settingAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title only receives a field and has no click listener.
    view = finder.findRequiredView(source, R.id.app_title_textview, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.app_title_textview, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.log_login_btn, "field 'exitBtn' and method 'onClick'");
    target.exitBtn = finder.castView(view, R.id.log_login_btn, "field 'exitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view receives only a listener. It has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.app_left_textview, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.pushBtn = null;
    target.settingFeedback = null;
    target.settingVersion = null;
    target.settingAbout = null;
    target.titleText = null;
    target.exitBtn = null;
  }
}
