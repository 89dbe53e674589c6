/*
 * Binds one menu row's title text, looked up inside the row view passed in, to the holder's
 * titleView, and clears it in unbind. The row must contain that TextView, or the constructor
 * throws.
 */
package com.synelio.nbsmt.usercenter.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class AccountMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccountMenuAdapter.ViewHolder target;

  public AccountMenuAdapter$ViewHolder_ViewBinding(final AccountMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.account_manage_title, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
