package com.synelio.nbsmt.usercenter.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;

/**
 * Looks up the four views by id and sends back and finish clicks to onClick. findRequiredView
 * throws if the layout lacks an id, so the layout must keep them.
 */
public class PaypwdsettingActivity$$ViewBinder<T extends PaypwdsettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // Debounced so a repeat tap in the same frame does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.titleTxt, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.paypwdsettingEdt, "field 'paypwdsettingEdt'");
    target.paypwdsettingEdt = finder.castView(view, R.id.paypwdsettingEdt, "field 'paypwdsettingEdt'");
    view = finder.findRequiredView(source, R.id.finishBtn, "field 'finishBtn' and method 'onClick'");
    target.finishBtn = finder.castView(view, R.id.finishBtn, "field 'finishBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops the view references; the fields are null after this.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.titleTextView = null;
    target.paypwdsettingEdt = null;
    target.finishBtn = null;
  }
}
