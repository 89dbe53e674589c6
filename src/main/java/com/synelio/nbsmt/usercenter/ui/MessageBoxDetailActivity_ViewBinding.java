/*
 * Wires the message detail screen: the title, the right-hand text and the pull-to-refresh list go
 * into the activity's fields. Clicks on the right and left views both reach the activity's
 * onClick, which must tell them apart by the view it receives. The constructor does all the
 * lookups up front, and unbind undoes them once.
 */
package com.synelio.nbsmt.usercenter.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.handmark.pulltorefresh.library.PullRefreshListViewEx;

public class MessageBoxDetailActivity_ViewBinding implements Unbinder {
  private MessageBoxDetailActivity target;

  private View appRightTextviewClickView;
  private View appLeftTextviewClickView;

  public MessageBoxDetailActivity_ViewBinding(MessageBoxDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageBoxDetailActivity_ViewBinding(final MessageBoxDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.app_title_textview, "field 'titleText'", TextView.class);
    // One lookup serves both the field and the listener, and the description names both uses, so
    // the error for a missing view points at each.
    view = Utils.findRequiredView(source, R.id.app_right_textview, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.app_right_textview, "field 'rightText'", TextView.class);
    appRightTextviewClickView = view;
    // Debounced: a second click posted in the same frame, on this view or any other debounced
    // view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.message_listview, "field 'listView'", PullRefreshListViewEx.class);
    view = Utils.findRequiredView(source, R.id.app_left_textview, "method 'onClick'");
    appLeftTextviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fields and removes the click listeners from their views.
   */
  @Override
  public void unbind() {
    MessageBoxDetailActivity target = this.target;
    // A second call finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightText = null;
    target.listView = null;

    appRightTextviewClickView.setOnClickListener(null);
    appRightTextviewClickView = null;
    appLeftTextviewClickView.setOnClickListener(null);
    appLeftTextviewClickView = null;
  }
}
