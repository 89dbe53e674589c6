/*
 * Connects UnregisterAccountActivity to its views: it fills pageTitle and unregisteraccountWebview
 * and routes commit-button clicks to target.onClick through a DebouncingOnClickListener. unbind
 * reverses all of it.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class UnregisterAccountActivity_ViewBinding implements Unbinder {
  private UnregisterAccountActivity target;

  private View view2131230984;

  public UnregisterAccountActivity_ViewBinding(UnregisterAccountActivity target) {
    // With no view given, the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public UnregisterAccountActivity_ViewBinding(final UnregisterAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.unregisteraccountWebview = Utils.findRequiredViewAsType(source, R.id.unregisteraccountWebview, "field 'unregisteraccountWebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.commitButton, "method 'onClick'");
    // The button is kept so that unbind can detach its listener.
    view2131230984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UnregisterAccountActivity target = this.target;
    // Clearing target makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.unregisteraccountWebview = null;

    view2131230984.setOnClickListener(null);
    view2131230984 = null;
  }
}
