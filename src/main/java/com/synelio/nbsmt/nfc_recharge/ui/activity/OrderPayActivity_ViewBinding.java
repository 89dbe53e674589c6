/*
 * Binds OrderPayActivity's payment screen: the title bar, the recharge amount, the payment rows
 * with their check boxes, the fee labels, fee-cut labels and fee-cut containers, and the pay
 * button. Five views (back, right title, the green-account row, the unionpay row and the pay
 * button) call the activity's onClick with the clicked view, so that method must branch on the
 * view id. The ar_alipay row and the check boxes are bound as fields only, with no listener.
 * unbind nulls every field, removes the five listeners, and throws on a second call.
 */
package com.synelio.nbsmt.nfc_recharge.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to reject a repeat call.
   */
  private OrderPayActivity target;

  /**
   * The five view fields keep the clickable views, so their listeners can still be removed after
   * the activity's fields are cleared.
   */
  private View viewIvBack;

  private View viewTvRightTitleText;

  private View viewArGreenAccountPay;

  private View viewArUnionpay;

  private View viewBtPay;

  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Searches from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The description string only
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView throws unless the view at iv_back is a TextView or a subclass of one.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a second click delivered before the first has been handled,
    // so one tap on bt_pay opens one password dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here passes the clicked view, so onClick tells back, right title, the
        // payment rows and the pay button apart by id.
        target.onClick(p0);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_title_text, "field 'tvRightTitleText' and method 'onClick'");
    target.tvRightTitleText = Utils.castView(view, R.id.tv_right_title_text, "field 'tvRightTitleText'", TextView.class);
    viewTvRightTitleText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRechargeAmt = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amt, "field 'tvRechargeAmt'", TextView.class);
    target.ivGreenAccount = Utils.findRequiredViewAsType(source, R.id.iv_green_account, "field 'ivGreenAccount'", ImageView.class);
    // The whole green-account row is the click target; ivGreenAccount and ivGreenAccountChecked
    // get no listener here.
    view = Utils.findRequiredView(source, R.id.ar_green_account_pay, "field 'arGreenAccountPay' and method 'onClick'");
    target.arGreenAccountPay = Utils.castView(view, R.id.ar_green_account_pay, "field 'arGreenAccountPay'", AutoRelativeLayout.class);
    viewArGreenAccountPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ar_unionpay, "field 'arUnionpay' and method 'onClick'");
    target.arUnionpay = Utils.castView(view, R.id.ar_unionpay, "field 'arUnionpay'", AutoRelativeLayout.class);
    viewArUnionpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // arAlipay is bound without a click listener, unlike the green-account and unionpay rows.
    target.arAlipay = Utils.findRequiredViewAsType(source, R.id.ar_alipay, "field 'arAlipay'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onClick'");
    // bt_pay must be a Button or a subclass of one, because castView checks the class.
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    viewBtPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivGreenAccountChecked = Utils.findRequiredViewAsType(source, R.id.iv_green_account_checked, "field 'ivGreenAccountChecked'", ImageView.class);
    target.accountBalance = Utils.findRequiredViewAsType(source, R.id.account_balance, "field 'accountBalance'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_cardType, "field 'tvCardType'", TextView.class);
    target.tvGapay = Utils.findRequiredViewAsType(source, R.id.tv_gapay, "field 'tvGapay'", TextView.class);
    // The three check boxes are only looked up; no listener is attached to them here.
    target.cbUnionpay = Utils.findRequiredViewAsType(source, R.id.cb_unionpay, "field 'cbUnionpay'", CheckBox.class);
    target.cbCbc = Utils.findRequiredViewAsType(source, R.id.cb_cbc, "field 'cbCbc'", CheckBox.class);
    // The id alipay_box is bound to cbAlipay; renaming either side must keep this pairing.
    target.cbAlipay = Utils.findRequiredViewAsType(source, R.id.alipay_box, "field 'cbAlipay'", CheckBox.class);
    target.alGaRecharge = Utils.findRequiredViewAsType(source, R.id.al_ga_recharge, "field 'alGaRecharge'", AutoLinearLayout.class);
    // Each payment option has a fee label, a fee-cut label and a fee-cut container; tvAlipayFee is
    // read from the id tv_alipay, so renaming either side must keep that pairing.
    target.tvUnionFee = Utils.findRequiredViewAsType(source, R.id.tv_unionFee, "field 'tvUnionFee'", TextView.class);
    target.tvFeeCut = Utils.findRequiredViewAsType(source, R.id.tv_feeCut, "field 'tvFeeCut'", TextView.class);
    target.tvCbcFee = Utils.findRequiredViewAsType(source, R.id.tv_cbcFee, "field 'tvCbcFee'", TextView.class);
    target.tvFeeCutCbc = Utils.findRequiredViewAsType(source, R.id.tv_feeCut_cbc, "field 'tvFeeCutCbc'", TextView.class);
    target.tvAlipayFee = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipayFee'", TextView.class);
    target.tvFeeCutAlipay = Utils.findRequiredViewAsType(source, R.id.tv_feeCut_alipay, "field 'tvFeeCutAlipay'", TextView.class);
    target.al_fee_cut = Utils.findRequiredViewAsType(source, R.id.al_fee_cut, "field 'al_fee_cut'", AutoLinearLayout.class);
    target.al_fee_cut_cbc = Utils.findRequiredViewAsType(source, R.id.al_fee_cut_cbc, "field 'al_fee_cut_cbc'", AutoLinearLayout.class);
    target.al_fee_cut_alipay = Utils.findRequiredViewAsType(source, R.id.al_fee_cut_alipay, "field 'al_fee_cut_alipay'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    // A second unbind throws here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree; any later access to
    // them sees null.
    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRightTitleText = null;
    target.tvRechargeAmt = null;
    target.ivGreenAccount = null;
    target.arGreenAccountPay = null;
    target.arUnionpay = null;
    target.arAlipay = null;
    target.btPay = null;
    target.ivGreenAccountChecked = null;
    target.accountBalance = null;
    target.tvCardType = null;
    target.tvGapay = null;
    target.cbUnionpay = null;
    target.cbCbc = null;
    target.cbAlipay = null;
    target.alGaRecharge = null;
    target.tvUnionFee = null;
    target.tvFeeCut = null;
    target.tvCbcFee = null;
    target.tvFeeCutCbc = null;
    target.tvAlipayFee = null;
    target.tvFeeCutAlipay = null;
    target.al_fee_cut = null;
    target.al_fee_cut_cbc = null;
    target.al_fee_cut_alipay = null;

    // Removing the listeners drops the views' references to the activity, which each listener
    // captured from the constructor parameter.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRightTitleText.setOnClickListener(null);
    viewTvRightTitleText = null;
    viewArGreenAccountPay.setOnClickListener(null);
    viewArGreenAccountPay = null;
    viewArUnionpay.setOnClickListener(null);
    viewArUnionpay = null;
    viewBtPay.setOnClickListener(null);
    viewBtPay = null;
  }
}
