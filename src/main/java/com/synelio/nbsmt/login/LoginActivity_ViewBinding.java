/*
 * Connects LoginActivity's layout to its fields: the two text inputs, four TextViews and two
 * ImageView buttons. Six views get a debouncing click listener that forwards to the activity's
 * single onClick, which must tell them apart by view id. The lookups happen once, in the
 * constructor, so the layout must already be set. unbind nulls the eight fields, removes the six
 * listeners, and throws if it is called a second time.
 */
package com.synelio.nbsmt.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextBlueWithDel;
import com.synelio.nbsmt.R;

/**
 * Binds the views of LoginActivity's layout to its fields and routes its clicks to onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what the second-call check tests.
   */
  private LoginActivity target;

  /**
   * One field per clickable view, matching the six setOnClickListener calls, kept so unbind can
   * detach each listener.
   */
  private View logLoginBtnClickView;
  private View logSigninBtnClickView;
  private View appRightTextviewClickView;
  private View loginBtnQqClickView;
  private View loginBtnWxClickView;
  private View appLeftTextviewClickView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is searched, so this form works for an activity once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view is
    // not an EditTextBlueWithDel. A layout mismatch therefore shows up at bind time rather than at
    // first use.
    target.username = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'username'", EditTextBlueWithDel.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'password'", EditTextBlueWithDel.class);
    // findRequiredView and castView are used separately here because the same view is both stored
    // in a field and given a listener. The description string names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.log_login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.log_login_btn, "field 'loginBtn'", TextView.class);
    logLoginBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_signin_btn, "field 'signinBtn' and method 'onClick'");
    target.signinBtn = Utils.castView(view, R.id.log_signin_btn, "field 'signinBtn'", TextView.class);
    logSigninBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.app_title_textview, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_right_textview, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.app_right_textview, "field 'rightText'", TextView.class);
    appRightTextviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_qq, "field 'loginBtnQQ' and method 'onClick'");
    // loginBtnQQ and loginBtnWx are ImageViews, unlike the TextView buttons above; if the layout
    // uses another view type for them, castView throws.
    target.loginBtnQQ = Utils.castView(view, R.id.login_btn_qq, "field 'loginBtnQQ'", ImageView.class);
    loginBtnQqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_wx, "field 'loginBtnWx' and method 'onClick'");
    target.loginBtnWx = Utils.castView(view, R.id.login_btn_wx, "field 'loginBtnWx'", ImageView.class);
    loginBtnWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This view only routes clicks to onClick; the activity keeps no field for it.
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
    LoginActivity target = this.target;
    // A second unbind stops here instead of calling setOnClickListener on views that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.password = null;
    target.loginBtn = null;
    target.signinBtn = null;
    target.titleText = null;
    target.rightText = null;
    target.loginBtnQQ = null;
    target.loginBtnWx = null;

    // Each anonymous listener captures target, so removing it keeps the views from holding the
    // activity after unbind.
    logLoginBtnClickView.setOnClickListener(null);
    logLoginBtnClickView = null;
    logSigninBtnClickView.setOnClickListener(null);
    logSigninBtnClickView = null;
    appRightTextviewClickView.setOnClickListener(null);
    appRightTextviewClickView = null;
    loginBtnQqClickView.setOnClickListener(null);
    loginBtnQqClickView = null;
    loginBtnWxClickView.setOnClickListener(null);
    loginBtnWxClickView = null;
    appLeftTextviewClickView.setOnClickListener(null);
    appLeftTextviewClickView = null;
  }
}
