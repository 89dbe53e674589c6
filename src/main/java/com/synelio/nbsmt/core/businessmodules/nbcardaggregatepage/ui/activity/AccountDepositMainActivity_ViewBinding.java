/*
 * Connects AccountDepositMainActivity's title, tip and four amount buttons, plus its onClick
 * handler, and undoes both in unbind. The four amount buttons are both fields and click sources;
 * confirmButton is only a click source. All five clickable views are kept here so unbind can
 * detach their listeners. The activity receives every click through one onClick and must switch on
 * view id to tell the five apart. Lookups run in order, and the first missing or wrongly typed id
 * throws while earlier fields stay set.
 */
package com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the top-up page's views and sends clicks on the four amounts and confirmButton to
 * target.onClick.
 */
public class AccountDepositMainActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; its null state is what rejects a second unbind.
   */
  private AccountDepositMainActivity target;

  /**
   * The five View fields exist only so unbind can remove listeners. The activity's Button fields
   * hold the same four amount views.
   */
  private View fiveButtonView;

  private View tweentyButtonView;

  private View onehundredButtonView;

  private View twohundredButtonView;

  private View confirmButtonView;

  /**
   * Looks the views up under the window's decor view, so the content must already be set.
   */
  public AccountDepositMainActivity_ViewBinding(AccountDepositMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required: a missing one makes the lookup throw IllegalStateException naming
   * the field or method.
   */
  public AccountDepositMainActivity_ViewBinding(final AccountDepositMainActivity target,
      View source) {
    this.target = target;

    View view;
    // Type-checked lookups: a pageTitle or depositTip that is not a TextView throws
    // IllegalStateException naming the field.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.depositTip = Utils.findRequiredViewAsType(source, R.id.depositTip, "field 'depositTip'", TextView.class);
    // The view is looked up once and then cast. castView throws IllegalStateException naming
    // 'fiveButton' if the view is not a Button, and the same single view serves as both the field
    // and the click source.
    view = Utils.findRequiredView(source, R.id.fiveButton, "field 'fiveButton' and method 'onClick'");
    target.fiveButton = Utils.castView(view, R.id.fiveButton, "field 'fiveButton'", Button.class);
    fiveButtonView = view;
    // Every listener forwards to the same target.onClick. DebouncingOnClickListener drops a click
    // that arrives while another debounced click is still pending in the same main-thread pass.
    // For example, tapping fiveButton then confirmButton within one frame delivers only the first
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tweentyButton, "field 'tweentyButton' and method 'onClick'");
    target.tweentyButton = Utils.castView(view, R.id.tweentyButton, "field 'tweentyButton'", Button.class);
    tweentyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onehundredButton, "field 'onehundredButton' and method 'onClick'");
    target.onehundredButton = Utils.castView(view, R.id.onehundredButton, "field 'onehundredButton'", Button.class);
    onehundredButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twohundredButton, "field 'twohundredButton' and method 'onClick'");
    target.twohundredButton = Utils.castView(view, R.id.twohundredButton, "field 'twohundredButton'", Button.class);
    twohundredButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // confirmButton has no activity field in this binding, so no cast is needed and only
    // confirmButtonView keeps a reference for unbind.
    view = Utils.findRequiredView(source, R.id.confirmButton, "method 'onClick'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountDepositMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second call throws at the check above.
    this.target = null;

    target.pageTitle = null;
    target.depositTip = null;
    target.fiveButton = null;
    target.tweentyButton = null;
    target.onehundredButton = null;
    target.twohundredButton = null;

    // Each listener captures target. Removing the listeners lets the activity be collected even if
    // a button view outlives it.
    fiveButtonView.setOnClickListener(null);
    fiveButtonView = null;
    tweentyButtonView.setOnClickListener(null);
    tweentyButtonView = null;
    onehundredButtonView.setOnClickListener(null);
    onehundredButtonView = null;
    twohundredButtonView.setOnClickListener(null);
    twohundredButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
