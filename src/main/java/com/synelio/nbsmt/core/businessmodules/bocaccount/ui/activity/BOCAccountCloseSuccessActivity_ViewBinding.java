package com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the title and the head's right text button; clicks on it and on openAccount go to
 * target.onClick.
 */
public class BOCAccountCloseSuccessActivity_ViewBinding implements Unbinder {
  private BOCAccountCloseSuccessActivity target;

  private View pageRightTextButton1View;

  private View openAccountView;

  /**
   * Looks the views up under the window's decor view, so the content must already be set.
   */
  public BOCAccountCloseSuccessActivity_ViewBinding(BOCAccountCloseSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required: a missing one makes the lookup throw IllegalStateException naming
   * the field or method.
   */
  public BOCAccountCloseSuccessActivity_ViewBinding(final BOCAccountCloseSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pageRightTextButton1, "field 'pageRightTextButton1' and method 'onClick'");
    target.pageRightTextButton1 = Utils.castView(view, R.id.pageRightTextButton1, "field 'pageRightTextButton1'", TextView.class);
    pageRightTextButton1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.openAccount, "method 'onClick'");
    openAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BOCAccountCloseSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.pageRightTextButton1 = null;

    pageRightTextButton1View.setOnClickListener(null);
    pageRightTextButton1View = null;
    openAccountView.setOnClickListener(null);
    openAccountView = null;
  }
}
