/*
 * Binds the payment screen's nineteen view fields for OrderPayActivity and gives a debounced click
 * handler to the pay button alone. The remaining views fall into a title bar, the amount text and
 * three payment choices. Each choice has a checkbox, a fee text, a fee-cut text and a fee-cut
 * layout. Only the unionpay and alipay choices also have a row layout. The constructor does every
 * lookup and throws at the first missing or mistyped id. unbind nulls all nineteen fields,
 * detaches the one listener and throws if called a second time.
 */
package com.synelio.nbsmt.usercenter.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Its null value makes a second unbind throw.
   */
  private OrderPayActivity target;

  /**
   * bt_pay is the only view here given a listener, so it is the only one unbind has to detach.
   */
  private View btPayClickView;

  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The quoted string names
    // the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
    // The title bar ids come first. ivBack is cast to TextView, so iv_back in the layout must be a
    // TextView or a subclass, or the cast throws.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvRightTitleText = Utils.findRequiredViewAsType(source, R.id.tv_right_title_text, "field 'tvRightTitleText'", TextView.class);
    target.tvRechargeAmt = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amt, "field 'tvRechargeAmt'", TextView.class);
    // Rows exist only for unionpay and alipay. No cbc row is bound, although a cbc checkbox and
    // cbc fee views are.
    target.arUnionpay = Utils.findRequiredViewAsType(source, R.id.ar_unionpay, "field 'arUnionpay'", AutoRelativeLayout.class);
    target.arAlipay = Utils.findRequiredViewAsType(source, R.id.ar_alipay, "field 'arAlipay'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onClick'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    btPayClickView = view;
    // DebouncingOnClickListener ignores further clicks that come right after one, so one tap
    // places at most one order request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other bindings, this calls the no-argument onClick and drops the clicked
        // view, because the pay button is its only source.
        target.onClick();
      }
    });
    // The checkboxes have no listeners here. Any reaction to ticking one has to be set up by the
    // activity.
    target.cbUnionpay = Utils.findRequiredViewAsType(source, R.id.cb_unionpay, "field 'cbUnionpay'", CheckBox.class);
    target.cbCbc = Utils.findRequiredViewAsType(source, R.id.cb_cbc, "field 'cbCbc'", CheckBox.class);
    // Field names and ids differ here: cbAlipay reads alipay_box, and below tvAlipayFee reads
    // tv_alipay. A rename must update both the id and the description string.
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.alipay_box, "field 'cbAlipay'", CheckBox.class);
    target.tvUnionFee = Utils.findRequiredViewAsType(source, R.id.tv_unionFee, "field 'tvUnionFee'", TextView.class);
    target.tvFeeCut = Utils.findRequiredViewAsType(source, R.id.tv_feeCut, "field 'tvFeeCut'", TextView.class);
    target.tvCbcFee = Utils.findRequiredViewAsType(source, R.id.tv_cbcFee, "field 'tvCbcFee'", TextView.class);
    target.tvFeeCutCbc = Utils.findRequiredViewAsType(source, R.id.tv_feeCut_cbc, "field 'tvFeeCutCbc'", TextView.class);
    target.tvAlipayFee = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipayFee'", TextView.class);
    target.tvFeeCutAlipay = Utils.findRequiredViewAsType(source, R.id.tv_feeCut_alipay, "field 'tvFeeCutAlipay'", TextView.class);
    // The three fee-cut layouts follow the same unionpay, cbc and alipay order as the fee texts
    // above.
    target.al_fee_cut = Utils.findRequiredViewAsType(source, R.id.al_fee_cut, "field 'al_fee_cut'", AutoLinearLayout.class);
    target.al_fee_cut_cbc = Utils.findRequiredViewAsType(source, R.id.al_fee_cut_cbc, "field 'al_fee_cut_cbc'", AutoLinearLayout.class);
    target.al_fee_cut_alipay = Utils.findRequiredViewAsType(source, R.id.al_fee_cut_alipay, "field 'al_fee_cut_alipay'", AutoLinearLayout.class);
  }

  /**
   * Clears every bound view reference so the target no longer holds views after unbinding.
   */
  @Override
  public void unbind() {
    // The field is cleared before the fields are nulled, so a repeat call fails on the check
    // above.
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every one of the nineteen fields is nulled, including the checkboxes and layouts that had no
    // listener.
    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRightTitleText = null;
    target.tvRechargeAmt = null;
    target.arUnionpay = null;
    target.arAlipay = null;
    target.btPay = null;
    target.cbUnionpay = null;
    target.cbCbc = null;
    target.cbAlipay = null;
    target.tvUnionFee = null;
    target.tvFeeCut = null;
    target.tvCbcFee = null;
    target.tvFeeCutCbc = null;
    target.tvAlipayFee = null;
    target.tvFeeCutAlipay = null;
    target.al_fee_cut = null;
    target.al_fee_cut_cbc = null;
    target.al_fee_cut_alipay = null;

    // Detaching the listener drops its captured reference to the activity.
    btPayClickView.setOnClickListener(null);
    btPayClickView = null;
  }
}
