package com.synelio.nbsmt.usercenter.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;

/**
 * Binds titleText and parentLayout for MessageBoxActivity. findRequiredView fails at bind time if
 * either id is missing from the layout.
 */
public class MessageBoxActivity$$ViewBinder<T extends MessageBoxActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_textview, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.app_title_textview, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.message_layout_parent, "field 'parentLayout'");
    target.parentLayout = finder.castView(view, R.id.message_layout_parent, "field 'parentLayout'");
    // The back button has no field, only a debounced click that goes to onClick. So unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.app_left_textview, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleText = null;
    target.parentLayout = null;
  }
}
