/*
 * Binds RentPayActivity's views under a root view and sends clicks on the back view, the right
 * title text and the confirm-pay button to the activity's onClick(View). Each of the three
 * listeners passes the clicked view, so onClick must branch on its id. Every lookup is required,
 * so the layout must contain all these ids before the constructor runs. unbind clears the fields
 * and listeners and may run once.
 */
package com.synelio.nbsmt.rent.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class RentPayActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A second unbind sees that and throws.
   */
  private RentPayActivity target;

  /**
   * The three view fields hold only the clickable views, so unbind can detach their listeners.
   */
  private View viewIvBack;

  private View viewTvRightTitleText;

  private View viewBtConfirmPay;

  /**
   * Searches the whole window's decor view, so the content view must be set first.
   */
  public RentPayActivity_ViewBinding(RentPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentPayActivity_ViewBinding(final RentPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The text names the field and method in
    // that error.
    // castView fails if the view is not a TextView, so the field type must match the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    viewIvBack = view;
    // Clicks go through DebouncingOnClickListener, which drops a repeat click that arrives before
    // the previous one is processed. This keeps a double tap from opening the password dialog
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view. onClick tells back, right title and confirm pay apart by it.
        target.onClick(p0);
      }
    });
    // Views with no @OnClick binding get no listener and are only assigned to the field.
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    // Unlike the read-only fields, the right title text is clickable on this screen and shares the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.tv_right_title_text, "field 'tvRightTitleText' and method 'onClick'");
    target.tvRightTitleText = Utils.castView(view, R.id.tv_right_title_text, "field 'tvRightTitleText'", TextView.class);
    viewTvRightTitleText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field names differ from the ids here: startTimeTv reads tv_rent_time and startStationTv
    // reads tv_rent_area. Renaming either side means changing this line.
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'startTimeTv'", TextView.class);
    target.startStationTv = Utils.findRequiredViewAsType(source, R.id.tv_rent_area, "field 'startStationTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_rent_date, "field 'dateTv'", TextView.class);
    target.revertTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_revert_time, "field 'revertTimeTv'", TextView.class);
    target.revertStationTv = Utils.findRequiredViewAsType(source, R.id.tv_revert_area, "field 'revertStationTv'", TextView.class);
    // alRentDesitination is an AutoRelativeLayout, unlike the AutoLinearLayout containers below.
    // The layout's view type must match or the cast throws.
    target.alRentDesitination = Utils.findRequiredViewAsType(source, R.id.al_rent_desitination, "field 'alRentDesitination'", AutoRelativeLayout.class);
    target.tvJishi = Utils.findRequiredViewAsType(source, R.id.tv_jishi, "field 'tvJishi'", TextView.class);
    target.usingTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_using_time, "field 'usingTimeTv'", TextView.class);
    target.tvZujinRight = Utils.findRequiredViewAsType(source, R.id.tv_zujin_right, "field 'tvZujinRight'", TextView.class);
    target.amtTv = Utils.findRequiredViewAsType(source, R.id.tv_using_amt_right, "field 'amtTv'", TextView.class);
    target.alRentAmtRight = Utils.findRequiredViewAsType(source, R.id.al_rent_amt_right, "field 'alRentAmtRight'", AutoLinearLayout.class);
    target.tvGreenAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_green_account_balance, "field 'tvGreenAccountBalance'", TextView.class);
    target.alGreenAccountPay = Utils.findRequiredViewAsType(source, R.id.al_green_account_pay, "field 'alGreenAccountPay'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm_pay, "field 'btConfirmPay' and method 'onClick'");
    // The confirm-pay view must be a Button. A plain TextView in the layout fails this cast.
    target.btConfirmPay = Utils.castView(view, R.id.bt_confirm_pay, "field 'btConfirmPay'", Button.class);
    viewBtConfirmPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RentPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above catches a repeated call.
    this.target = null;

    // After this the activity's bound fields are null, so code running after unbind must not touch
    // them.
    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRightTitleText = null;
    target.startTimeTv = null;
    target.startStationTv = null;
    target.dateTv = null;
    target.revertTimeTv = null;
    target.revertStationTv = null;
    target.alRentDesitination = null;
    target.tvJishi = null;
    target.usingTimeTv = null;
    target.tvZujinRight = null;
    target.amtTv = null;
    target.alRentAmtRight = null;
    target.tvGreenAccountBalance = null;
    target.alGreenAccountPay = null;
    target.btConfirmPay = null;

    // Each listener captures the activity. Removing all three releases it from the views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRightTitleText.setOnClickListener(null);
    viewTvRightTitleText = null;
    viewBtConfirmPay.setOnClickListener(null);
    viewBtConfirmPay = null;
  }
}
