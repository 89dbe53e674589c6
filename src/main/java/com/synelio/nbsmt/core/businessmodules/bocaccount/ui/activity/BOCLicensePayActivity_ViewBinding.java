/*
 * Binds BOCLicensePayActivity's title, agree button and agree image from the layout and sends
 * agree-button taps to onClick; unbind clears those fields and the listener. The constructor that
 * takes only the activity uses its window's decor view as the search root.
 */
package com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class BOCLicensePayActivity_ViewBinding implements Unbinder {
  private BOCLicensePayActivity target;

  private View licenseAgreeButtonView;

  public BOCLicensePayActivity_ViewBinding(BOCLicensePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BOCLicensePayActivity_ViewBinding(final BOCLicensePayActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    // The agree button is both a field and a click target. It is looked up once as a plain View,
    // cast to LinearLayout for the field, and kept separately so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.licenseAgreeButton, "field 'licenseAgreeButton' and method 'onClick'");
    target.licenseAgreeButton = Utils.castView(view, R.id.licenseAgreeButton, "field 'licenseAgreeButton'", LinearLayout.class);
    licenseAgreeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.licenseAgreeImage = Utils.findRequiredViewAsType(source, R.id.licenseAgreeImage, "field 'licenseAgreeImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    BOCLicensePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.licenseAgreeButton = null;
    target.licenseAgreeImage = null;

    licenseAgreeButtonView.setOnClickListener(null);
    licenseAgreeButtonView = null;
  }
}
