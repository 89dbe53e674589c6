package com.synelio.nbsmt.usercenter.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;

/**
 * Looks up all six views by id. A missing id makes findRequiredView throw with the field
 * description given. Only back and confirm get click listeners; the edit texts and title are plain
 * fields.
 */
public class RefactPayPwdActivity$$ViewBinder<T extends RefactPayPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.originalEdt, "field 'originalEdt'");
    target.originalEdt = finder.castView(view, R.id.originalEdt, "field 'originalEdt'");
    view = finder.findRequiredView(source, R.id.newPwdEdt, "field 'newPwdEdt'");
    target.newPwdEdt = finder.castView(view, R.id.newPwdEdt, "field 'newPwdEdt'");
    view = finder.findRequiredView(source, R.id.secPwdEdt, "field 'secPwdEdt'");
    target.secPwdEdt = finder.castView(view, R.id.secPwdEdt, "field 'secPwdEdt'");
    view = finder.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = finder.castView(view, R.id.confirmBtn, "field 'confirmBtn'");
    // Debounced so a double tap on confirm in one frame does not send two modify requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every bound field. Touching these fields after unbind would throw a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.titleTxt = null;
    target.originalEdt = null;
    target.newPwdEdt = null;
    target.secPwdEdt = null;
    target.confirmBtn = null;
  }
}
