package com.synelio.nbsmt.usercenter.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.usercenter.ui.view.TimeButton;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Fields are assigned directly here, so the bound fields in the activity cannot be private.
 */
public class VerifynumActivity$$ViewBinder<T extends VerifynumActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id. Every bound id must exist in
    // getverifynum.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // A debouncing listener drops a repeat click that arrives before the main thread re-enables
    // clicks, so a double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.titleTxt, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.nameEdt, "field 'nameEdt'");
    target.nameEdt = finder.castView(view, R.id.nameEdt, "field 'nameEdt'");
    view = finder.findRequiredView(source, R.id.idnumEdt, "field 'idnumEdt'");
    target.idnumEdt = finder.castView(view, R.id.idnumEdt, "field 'idnumEdt'");
    view = finder.findRequiredView(source, R.id.getVerifynumBtn, "field 'getVerifynumBtn' and method 'onClick'");
    target.getVerifynumBtn = finder.castView(view, R.id.getVerifynumBtn, "field 'getVerifynumBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = finder.castView(view, R.id.nextBtn, "field 'nextBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.usernumLay, "field 'usernumLay'");
    target.usernumLay = finder.castView(view, R.id.usernumLay, "field 'usernumLay'");
    view = finder.findRequiredView(source, R.id.lineV, "field 'lineV'");
    // No cast is needed because lineV is declared as a plain View.
    target.lineV = view;
  }

  @Override
  public void unbind(T target) {
    // After unbind every view field is null. Any later callback that touches a view must allow for
    // that.
    target.backBtn = null;
    target.titleTextView = null;
    target.nameEdt = null;
    target.idnumEdt = null;
    target.getVerifynumBtn = null;
    target.nextBtn = null;
    target.usernumLay = null;
    target.lineV = null;
  }
}
