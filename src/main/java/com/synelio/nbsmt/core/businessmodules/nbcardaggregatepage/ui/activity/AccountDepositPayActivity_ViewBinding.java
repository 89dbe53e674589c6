/*
 * Looks up each of the activity's required views by id and assigns them to its fields, then routes
 * confirm-button clicks to onClick through a debouncing listener. unbind reverses both steps: it
 * nulls the fields and detaches the listener. After the first call the target reference is
 * cleared, so a second call throws.
 */
package com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class AccountDepositPayActivity_ViewBinding implements Unbinder {
  private AccountDepositPayActivity target;

  private View view2131230988;

  public AccountDepositPayActivity_ViewBinding(AccountDepositPayActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AccountDepositPayActivity_ViewBinding(final AccountDepositPayActivity target,
      View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.depositAmountLabel = Utils.findRequiredViewAsType(source, R.id.depositAmountLabel, "field 'depositAmountLabel'", TextView.class);
    target.feeNumber = Utils.findRequiredViewAsType(source, R.id.feeNumber, "field 'feeNumber'", TextView.class);
    target.freeNumber = Utils.findRequiredViewAsType(source, R.id.freeNumber, "field 'freeNumber'", TextView.class);
    // The confirm button is looked up once and used both for its field and for its click listener.
    view = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'onClick'");
    target.confirmButton = Utils.castView(view, R.id.confirmButton, "field 'confirmButton'", Button.class);
    // This field holds the button so that unbind can remove the listener.
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.alipayTypeArea = Utils.findRequiredViewAsType(source, R.id.alipayTypeArea, "field 'alipayTypeArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountDepositPayActivity target = this.target;
    // A cleared target marks the binding as used, so a second unbind fails instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.depositAmountLabel = null;
    target.feeNumber = null;
    target.freeNumber = null;
    target.confirmButton = null;
    target.alipayTypeArea = null;

    view2131230988.setOnClickListener(null);
    view2131230988 = null;
  }
}
