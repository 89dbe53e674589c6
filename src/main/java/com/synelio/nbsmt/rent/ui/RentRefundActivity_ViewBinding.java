/*
 * Binds RentRefundActivity's title bar, two input fields, an account text and a confirm button
 * into its fields. Only the back view and the confirm button forward their clicks to the
 * activity's onClick. Every view must be present under the root and of the declared type, or
 * construction throws. unbind sets all seven fields to null, detaches both listeners, and refuses
 * a second call.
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

public class RentRefundActivity_ViewBinding implements Unbinder {
  private RentRefundActivity target;

  private View viewIvBack;

  /**
   * Kept so that unbind can remove the confirm button's listener after btConfirm itself has been
   * cleared.
   */
  private View viewBtConfirm;

  public RentRefundActivity_ViewBinding(RentRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentRefundActivity_ViewBinding(final RentRefundActivity target, View source) {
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
    // Unlike RentPayResultActivity's binding, tv_right_title_text here is a plain field with no
    // click handler.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvRightTitleText = Utils.findRequiredViewAsType(source, R.id.tv_right_title_text, "field 'tvRightTitleText'", TextView.class);
    // The two EditText fields are looked up with a type check, so the layout must use EditText (or
    // a subclass) under these ids.
    target.etInputUsername = Utils.findRequiredViewAsType(source, R.id.et_input_username, "field 'etInputUsername'", EditText.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.etInputCardnum = Utils.findRequiredViewAsType(source, R.id.et_input_cardnum, "field 'etInputCardnum'", EditText.class);
    // The confirm button is bound last; like the back view, its clicks go to the shared onClick,
    // which must tell the two apart by the view it receives.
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

  @Override
  public void unbind() {
    RentRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRightTitleText = null;
    target.etInputUsername = null;
    target.tvAccount = null;
    target.etInputCardnum = null;
    target.btConfirm = null;

    // Listeners are removed through the kept views because the matching activity fields are
    // already null.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
  }
}
