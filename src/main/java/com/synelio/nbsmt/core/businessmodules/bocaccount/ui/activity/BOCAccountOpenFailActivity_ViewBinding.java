/*
 * Binds BOCAccountOpenFailActivity's title and failure-info text views from the inflated layout
 * and sends retry-button taps to the activity's onClick. unbind later undoes each of these
 * assignments. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches any root it is given.
 */
package com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class BOCAccountOpenFailActivity_ViewBinding implements Unbinder {
  private BOCAccountOpenFailActivity target;

  private View retryButtonView;

  public BOCAccountOpenFailActivity_ViewBinding(BOCAccountOpenFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BOCAccountOpenFailActivity_ViewBinding(final BOCAccountOpenFailActivity target,
      View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.failInfo = Utils.findRequiredViewAsType(source, R.id.failInfo, "field 'failInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryButton, "method 'onClick'");
    retryButtonView = view;
    // Taps that arrive before the debouncing listener re-enables itself on the main thread are
    // dropped, so a fast double tap on retry calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BOCAccountOpenFailActivity target = this.target;
    // The first unbind nulls the stored target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.failInfo = null;

    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
