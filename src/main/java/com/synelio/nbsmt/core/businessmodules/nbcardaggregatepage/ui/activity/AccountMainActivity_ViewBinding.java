/*
 * Connects an AccountMainActivity to its layout. The constructor fills four TextView fields on the
 * activity and gives seven views a debouncing click listener, each of which passes the clicked
 * view to the activity's single onClick. The binding keeps its own references to the clickable
 * views so that unbind can later detach their listeners. Lookups need the activity's content
 * already in place. After unbind the four activity fields are null.
 */
package com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the account hub's views and sends clicks on the status and the seven entries to
 * target.onClick. unbind() undoes this and can be called only once.
 */
public class AccountMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private AccountMainActivity target;

  /**
   * Kept only so unbind can remove the listener. The six view fields below serve the same purpose
   * for entries that have no activity field.
   */
  private View accountStatusView;

  private View depositItemView;

  private View recordItemView;

  private View refundItemView;

  private View autoPayItemView;

  private View modifyPayPasswordItemView;

  private View resetPayPasswordItemView;

  /**
   * Looks the views up under the window's decor view, so the content must already be set.
   */
  public AccountMainActivity_ViewBinding(AccountMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required: a missing one makes the lookup throw IllegalStateException naming
   * the field or method.
   */
  public AccountMainActivity_ViewBinding(final AccountMainActivity target, View source) {
    this.target = target;

    View view;
    // Views are looked up in order. If one lookup throws, the fields assigned before it stay set
    // and the ones after it are left untouched.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.accountMoney = Utils.findRequiredViewAsType(source, R.id.accountMoney, "field 'accountMoney'", TextView.class);
    // accountStatus is both a field and a click target. It is found once as a plain View, then
    // cast for the field and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.accountStatus, "field 'accountStatus' and method 'onClick'");
    target.accountStatus = Utils.castView(view, R.id.accountStatus, "field 'accountStatus'", TextView.class);
    accountStatusView = view;
    // ButterKnife's debouncing is shared by all such listeners, so a second tap on any of them
    // within the same main-thread pass is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.autoPayStatus = Utils.findRequiredViewAsType(source, R.id.autoPayStatus, "field 'autoPayStatus'", TextView.class);
    // This entry has no activity field, only a listener, so the lookup description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.depositItem, "method 'onClick'");
    depositItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordItem, "method 'onClick'");
    recordItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refundItem, "method 'onClick'");
    refundItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.autoPayItem, "method 'onClick'");
    autoPayItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modifyPayPasswordItem, "method 'onClick'");
    modifyPayPasswordItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetPayPasswordItem, "method 'onClick'");
    resetPayPasswordItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for clearing after the binding's own reference
    // is dropped.
    AccountMainActivity target = this.target;
    // A second call stops here instead of dereferencing the view fields that the first call
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.accountMoney = null;
    target.accountStatus = null;
    target.autoPayStatus = null;

    // Each anonymous listener captures target. Removing the listener, not just nulling this field,
    // stops the view from keeping the activity reachable.
    accountStatusView.setOnClickListener(null);
    accountStatusView = null;
    depositItemView.setOnClickListener(null);
    depositItemView = null;
    recordItemView.setOnClickListener(null);
    recordItemView = null;
    refundItemView.setOnClickListener(null);
    refundItemView = null;
    autoPayItemView.setOnClickListener(null);
    autoPayItemView = null;
    modifyPayPasswordItemView.setOnClickListener(null);
    modifyPayPasswordItemView = null;
    resetPayPasswordItemView.setOnClickListener(null);
    resetPayPasswordItemView = null;
  }
}
