/*
 * Wires BOCAccountCloseDuringActivity's fields from a root view and sends cancelButton clicks to
 * its onClick. unbind undoes both and may be called only once.
 */
package com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class BOCAccountCloseDuringActivity_ViewBinding implements Unbinder {
  private BOCAccountCloseDuringActivity target;

  private View cancelButton;

  public BOCAccountCloseDuringActivity_ViewBinding(BOCAccountCloseDuringActivity target) {
    // Given only the activity, its window's decor view is the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  public BOCAccountCloseDuringActivity_ViewBinding(final BOCAccountCloseDuringActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is absent, so the layout must contain pageTitle,
    // cellContainer, cellLineDecoration and cancelButton.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.cellContainer = Utils.findRequiredViewAsType(source, R.id.cellContainer, "field 'cellContainer'", LinearLayout.class);
    target.cellLineDecoration = Utils.findRequiredView(source, R.id.cellLineDecoration, "field 'cellLineDecoration'");
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onClick'");
    cancelButton = view;
    // DebouncingOnClickListener filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BOCAccountCloseDuringActivity target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.cellContainer = null;
    target.cellLineDecoration = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
