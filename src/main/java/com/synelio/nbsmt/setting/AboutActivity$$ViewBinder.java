package com.synelio.nbsmt.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.version_text, "field 'versionText'");
    target.versionText = finder.castView(view, R.id.version_text, "field 'versionText'");
    view = finder.findRequiredView(source, R.id.app_title_textview, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.app_title_textview, "field 'titleText'");
    // The back view only gets a click handler and no field, so unbind has nothing to null for it.
    view = finder.findRequiredView(source, R.id.app_left_textview, "method 'onClick'");
    // ButterKnife's debouncing listener ignores a click that arrives right after the previous one,
    // so finish is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.versionText = null;
    target.titleText = null;
  }
}
