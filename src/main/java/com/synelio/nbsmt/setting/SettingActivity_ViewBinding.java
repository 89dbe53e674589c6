/*
 * Connects SettingActivity's push button, three setting rows, title text and exit view to its
 * fields, and gives six views listeners that all call the one onClick with the tapped view. The
 * activity can tell the taps apart only by that view. The constructor runs every required lookup
 * once, and unbind clears six fields and six listeners, then refuses a second call.
 */
package com.synelio.nbsmt.setting;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Connects layout views to the activity's fields by id and sends each click to
 * SettingActivity.onClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One reference per click target, including the left title view that has no field, so unbind can
   * remove every listener.
   */
  private View settingPushBtnClickView;
  private View settingLayout2ClickView;
  private View settingLayout3ClickView;
  private View settingLayout4ClickView;
  private View logLoginBtnClickView;
  private View appLeftTextviewClickView;

  /**
   * Searches the decor view, so call this after setContentView, or the required lookups throw.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each click target is looked up once, cast into its field, stored for unbind, and then given
    // a listener. A new click target needs all four steps.
    view = Utils.findRequiredView(source, R.id.setting_push_btn, "field 'pushBtn' and method 'onClick'");
    target.pushBtn = Utils.castView(view, R.id.setting_push_btn, "field 'pushBtn'", Button.class);
    settingPushBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The ids are numbered, but the fields are named: setting_layout2 binds to settingFeedback,
    // setting_layout3 to settingVersion, and setting_layout4 to settingAbout.
    view = Utils.findRequiredView(source, R.id.setting_layout2, "field 'settingFeedback' and method 'onClick'");
    target.settingFeedback = Utils.castView(view, R.id.setting_layout2, "field 'settingFeedback'", RelativeLayout.class);
    settingLayout2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout3, "field 'settingVersion' and method 'onClick'");
    target.settingVersion = Utils.castView(view, R.id.setting_layout3, "field 'settingVersion'", RelativeLayout.class);
    settingLayout3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_layout4, "field 'settingAbout' and method 'onClick'");
    target.settingAbout = Utils.castView(view, R.id.setting_layout4, "field 'settingAbout'", RelativeLayout.class);
    settingLayout4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.app_title_textview, "field 'titleText'", TextView.class);
    // exitBtn is typed TextView, so the cast accepts any TextView subclass, such as a Button,
    // under log_login_btn.
    view = Utils.findRequiredView(source, R.id.log_login_btn, "field 'exitBtn' and method 'onClick'");
    target.exitBtn = Utils.castView(view, R.id.log_login_btn, "field 'exitBtn'", TextView.class);
    logLoginBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The left title view gets only a listener and no field.
    view = Utils.findRequiredView(source, R.id.app_left_textview, "method 'onClick'");
    appLeftTextviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeat unbind call fails the check above instead of clearing
    // again.
    this.target = null;

    target.pushBtn = null;
    target.settingFeedback = null;
    target.settingVersion = null;
    target.settingAbout = null;
    target.titleText = null;
    target.exitBtn = null;

    // Removing each listener drops the activity reference held through the anonymous listeners.
    settingPushBtnClickView.setOnClickListener(null);
    settingPushBtnClickView = null;
    settingLayout2ClickView.setOnClickListener(null);
    settingLayout2ClickView = null;
    settingLayout3ClickView.setOnClickListener(null);
    settingLayout3ClickView = null;
    settingLayout4ClickView.setOnClickListener(null);
    settingLayout4ClickView = null;
    logLoginBtnClickView.setOnClickListener(null);
    logLoginBtnClickView = null;
    appLeftTextviewClickView.setOnClickListener(null);
    appLeftTextviewClickView = null;
  }
}
