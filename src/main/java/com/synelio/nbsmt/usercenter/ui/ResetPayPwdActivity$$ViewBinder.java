package com.synelio.nbsmt.usercenter.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;

/**
 * Binds four views. Back and finish go to onClick through debounced listeners, and the title and
 * edit text are fields only.
 */
public class ResetPayPwdActivity$$ViewBinder<T extends ResetPayPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.titleTxt, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.newPwdEdt, "field 'newPwdEdt'");
    target.newPwdEdt = finder.castView(view, R.id.newPwdEdt, "field 'newPwdEdt'");
    // findRequiredView throws if the layout lacks finishBtn.
    view = finder.findRequiredView(source, R.id.finishBtn, "field 'finishBtn' and method 'onClick'");
    target.finishBtn = finder.castView(view, R.id.finishBtn, "field 'finishBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * All four fields are null after unbind.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.titleTextView = null;
    target.newPwdEdt = null;
    target.finishBtn = null;
  }
}
