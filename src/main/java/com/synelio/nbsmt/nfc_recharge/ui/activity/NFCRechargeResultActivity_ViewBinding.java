/*
 * Binds NFCRechargeResultActivity's title bar, its success and failure panels and the result
 * detail text views to fields, and hooks the back and right-title views to the activity's onClick.
 * All lookups and type checks happen once, in the constructor. unbind reverses them and may be
 * called only once.
 */
package com.synelio.nbsmt.nfc_recharge.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Looks up every view by id. findRequiredView fails, naming the field, if the layout lacks an id.
 */
public class NFCRechargeResultActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the repeat-call check in unbind relies on this.
   */
  private NFCRechargeResultActivity target;

  /**
   * Kept apart from the activity's fields so unbind can detach the listeners after those fields
   * are cleared.
   */
  private View viewIvBack;

  private View viewTvRightTitleText;

  public NFCRechargeResultActivity_ViewBinding(NFCRechargeResultActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public NFCRechargeResultActivity_ViewBinding(final NFCRechargeResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView throws unless the view at iv_back is a TextView or a subclass of one, and it names
    // ivBack in the message.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    viewIvBack = view;
    // iv_back and tv_right_title_text both route to onClick(View), which tells them apart by
    // the clicked view's id. Debouncing ignores a quick second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the one handler branch on its id.
        target.onClick(p0);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    // The description names the method as well, so a failure message shows that both the field
    // and the click handler depend on this id.
    view = Utils.findRequiredView(source, R.id.tv_right_title_text, "field 'tvRightTitleText' and method 'onClick'");
    target.tvRightTitleText = Utils.castView(view, R.id.tv_right_title_text, "field 'tvRightTitleText'", TextView.class);
    viewTvRightTitleText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The failure and success panels and their icons are all required, so the layout must contain
    // both sets of ids or binding throws.
    target.ivFailed = Utils.findRequiredViewAsType(source, R.id.iv_failed, "field 'ivFailed'", ImageView.class);
    target.alRechargeFailed = Utils.findRequiredViewAsType(source, R.id.al_recharge_failed, "field 'alRechargeFailed'", AutoLinearLayout.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
    target.tvTradeNum = Utils.findRequiredViewAsType(source, R.id.tv_tradeNum, "field 'tvTradeNum'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_cardType, "field 'tvCardType'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_cardNum, "field 'tvCardNum'", TextView.class);
    target.tvRechargeAmt = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amt, "field 'tvRechargeAmt'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.alRechargeSuccess = Utils.findRequiredViewAsType(source, R.id.al_recharge_success, "field 'alRechargeSuccess'", AutoLinearLayout.class);
  }

  /**
   * Clears every bound field. Any access to these views after unbind sees null.
   */
  @Override
  public void unbind() {
    NFCRechargeResultActivity target = this.target;
    // A second unbind throws here, because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRightTitleText = null;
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

    // Each listener holds the activity through the captured constructor parameter, so clearing it
    // releases that reference from the view.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRightTitleText.setOnClickListener(null);
    viewTvRightTitleText = null;
  }
}
