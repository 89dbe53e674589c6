/*
 * Binds the message box screen's title text and parent layout to the activity's fields and sends
 * clicks on the back view to the activity's onClick. unbind undoes both, so the views no longer
 * point at the activity.
 */
package com.synelio.nbsmt.usercenter.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class MessageBoxActivity_ViewBinding implements Unbinder {
  private MessageBoxActivity target;

  private View appLeftTextviewClickView;

  public MessageBoxActivity_ViewBinding(MessageBoxActivity target) {
    // Looks up views from the window's decor view, so it works only after the activity has set its
    // content; before that, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MessageBoxActivity_ViewBinding(final MessageBoxActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.app_title_textview, "field 'titleText'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.message_layout_parent, "field 'parentLayout'", LinearLayout.class);
    // The back button has no field, only a debounced click that goes to onClick.
    view = Utils.findRequiredView(source, R.id.app_left_textview, "method 'onClick'");
    // Kept so unbind can remove the listener, which captures the activity.
    appLeftTextviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageBoxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.parentLayout = null;

    appLeftTextviewClickView.setOnClickListener(null);
    appLeftTextviewClickView = null;
  }
}
