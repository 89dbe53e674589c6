/*
 * Wires NFCCardOperationActivity's fields to the views in its layout, and its click methods to
 * five of those views, then undoes both in unbind. The constructor looks up each id, checks the
 * view's class and stores the view in the activity's field. For clickable views it also keeps the
 * view in a private field and attaches a debouncing listener that calls onTitleClick or onClick.
 * unbind may run only once; afterwards every bound field on the activity is null and no listener
 * refers back to it.
 */
package com.synelio.nbsmt.nfc_recharge.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoLinearLayout;

public class NFCCardOperationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private NFCCardOperationActivity target;

  /**
   * The view* fields keep the clickable views apart from the activity's fields, so unbind can
   * still reach them to remove listeners after it has nulled the activity's own fields.
   */
  private View viewIvBack;

  private View viewTvRightTitleText;

  private View viewTvRecharge;

  private View viewTvEnableApp;

  private View viewTvUnableApp;

  public NFCCardOperationActivity_ViewBinding(NFCCardOperationActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the content
    // view; call this only after setContentView, or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is missing from the layout, naming the field in its
   * message.
   */
  public NFCCardOperationActivity_ViewBinding(final NFCCardOperationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onTitleClick'");
    // castView throws unless the view at iv_back is a TextView or a subclass of one, and its
    // message names ivBack.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double
    // tap does not run onTitleClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed on so the shared handler can read its id.
        target.onTitleClick(p0);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    // Back and the right title both route to onTitleClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_right_title_text, "field 'tvRightTitleText' and method 'onTitleClick'");
    target.tvRightTitleText = Utils.castView(view, R.id.tv_right_title_text, "field 'tvRightTitleText'", TextView.class);
    viewTvRightTitleText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick(p0);
      }
    });
    // findRequiredViewAsType is findRequiredView followed by castView, and is used for views that
    // get no click handler.
    target.ivCardImage = Utils.findRequiredViewAsType(source, R.id.iv_card_image, "field 'ivCardImage'", ImageView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // The three tab labels share onClick, which maps each id to a page index.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    viewTvRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enable_app, "field 'tvEnableApp' and method 'onClick'");
    target.tvEnableApp = Utils.castView(view, R.id.tv_enable_app, "field 'tvEnableApp'", TextView.class);
    viewTvEnableApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unable_app, "field 'tvUnableApp' and method 'onClick'");
    target.tvUnableApp = Utils.castView(view, R.id.tv_unable_app, "field 'tvUnableApp'", TextView.class);
    viewTvUnableApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRechargeTag = Utils.findRequiredViewAsType(source, R.id.iv_recharge_tag, "field 'ivRechargeTag'", ImageView.class);
    target.ivEnableAppTag = Utils.findRequiredViewAsType(source, R.id.iv_enable_app_tag, "field 'ivEnableAppTag'", ImageView.class);
    target.ivUnableAppTag = Utils.findRequiredViewAsType(source, R.id.iv_unable_app_tag, "field 'ivUnableAppTag'", ImageView.class);
    target.vpCard = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'vpCard'", ViewPager.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.alInvalid = Utils.findRequiredViewAsType(source, R.id.al_invalid, "field 'alInvalid'", AutoLinearLayout.class);
    target.tvInvalid = Utils.findRequiredViewAsType(source, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
  }

  @Override
  public void unbind() {
    NFCCardOperationActivity target = this.target;
    // Clearing this.target before anything else means a repeat call fails here instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, and any later use of
    // them sees null.
    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRightTitleText = null;
    target.ivCardImage = null;
    target.tvCardType = null;
    target.tvBalance = null;
    target.tvRecharge = null;
    target.tvEnableApp = null;
    target.tvUnableApp = null;
    target.ivRechargeTag = null;
    target.ivEnableAppTag = null;
    target.ivUnableAppTag = null;
    target.vpCard = null;
    target.tvCardNum = null;
    target.alInvalid = null;
    target.tvInvalid = null;

    // Each listener captures the activity through the constructor's final parameter, so removing
    // the listeners is what stops these views from holding the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRightTitleText.setOnClickListener(null);
    viewTvRightTitleText = null;
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
    viewTvEnableApp.setOnClickListener(null);
    viewTvEnableApp = null;
    viewTvUnableApp.setOnClickListener(null);
    viewTvUnableApp = null;
  }
}
