/*
 * Binds the single pull-to-refresh list of RentOrderFinishedFragment's layout to its rentRecordLv
 * field. There are no click handlers, so unbind only clears that field.
 */
package com.synelio.nbsmt.rent.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class RentOrderFinishedFragment_ViewBinding implements Unbinder {
  private RentOrderFinishedFragment target;

  public RentOrderFinishedFragment_ViewBinding(RentOrderFinishedFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the layout lacks rentRecordLv. unbind nulls the field again.
    target.rentRecordLv = Utils.findRequiredViewAsType(source, R.id.rentRecordLv, "field 'rentRecordLv'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    RentOrderFinishedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call throws the IllegalStateException above.
    this.target = null;

    target.rentRecordLv = null;
  }
}
