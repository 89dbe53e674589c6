/*
 * Binds RentVerifyCodeActivity's title bar, the bike number and area texts, the code input, a
 * TimeButton that requests a code, and a confirm button into its fields. Three views forward
 * clicks to the activity's single onClick: the back view, the TimeButton and the confirm button.
 * Lookups happen once under a root view and throw on a missing or mistyped view. unbind clears the
 * eight fields, detaches the three listeners, and may run only once.
 */
package com.synelio.nbsmt.rent.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.usercenter.ui.view.TimeButton;

public class RentVerifyCodeActivity_ViewBinding implements Unbinder {
  private RentVerifyCodeActivity target;

  private View viewIvBack;

  /**
   * One of three kept view references; each lets unbind reach a clickable view after its activity
   * field has been set to null.
   */
  private View viewTbGetVerifycode;

  private View viewBtConfirm;

  public RentVerifyCodeActivity_ViewBinding(RentVerifyCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentVerifyCodeActivity_ViewBinding(final RentVerifyCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvRightTitleText = Utils.findRequiredViewAsType(source, R.id.tv_right_title_text, "field 'tvRightTitleText'", TextView.class);
    target.tvBicycleNum = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_num, "field 'tvBicycleNum'", TextView.class);
    target.tvRentArea = Utils.findRequiredViewAsType(source, R.id.tv_rent_area, "field 'tvRentArea'", TextView.class);
    // The input is typed as EditText; a different widget under et_input_verifycode would make
    // construction throw.
    target.etInputVerifycode = Utils.findRequiredViewAsType(source, R.id.et_input_verifycode, "field 'etInputVerifycode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tb_get_verifycode, "field 'tbGetVerifycode' and method 'onClick'");
    // The view under tb_get_verifycode must be the app's TimeButton or a subclass, because
    // castView checks the type.
    target.tbGetVerifycode = Utils.castView(view, R.id.tb_get_verifycode, "field 'tbGetVerifycode'", TimeButton.class);
    viewTbGetVerifycode = view;
    // Shares onClick with the back view and the confirm button, so onClick must branch on the
    // clicked view's identity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    viewBtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls fields and listeners in the same set the constructor installed; adding a bound view
   * means updating both places.
   */
  @Override
  public void unbind() {
    RentVerifyCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRightTitleText = null;
    target.tvBicycleNum = null;
    target.tvRentArea = null;
    target.etInputVerifycode = null;
    target.tbGetVerifycode = null;
    target.btConfirm = null;

    // The listeners come off through the kept references, not target's fields, which were cleared
    // above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTbGetVerifycode.setOnClickListener(null);
    viewTbGetVerifycode = null;
    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
  }
}
