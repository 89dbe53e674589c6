/*
 * Binds SigninActivity's phone and code inputs, the get-code and next-step buttons, the title,
 * policy checkbox and protocol text by resource id. Clicks on the get-code button, next-step
 * button, checkbox and left title view are forwarded to the activity's one onClick, which receives
 * the clicked view. All lookups run eagerly in the constructor, which throws on the first view
 * that is missing or of the wrong type. unbind reverses the bindings and must be called at most
 * once.
 */
package com.synelio.nbsmt.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextBlueWithDel;
import com.synelio.nbsmt.R;

/**
 * Binds the views and click listeners of {@link SigninActivity}.
 */
public class SigninActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, whose null check depends on it.
   */
  private SigninActivity target;

  /**
   * Four clickable views, stored only so unbind can clear their listeners.
   */
  private View getTeccodeBtnClickView;
  private View signinNextstepClickView;
  private View policyCheckboxClickView;
  private View appLeftTextviewClickView;

  public SigninActivity_ViewBinding(SigninActivity target) {
    // With no root given, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SigninActivity_ViewBinding(final SigninActivity target, View source) {
    this.target = target;

    View view;
    target.signinTel = Utils.findRequiredViewAsType(source, R.id.signin_tel, "field 'signinTel'", EditTextBlueWithDel.class);
    target.signinTelCode = Utils.findRequiredViewAsType(source, R.id.signin_telcode, "field 'signinTelCode'", EditTextBlueWithDel.class);
    // get_teccode_btn is both a field and a click source, so it is found once and then cast
    // separately to TextView.
    view = Utils.findRequiredView(source, R.id.get_teccode_btn, "field 'getCodeBtn' and method 'onClick'");
    target.getCodeBtn = Utils.castView(view, R.id.get_teccode_btn, "field 'getCodeBtn'", TextView.class);
    getTeccodeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.signin_nextstep, "field 'signinNextBtn' and method 'onClick'");
    target.signinNextBtn = Utils.castView(view, R.id.signin_nextstep, "field 'signinNextBtn'", TextView.class);
    signinNextstepClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.app_title_textview, "field 'titleText'", TextView.class);
    // The checkbox's click reaches onClick, not a checked-change event, so setChecked from code
    // does not trigger it.
    view = Utils.findRequiredView(source, R.id.policy_checkbox, "field 'policyCheckBox' and method 'onClick'");
    target.policyCheckBox = Utils.castView(view, R.id.policy_checkbox, "field 'policyCheckBox'", CheckBox.class);
    policyCheckboxClickView = view;
    // The debouncing listener ignores a click that comes, through any such listener, before the
    // main thread has run the re-enable posted after the last accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.protocolTextView = Utils.findRequiredViewAsType(source, R.id.policy_text_tv, "field 'protocolTextView'", TextView.class);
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
    SigninActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signinTel = null;
    target.signinTelCode = null;
    target.getCodeBtn = null;
    target.signinNextBtn = null;
    target.titleText = null;
    target.policyCheckBox = null;
    target.protocolTextView = null;

    // The listeners capture target, so removing them ends the views' hold on the activity.
    getTeccodeBtnClickView.setOnClickListener(null);
    getTeccodeBtnClickView = null;
    signinNextstepClickView.setOnClickListener(null);
    signinNextstepClickView = null;
    policyCheckboxClickView.setOnClickListener(null);
    policyCheckboxClickView = null;
    appLeftTextviewClickView.setOnClickListener(null);
    appLeftTextviewClickView = null;
  }
}
