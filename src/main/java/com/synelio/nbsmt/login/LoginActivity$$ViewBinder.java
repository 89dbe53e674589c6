package com.synelio.nbsmt.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_username, "field 'username'");
    target.username = finder.castView(view, R.id.edit_username, "field 'username'");
    view = finder.findRequiredView(source, R.id.edit_password, "field 'password'");
    target.password = finder.castView(view, R.id.edit_password, "field 'password'");
    view = finder.findRequiredView(source, R.id.log_login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = finder.castView(view, R.id.log_login_btn, "field 'loginBtn'");
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap on login does not start
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.log_signin_btn, "field 'signinBtn' and method 'onClick'");
    target.signinBtn = finder.castView(view, R.id.log_signin_btn, "field 'signinBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_textview, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.app_title_textview, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.app_right_textview, "field 'rightText' and method 'onClick'");
    target.rightText = finder.castView(view, R.id.app_right_textview, "field 'rightText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn_qq, "field 'loginBtnQQ' and method 'onClick'");
    target.loginBtnQQ = finder.castView(view, R.id.login_btn_qq, "field 'loginBtnQQ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn_wx, "field 'loginBtnWx' and method 'onClick'");
    target.loginBtnWx = finder.castView(view, R.id.login_btn_wx, "field 'loginBtnWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is bound only for its click, with no field, so unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.app_left_textview, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every bound field; it is called from LoginActivity.onDestroy.
   */
  @Override public void unbind(T target) {
    target.username = null;
    target.password = null;
    target.loginBtn = null;
    target.signinBtn = null;
    target.titleText = null;
    target.rightText = null;
    target.loginBtnQQ = null;
    target.loginBtnWx = null;
  }
}
