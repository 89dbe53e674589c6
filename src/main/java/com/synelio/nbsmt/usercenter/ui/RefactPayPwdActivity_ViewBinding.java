/*
 * Binds the screen for changing the pay password: the title, the inputs for the current password,
 * the new one and its repeat, plus the back and confirm views. Clicks on back and confirm both go
 * to the activity's onClick. unbind nulls every field and detaches both listeners, after which the
 * activity no longer reaches its views through them.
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

public class RefactPayPwdActivity_ViewBinding implements Unbinder {
  private RefactPayPwdActivity target;

  private View backBtnClickView;
  private View confirmBtnClickView;

  public RefactPayPwdActivity_ViewBinding(RefactPayPwdActivity target) {
    // Uses the decor view as its root, so call it after setContentView; an earlier call finds none
    // of the required views.
    this(target, target.getWindow().getDecorView());
  }

  public RefactPayPwdActivity_ViewBinding(final RefactPayPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", TextView.class);
    backBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    // The three password inputs are plain EditTexts; nothing here reads or compares them.
    target.originalEdt = Utils.findRequiredViewAsType(source, R.id.originalEdt, "field 'originalEdt'", EditText.class);
    target.newPwdEdt = Utils.findRequiredViewAsType(source, R.id.newPwdEdt, "field 'newPwdEdt'", EditText.class);
    target.secPwdEdt = Utils.findRequiredViewAsType(source, R.id.secPwdEdt, "field 'secPwdEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    confirmBtnClickView = view;
    // A tap on back and a tap on confirm in the same frame reach onClick only once, since the
    // debounce is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefactPayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTxt = null;
    target.originalEdt = null;
    target.newPwdEdt = null;
    target.secPwdEdt = null;
    target.confirmBtn = null;

    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
    confirmBtnClickView.setOnClickListener(null);
    confirmBtnClickView = null;
  }
}
