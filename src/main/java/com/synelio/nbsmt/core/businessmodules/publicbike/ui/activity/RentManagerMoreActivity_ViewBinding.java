/*
 * Binds RentManagerMoreActivity's title and toggle views from its layout and forwards toggle
 * clicks to the activity's onClick; unbind undoes both.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class RentManagerMoreActivity_ViewBinding implements Unbinder {
  private RentManagerMoreActivity target;

  private View autoPayButtonView;

  @UiThread
  public RentManagerMoreActivity_ViewBinding(RentManagerMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentManagerMoreActivity_ViewBinding( final RentManagerMoreActivity target,  View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.autoPayButton, "field 'autoPayButton' and method 'onClick'");
    target.autoPayButton = Utils.castView(view, R.id.autoPayButton, "field 'autoPayButton'", ImageView.class);
    autoPayButtonView = view;
    // DebouncingOnClickListener ignores a tap that arrives before clicks are re-enabled after the
    // previous one, so a double tap does not open the confirmation dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RentManagerMoreActivity target = this.target;
    // Throws if unbind has already run, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.autoPayButton = null;

    // Removing the listener drops the anonymous handler, and with it the view's reference to the
    // activity.
    autoPayButtonView.setOnClickListener(null);
    autoPayButtonView = null;
  }
}
