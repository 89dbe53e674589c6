/*
 * Ties ResetPayPwdActivity's back button, title, new-password field and finish button to views in
 * its layout. The constructor finds them all in one pass, starting from the given root view, and
 * hands both clicks to the activity's onClick(View). unbind is the only way to release them, and
 * it throws if called twice.
 */
package com.synelio.nbsmt.usercenter.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds four views. Back and finish go to onClick through debounced listeners, and the title and
 * edit text are fields only.
 */
public class ResetPayPwdActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A second unbind checks for this and throws.
   */
  private ResetPayPwdActivity target;

  /**
   * Kept so unbind can detach the two listeners without looking the views up again.
   */
  private View backBtnClickView;
  private View finishBtnClickView;

  /**
   * The decor view is searched, so the activity's content must be set before this runs.
   */
  public ResetPayPwdActivity_ViewBinding(ResetPayPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPayPwdActivity_ViewBinding(final ResetPayPwdActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the backBtn field and the click binding. castView then requires the
    // view to be a TextView.
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", TextView.class);
    backBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back and finish reach the same onClick, so the activity must branch on the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    // The title and the password field are fields only, with no listeners.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTextView'", TextView.class);
    target.newPwdEdt = Utils.findRequiredViewAsType(source, R.id.newPwdEdt, "field 'newPwdEdt'", EditText.class);
    // findRequiredView throws if the layout lacks finishBtn.
    view = Utils.findRequiredView(source, R.id.finishBtn, "field 'finishBtn' and method 'onClick'");
    // The cast fails with IllegalStateException if finishBtn is not a Button.
    target.finishBtn = Utils.castView(view, R.id.finishBtn, "field 'finishBtn'", Button.class);
    finishBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * All four fields are null after unbind.
   */
  @Override
  public void unbind() {
    // The field is cleared before the fields are nulled, so the guard above catches any repeat
    // call.
    ResetPayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTextView = null;
    target.newPwdEdt = null;
    target.finishBtn = null;

    // Removing the listeners drops their captured reference to the activity.
    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
    finishBtnClickView.setOnClickListener(null);
    finishBtnClickView = null;
  }
}
