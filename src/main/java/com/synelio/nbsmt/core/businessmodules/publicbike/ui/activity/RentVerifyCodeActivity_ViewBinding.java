/*
 * Binds RentVerifyCodeActivity's title, resend view, bike number, station and code input to views
 * found by ID. Clicks on the resend view and the confirm button go to the activity's onClick,
 * which tells them apart by ID. unbind nulls the fields and removes both listeners, and it can run
 * only once.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class RentVerifyCodeActivity_ViewBinding implements Unbinder {
  private RentVerifyCodeActivity target;

  /**
   * Both clickable views are kept so that unbind can remove their listeners.
   */
  private View tbGetVerifycodeView;

  private View btConfirmView;

  public RentVerifyCodeActivity_ViewBinding(RentVerifyCodeActivity target) {
    // The decor view is the search root, so every ID used below must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public RentVerifyCodeActivity_ViewBinding(final RentVerifyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    // The resend view is both a field, used by the countdown timer, and a click source that
    // triggers a new code request.
    view = Utils.findRequiredView(source, R.id.tb_get_verifycode, "field 'tb_get_verifycode' and method 'onClick'");
    target.tb_get_verifycode = Utils.castView(view, R.id.tb_get_verifycode, "field 'tb_get_verifycode'", TextView.class);
    tbGetVerifycodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBicycleNum = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_num, "field 'tvBicycleNum'", TextView.class);
    target.tvRentArea = Utils.findRequiredViewAsType(source, R.id.tv_rent_area, "field 'tvRentArea'", TextView.class);
    // The input is bound as an EditText, since the activity reads its text when confirm is tapped.
    target.etInputVerifycode = Utils.findRequiredViewAsType(source, R.id.et_input_verifycode, "field 'etInputVerifycode'", EditText.class);
    // bt_confirm has no field. It is looked up only to attach the listener, and onClick matches
    // its ID to run the code check.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RentVerifyCodeActivity target = this.target;
    // A repeated unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.tb_get_verifycode = null;
    target.tvBicycleNum = null;
    target.tvRentArea = null;
    target.etInputVerifycode = null;

    // Removing both listeners drops the anonymous handlers, which hold the activity.
    tbGetVerifycodeView.setOnClickListener(null);
    tbGetVerifycodeView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
