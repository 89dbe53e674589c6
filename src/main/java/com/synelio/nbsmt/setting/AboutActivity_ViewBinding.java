/*
 * Binds AboutActivity's version text and title text to its fields and sends taps on the left title
 * view to its onClick. unbind clears both fields and the listener once.
 */
package com.synelio.nbsmt.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the views of AboutActivity's layout to its fields and routes its clicks to onClick.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View appLeftTextviewClickView;

  /**
   * Searches the window's decor view, so it must be called after setContentView. Before that the
   * ids are not in the tree and the required lookups throw.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.versionText = Utils.findRequiredViewAsType(source, R.id.version_text, "field 'versionText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.app_title_textview, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_left_textview, "method 'onClick'");
    // The left view has no field. This reference exists only so unbind can remove its listener.
    appLeftTextviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call throws rather than running again.
    this.target = null;

    target.versionText = null;
    target.titleText = null;

    appLeftTextviewClickView.setOnClickListener(null);
    appLeftTextviewClickView = null;
  }
}
