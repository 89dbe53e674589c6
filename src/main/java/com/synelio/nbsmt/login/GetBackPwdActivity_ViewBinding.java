/*
 * Wires GetBackPwdActivity to its layout in ButterKnife's binding style. The constructor looks up
 * each view by id, casts it, and stores it in the activity's field. The three clickable views get
 * a debouncing listener that forwards to target.onClick, which has to tell them apart by view id.
 * unbind reverses all this and may run only once. Binding must happen after setContentView,
 * because the lookups run at once in the constructor.
 */
package com.synelio.nbsmt.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextBlueWithDel;
import com.synelio.nbsmt.R;

/**
 * Binds the views of GetBackPwdActivity's layout to its fields and routes its clicks to onClick.
 */
public class GetBackPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private GetBackPwdActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View getTeccodeBtnClickView;
  private View signinNextstepClickView;
  private View appLeftTextviewClickView;

  public GetBackPwdActivity_ViewBinding(GetBackPwdActivity target) {
    // The decor view contains the whole window content, so every id below must be in the layout
    // set by setContentView. If one is missing, findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public GetBackPwdActivity_ViewBinding(final GetBackPwdActivity target, View source) {
    this.target = target;

    View view;
    target.signinTel = Utils.findRequiredViewAsType(source, R.id.signin_tel, "field 'signinTel'", EditTextBlueWithDel.class);
    target.signinTelCode = Utils.findRequiredViewAsType(source, R.id.signin_telcode, "field 'signinTelCode'", EditTextBlueWithDel.class);
    target.getBackPwdText = Utils.findRequiredViewAsType(source, R.id.getback_pwd_tel, "field 'getBackPwdText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_teccode_btn, "field 'getCodeBtn' and method 'onClick'");
    target.getCodeBtn = Utils.castView(view, R.id.get_teccode_btn, "field 'getCodeBtn'", TextView.class);
    getTeccodeBtnClickView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap on the code button calls onClick only once.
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
    // The activity has no field for this view; only its click is routed, so it is looked up
    // without a cast.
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
    GetBackPwdActivity target = this.target;
    // A second unbind fails here, before it can reach the click views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signinTel = null;
    target.signinTelCode = null;
    target.getBackPwdText = null;
    target.getCodeBtn = null;
    target.signinNextBtn = null;
    target.titleText = null;

    // Removing each listener drops the anonymous class that captures the activity, so these views
    // no longer hold a reference to it.
    getTeccodeBtnClickView.setOnClickListener(null);
    getTeccodeBtnClickView = null;
    signinNextstepClickView.setOnClickListener(null);
    signinNextstepClickView = null;
    appLeftTextviewClickView.setOnClickListener(null);
    appLeftTextviewClickView = null;
  }
}
