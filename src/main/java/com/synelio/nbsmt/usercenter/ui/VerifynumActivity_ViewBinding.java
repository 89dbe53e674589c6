/*
 * Binds the verification number screen: the back view, the title, the name and ID number inputs,
 * the code request button, the next button, the usernumLay layout and the lineV view. Back, code
 * request and next clicks each go to the activity's onClick. The code request button is a
 * TimeButton, so its listener runs inside that button's own click handling, before any countdown
 * starts. unbind nulls all eight fields and detaches the three listeners.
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
import com.synelio.nbsmt.usercenter.ui.view.TimeButton;
import com.zhy.autolayout.AutoRelativeLayout;

public class VerifynumActivity_ViewBinding implements Unbinder {
  private VerifynumActivity target;

  private View backBtnClickView;
  private View getVerifynumBtnClickView;
  private View nextBtnClickView;

  public VerifynumActivity_ViewBinding(VerifynumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifynumActivity_ViewBinding(final VerifynumActivity target, View source) {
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
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTextView'", TextView.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.nameEdt, "field 'nameEdt'", EditText.class);
    target.idnumEdt = Utils.findRequiredViewAsType(source, R.id.idnumEdt, "field 'idnumEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getVerifynumBtn, "field 'getVerifynumBtn' and method 'onClick'");
    // TimeButton overrides setOnClickListener to store the listener, so the debounced listener
    // below is what its onClick calls before deciding, through setCanStart, whether to count down.
    target.getVerifynumBtn = Utils.castView(view, R.id.getVerifynumBtn, "field 'getVerifynumBtn'", TimeButton.class);
    getVerifynumBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    nextBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.usernumLay = Utils.findRequiredViewAsType(source, R.id.usernumLay, "field 'usernumLay'", AutoRelativeLayout.class);
    // lineV is kept as a plain View, so it gets no type check.
    target.lineV = Utils.findRequiredView(source, R.id.lineV, "field 'lineV'");
  }

  @Override
  public void unbind() {
    VerifynumActivity target = this.target;
    // A second unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleTextView = null;
    target.nameEdt = null;
    target.idnumEdt = null;
    target.getVerifynumBtn = null;
    target.nextBtn = null;
    target.usernumLay = null;
    target.lineV = null;

    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
    // On the TimeButton this only clears the stored listener; the button keeps handling its own
    // clicks and countdown.
    getVerifynumBtnClickView.setOnClickListener(null);
    getVerifynumBtnClickView = null;
    nextBtnClickView.setOnClickListener(null);
    nextBtnClickView = null;
  }
}
