/*
 * Connects NFCRechargeResultActivity to its layout. It finds each bound view by id under the given
 * root, assigns it to the activity's field, and routes clicks on the Done button and the back
 * arrow to the activity's onClick. unbind reverses both steps by nulling the fields and removing
 * the two click listeners, and it may be called only once.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class NFCRechargeResultActivity_ViewBinding implements Unbinder {
  private NFCRechargeResultActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners. pageBack has no field
   * on the activity, so this is the only reference to it.
   */
  private View pageRightTextButton1View;
  private View pageBackView;

  @UiThread
  public NFCRechargeResultActivity_ViewBinding(NFCRechargeResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NFCRechargeResultActivity_ViewBinding(final NFCRechargeResultActivity target, View source) {
    this.target = target;

    View view;
    target.ivFailed = Utils.findRequiredViewAsType(source, R.id.iv_failed, "field 'ivFailed'", ImageView.class);
    target.alRechargeFailed = Utils.findRequiredViewAsType(source, R.id.al_recharge_failed, "field 'alRechargeFailed'", LinearLayout.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
    target.tvTradeNum = Utils.findRequiredViewAsType(source, R.id.tv_tradeNum, "field 'tvTradeNum'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_cardType, "field 'tvCardType'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'tvCardNum'", TextView.class);
    target.tvRechargeAmt = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amt, "field 'tvRechargeAmt'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.alRechargeSuccess = Utils.findRequiredViewAsType(source, R.id.al_recharge_success, "field 'alRechargeSuccess'", LinearLayout.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    // The Done button is both a field and a click target. It is therefore found as a plain View,
    // given the listener, and cast separately. The message names both uses for the error raised
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.pageRightTextButton1, "field 'pageRightTextButton1' and method 'onClick'");
    target.pageRightTextButton1 = Utils.castView(view, R.id.pageRightTextButton1, "field 'pageRightTextButton1'", TextView.class);
    pageRightTextButton1View = view;
    // DebouncingOnClickListener drops quick repeated taps until the next main-loop pass, so a
    // burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pageBack, "method 'onClick'");
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NFCRechargeResultActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFailed = null;
    target.alRechargeFailed = null;
    target.ivSuccess = null;
    target.tvTradeNum = null;
    target.tvCardType = null;
    target.tvCardNum = null;
    target.tvRechargeAmt = null;
    target.tvBalance = null;
    target.tvPayTime = null;
    target.alRechargeSuccess = null;
    target.pageTitle = null;
    target.pageRightTextButton1 = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, which they
    // hold through the captured target.
    pageRightTextButton1View.setOnClickListener(null);
    pageRightTextButton1View = null;
    pageBackView.setOnClickListener(null);
    pageBackView = null;
  }
}
