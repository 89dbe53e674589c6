/*
 * Stores MoreServiceActivity's service list container and title text in its fields. The right
 * title-bar view is both the modeBtn field and a click source; the left title-bar view is only a
 * click source. Both clicks go to the one onClick. unbind undoes this and throws if called twice.
 */
package com.synelio.nbsmt.base.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the views of MoreServiceActivity's layout to its fields and routes its clicks to onClick.
 */
public class MoreServiceActivity_ViewBinding implements Unbinder {
  private MoreServiceActivity target;

  private View appRightTextviewClickView;
  private View appLeftTextviewClickView;

  public MoreServiceActivity_ViewBinding(MoreServiceActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MoreServiceActivity_ViewBinding(final MoreServiceActivity target, View source) {
    this.target = target;

    View view;
    target.listParent = Utils.findRequiredViewAsType(source, R.id.service_list_layout, "field 'listParent'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.app_title_textview, "field 'titleText'", TextView.class);
    // One lookup serves both the modeBtn field and its click listener; castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.app_right_textview, "field 'modeBtn' and method 'onClick'");
    target.modeBtn = Utils.castView(view, R.id.app_right_textview, "field 'modeBtn'", TextView.class);
    appRightTextviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The left view has no field, so only appLeftTextviewClickView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.app_left_textview, "method 'onClick'");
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
    MoreServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listParent = null;
    target.titleText = null;
    target.modeBtn = null;

    // Removing the listeners ends their hold on the activity.
    appRightTextviewClickView.setOnClickListener(null);
    appRightTextviewClickView = null;
    appLeftTextviewClickView.setOnClickListener(null);
    appLeftTextviewClickView = null;
  }
}
