/*
 * Stores the advert screen's title text and web view in the activity's fields, and sends clicks on
 * the left title-bar view to onClick. unbind undoes both, so the activity no longer holds its
 * views.
 */
package com.synelio.nbsmt.base.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.ui.widget.MyWebView;

/**
 * Binds the views of AdvertDetailActivity's layout to its fields and routes its clicks to onClick.
 */
public class AdvertDetailActivity_ViewBinding implements Unbinder {
  private AdvertDetailActivity target;

  private View appLeftTextviewClickView;

  public AdvertDetailActivity_ViewBinding(AdvertDetailActivity target) {
    // Views are searched in the window's decor view, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertDetailActivity_ViewBinding(final AdvertDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.app_title_textview, "field 'titleText'", TextView.class);
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'myWebView'", MyWebView.class);
    // Only the click is bound here. The activity has no field for this view, so
    // appLeftTextviewClickView keeps it for unbind.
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
    AdvertDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.myWebView = null;

    appLeftTextviewClickView.setOnClickListener(null);
    appLeftTextviewClickView = null;
  }
}
