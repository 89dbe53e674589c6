/*
 * Connects SubwayAddBankActivity's seven view fields to its layout and sends confirm-button clicks
 * to the activity's onClick through a debouncing listener. unbind clears the fields and the
 * listener, and a second unbind call throws.
 */
package com.synelio.nbsmt.core.businessmodules.subway.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class SubwayAddBankActivity_ViewBinding implements Unbinder {
  private SubwayAddBankActivity target;

  /**
   * Held only so unbind can detach the listener, because the activity has no field for the confirm
   * button.
   */
  private View confirmButtonView;

  @UiThread
  public SubwayAddBankActivity_ViewBinding(SubwayAddBankActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubwayAddBankActivity_ViewBinding(final SubwayAddBankActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated type, so the layout
    // must contain all seven views.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.certificateType = Utils.findRequiredViewAsType(source, R.id.certificateType, "field 'certificateType'", TextView.class);
    target.bankNum = Utils.findRequiredViewAsType(source, R.id.bankNum, "field 'bankNum'", EditText.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", TextView.class);
    target.certificateNum = Utils.findRequiredViewAsType(source, R.id.certificateNum, "field 'certificateNum'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.payTypeContainer = Utils.findRequiredViewAsType(source, R.id.payTypeContainer, "field 'payTypeContainer'", LinearLayout.class);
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
  @CallSuper
  public void unbind() {
    SubwayAddBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so the guard above catches any repeated unbind.
    this.target = null;

    target.pageTitle = null;
    target.certificateType = null;
    target.bankNum = null;
    target.realName = null;
    target.certificateNum = null;
    target.mobile = null;
    target.payTypeContainer = null;

    // Removing the listener drops its reference to the activity, which it holds through target.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
