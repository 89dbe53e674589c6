package com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the open-account page's texts and sends openBOCAccountButton clicks to target.onClick.
 */
public class BOCAccountOpenActivity_ViewBinding implements Unbinder {
  private BOCAccountOpenActivity target;

  private View openBOCAccountButtonView;

  /**
   * Looks the views up under the window's decor view, so the content must already be set.
   */
  public BOCAccountOpenActivity_ViewBinding(BOCAccountOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required: a missing one makes the lookup throw IllegalStateException naming
   * the field or method.
   */
  public BOCAccountOpenActivity_ViewBinding(final BOCAccountOpenActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.activeGreenAccountButton = Utils.findRequiredViewAsType(source, R.id.activeGreenAccountButton, "field 'activeGreenAccountButton'", TextView.class);
    target.licenseText = Utils.findRequiredViewAsType(source, R.id.licenseText, "field 'licenseText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.openBOCAccountButton, "method 'onClick'");
    openBOCAccountButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BOCAccountOpenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.activeGreenAccountButton = null;
    target.licenseText = null;

    openBOCAccountButtonView.setOnClickListener(null);
    openBOCAccountButtonView = null;
  }
}
