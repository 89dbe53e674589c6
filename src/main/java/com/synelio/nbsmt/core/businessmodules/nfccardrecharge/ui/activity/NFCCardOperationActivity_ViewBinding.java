/*
 * Connects NFCCardOperationActivity's view fields and click handler to the inflated layout. The
 * constructor looks up each id in the source view, fails if an id is absent or has the wrong type,
 * and gives four clickable views a debouncing listener that forwards to the activity's onClick.
 * unbind undoes this once: it clears every view field and detaches the listeners, and a second
 * call throws.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class NFCCardOperationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the binding as cleared.
   */
  private NFCCardOperationActivity target;

  /**
   * These are kept apart from the activity's fields so unbind can still remove the listeners after
   * those fields are nulled.
   */
  private View pageRightTextButton1View;
  private View rechargeView;



  private View enableAppView;

  private View unableAppView;

  @UiThread
  public NFCCardOperationActivity_ViewBinding(NFCCardOperationActivity target) {
    // Without an explicit root, lookups search the whole window through its decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NFCCardOperationActivity_ViewBinding(final NFCCardOperationActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    // Using findRequiredView and then castView, rather than findRequiredViewAsType, keeps the
    // plain View reference the listener and unbind need; the description text appears in the error
    // if the lookup fails.
    view = Utils.findRequiredView(source, R.id.pageRightTextButton1, "field 'pageRightTextButton1' and method 'onClick'");
    target.pageRightTextButton1 = Utils.castView(view, R.id.pageRightTextButton1, "field 'pageRightTextButton1'", TextView.class);
    pageRightTextButton1View = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tv_card_type = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tv_card_type'", TextView.class);
    target.ivCardImage = Utils.findRequiredViewAsType(source, R.id.iv_card_image, "field 'ivCardImage'", ImageView.class);
    target.alInvalid = Utils.findRequiredViewAsType(source, R.id.al_invalid, "field 'alInvalid'", LinearLayout.class);
    target.tvInvalid = Utils.findRequiredViewAsType(source, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    // Each tab view follows the same pattern: all four listeners call the single onClick, which
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_enable_app, "field 'tvEnableApp' and method 'onClick'");
    target.tvEnableApp = Utils.castView(view, R.id.tv_enable_app, "field 'tvEnableApp'", TextView.class);
    enableAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unable_app, "field 'tvUnableApp' and method 'onClick'");
    target.tvUnableApp = Utils.castView(view, R.id.tv_unable_app, "field 'tvUnableApp'", TextView.class);
    unableAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRechargeTag = Utils.findRequiredViewAsType(source, R.id.iv_recharge_tag, "field 'ivRechargeTag'", ImageView.class);
    target.ivEnableAppTag = Utils.findRequiredViewAsType(source, R.id.iv_enable_app_tag, "field 'ivEnableAppTag'", ImageView.class);
    target.ivUnableAppTag = Utils.findRequiredViewAsType(source, R.id.iv_unable_app_tag, "field 'ivUnableAppTag'", ImageView.class);
    // Every field that the activity's onFinishBindView and page listener touch is assigned in this
    // constructor.
    target.vpCard = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'vpCard'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NFCCardOperationActivity target = this.target;
    // Clearing target before resetting the fields makes a second unbind fail here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.pageRightTextButton1 = null;
    target.tvBalance = null;

    target.tv_card_type = null;
    target.ivCardImage = null;
    target.alInvalid = null;
    target.tvInvalid = null;
    target.tvCardNum = null;
    target.tvRecharge = null;
    target.tvEnableApp = null;
    target.tvUnableApp = null;
    target.ivRechargeTag = null;
    target.ivEnableAppTag = null;
    target.ivUnableAppTag = null;
    target.vpCard = null;

    // Detaching the listeners drops the references to the activity that the anonymous listeners
    // hold through these views.
    pageRightTextButton1View.setOnClickListener(null);
    pageRightTextButton1View = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    enableAppView.setOnClickListener(null);
    enableAppView = null;
    unableAppView.setOnClickListener(null);
    unableAppView = null;
  }
}
