/*
 * Connects the pay password setting screen's back view, title, password input and finish button to
 * the activity, and sends back and finish clicks to the activity's onClick. Each required view is
 * checked for presence and type while the constructor runs. A layout without one of these IDs, or
 * with the wrong widget class, fails right there rather than later.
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

public class PaypwdsettingActivity_ViewBinding implements Unbinder {
  private PaypwdsettingActivity target;

  private View backBtnClickView;
  private View finishBtnClickView;

  public PaypwdsettingActivity_ViewBinding(PaypwdsettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaypwdsettingActivity_ViewBinding(final PaypwdsettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    // The back view must be a TextView; castView throws otherwise, before any listener is set.
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", TextView.class);
    backBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTextView'", TextView.class);
    target.paypwdsettingEdt = Utils.findRequiredViewAsType(source, R.id.paypwdsettingEdt, "field 'paypwdsettingEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.finishBtn, "field 'finishBtn' and method 'onClick'");
    target.finishBtn = Utils.castView(view, R.id.finishBtn, "field 'finishBtn'", Button.class);
    finishBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaypwdsettingActivity target = this.target;
    // Clearing this.target first makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTextView = null;
    target.paypwdsettingEdt = null;
    target.finishBtn = null;

    // Removing the listeners lets the views drop the activity, which each listener captures.
    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
    finishBtnClickView.setOnClickListener(null);
    finishBtnClickView = null;
  }
}
