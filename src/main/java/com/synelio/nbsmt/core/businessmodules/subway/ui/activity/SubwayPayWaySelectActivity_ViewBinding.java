/*
 * Binds the pay-way selection activity's views by resource ID into its fields, and sends clicks on
 * the add-bank view to the activity's onClick through a debouncing listener. The one-argument
 * constructor uses the window's decor view as the search root. unbind clears the fields and
 * detaches the listener, and it may run only once.
 */
package com.synelio.nbsmt.core.businessmodules.subway.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class SubwayPayWaySelectActivity_ViewBinding implements Unbinder {
  private SubwayPayWaySelectActivity target;

  private View addBankButtonClickView;

  public SubwayPayWaySelectActivity_ViewBinding(SubwayPayWaySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubwayPayWaySelectActivity_ViewBinding(final SubwayPayWaySelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.bankCellArea = Utils.findRequiredViewAsType(source, R.id.bankCellArea, "field 'bankCellArea'", LinearLayout.class);
    // This view is both stored in an activity field and wired for clicks, so it is also kept in
    // addBankButtonClickView for unbind to detach.
    view = Utils.findRequiredView(source, R.id.addBankButton, "field 'addBankButton' and method 'onClick'");
    target.addBankButton = Utils.castView(view, R.id.addBankButton, "field 'addBankButton'", LinearLayout.class);
    addBankButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SubwayPayWaySelectActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.bankCellArea = null;
    target.addBankButton = null;

    addBankButtonClickView.setOnClickListener(null);
    addBankButtonClickView = null;
  }
}
