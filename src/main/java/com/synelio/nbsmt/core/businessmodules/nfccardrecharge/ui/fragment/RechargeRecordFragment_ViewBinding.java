/*
 * Binds the ListView with id lv_consum_record in the fragment's view to lvRechargeRecord and nulls
 * it on unbind; a second unbind throws IllegalStateException.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class RechargeRecordFragment_ViewBinding implements Unbinder {
  private RechargeRecordFragment target;

  public RechargeRecordFragment_ViewBinding(RechargeRecordFragment target, View source) {
    this.target = target;

    // The lookup throws, naming lvRechargeRecord, if that id is absent or the view isn't a
    // ListView.
    target.lvRechargeRecord = Utils.findRequiredViewAsType(source, R.id.lv_consum_record, "field 'lvRechargeRecord'", ListView.class);
  }

  @Override
  public void unbind() {
    RechargeRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRechargeRecord = null;
  }
}
