/*
 * Connects AccountRefundMainActivity to its layout. It looks up each view by id, writes it into
 * the activity's fields, and sends clicks on six views to the activity's single onClick method.
 * The activity gets two tabs, each with a text and an underline, plus two refund forms, each with
 * a username, card number, amount and tip view. The four refund buttons are held only in this
 * class, so their listeners can be removed later. unbind reverses the constructor by clearing the
 * activity's fields and detaching every listener, and it may run only once.
 */
package com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class AccountRefundMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and that null is how a second unbind call
   * is detected.
   */
  private AccountRefundMainActivity target;

  /**
   * Clickable views are kept apart from the activity's fields so unbind can detach their
   * listeners, including for the buttons the activity has no field for.
   */
  private View zhifubaoTabView;

  private View bankTabView;

  private View bankRefundAllButtonView;

  private View zhifubaoRefundAllButtonView;

  private View zhifubaoRefundConfirmButtonView;

  private View bankRefundConfirmButtonView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   * Otherwise every required lookup throws instead of leaving a field null.
   */
  public AccountRefundMainActivity_ViewBinding(AccountRefundMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountRefundMainActivity_ViewBinding(final AccountRefundMainActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view. The view is found once, cast into the activity field where
    // there is one, then remembered and given a listener.
    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.tabContainer = Utils.findRequiredViewAsType(source, R.id.tabContainer, "field 'tabContainer'", LinearLayout.class);
    // The description string is used in the error message if the layout lacks this id or gives it
    // a different view type.
    view = Utils.findRequiredView(source, R.id.zhifubaoTab, "field 'zhifubaoTab' and method 'onClick'");
    target.zhifubaoTab = Utils.castView(view, R.id.zhifubaoTab, "field 'zhifubaoTab'", RelativeLayout.class);
    zhifubaoTabView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap on a tab reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zhifubaoTabText = Utils.findRequiredViewAsType(source, R.id.zhifubaoTabText, "field 'zhifubaoTabText'", TextView.class);
    target.zhifubaoTabLine = Utils.findRequiredView(source, R.id.zhifubaoTabLine, "field 'zhifubaoTabLine'");
    view = Utils.findRequiredView(source, R.id.bankTab, "field 'bankTab' and method 'onClick'");
    target.bankTab = Utils.castView(view, R.id.bankTab, "field 'bankTab'", RelativeLayout.class);
    bankTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bankTabText = Utils.findRequiredViewAsType(source, R.id.bankTabText, "field 'bankTabText'", TextView.class);
    target.bankTabLine = Utils.findRequiredView(source, R.id.bankTabLine, "field 'bankTabLine'");
    target.tabBottomLine = Utils.findRequiredView(source, R.id.tabBottomLine, "field 'tabBottomLine'");
    target.zhifubaoRefundContainer = Utils.findRequiredViewAsType(source, R.id.zhifubaoRefundContainer, "field 'zhifubaoRefundContainer'", LinearLayout.class);
    target.zhifubaoUsername = Utils.findRequiredViewAsType(source, R.id.zhifubaoUsername, "field 'zhifubaoUsername'", TextView.class);
    target.zhifubaoCardnum = Utils.findRequiredViewAsType(source, R.id.zhifubaoCardnum, "field 'zhifubaoCardnum'", EditText.class);
    target.zhifubaoRefundAmount = Utils.findRequiredViewAsType(source, R.id.zhifubaoRefundAmount, "field 'zhifubaoRefundAmount'", EditText.class);
    target.bankRefundContainer = Utils.findRequiredViewAsType(source, R.id.bankRefundContainer, "field 'bankRefundContainer'", LinearLayout.class);
    target.bankUsername = Utils.findRequiredViewAsType(source, R.id.bankUsername, "field 'bankUsername'", TextView.class);
    target.bankCardnum = Utils.findRequiredViewAsType(source, R.id.bankCardnum, "field 'bankCardnum'", EditText.class);
    target.bankRefundAmount = Utils.findRequiredViewAsType(source, R.id.bankRefundAmount, "field 'bankRefundAmount'", EditText.class);
    target.alipayRefundTip = Utils.findRequiredViewAsType(source, R.id.alipayRefundTip, "field 'alipayRefundTip'", TextView.class);
    target.bankRefundTip = Utils.findRequiredViewAsType(source, R.id.bankRefundTip, "field 'bankRefundTip'", TextView.class);
    // This button, like the other three refund buttons, has no activity field. Only its listener
    // is bound, and the view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.bankRefundAllButton, "method 'onClick'");
    bankRefundAllButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhifubaoRefundAllButton, "method 'onClick'");
    zhifubaoRefundAllButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhifubaoRefundConfirmButton, "method 'onClick'");
    zhifubaoRefundConfirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankRefundConfirmButton, "method 'onClick'");
    bankRefundConfirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountRefundMainActivity target = this.target;
    // A second unbind fails fast rather than clearing fields and listeners that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, and any use of them
    // after this sees null.
    target.pageTitle = null;
    target.tabContainer = null;
    target.zhifubaoTab = null;
    target.zhifubaoTabText = null;
    target.zhifubaoTabLine = null;
    target.bankTab = null;
    target.bankTabText = null;
    target.bankTabLine = null;
    target.tabBottomLine = null;
    target.zhifubaoRefundContainer = null;
    target.zhifubaoUsername = null;
    target.zhifubaoCardnum = null;
    target.zhifubaoRefundAmount = null;
    target.bankRefundContainer = null;
    target.bankUsername = null;
    target.bankCardnum = null;
    target.bankRefundAmount = null;
    target.alipayRefundTip = null;
    target.bankRefundTip = null;

    // Each anonymous listener captures target, so removing the listeners breaks the path from the
    // views back to the activity.
    zhifubaoTabView.setOnClickListener(null);
    zhifubaoTabView = null;
    bankTabView.setOnClickListener(null);
    bankTabView = null;
    bankRefundAllButtonView.setOnClickListener(null);
    bankRefundAllButtonView = null;
    zhifubaoRefundAllButtonView.setOnClickListener(null);
    zhifubaoRefundAllButtonView = null;
    zhifubaoRefundConfirmButtonView.setOnClickListener(null);
    zhifubaoRefundConfirmButtonView = null;
    bankRefundConfirmButtonView.setOnClickListener(null);
    bankRefundConfirmButtonView = null;
  }
}
