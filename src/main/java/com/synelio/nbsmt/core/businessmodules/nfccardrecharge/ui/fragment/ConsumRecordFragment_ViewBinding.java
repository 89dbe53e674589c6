/*
 * Looks up the consumption-record ListView in the fragment's view and stores it in lvConsumRecord;
 * unbind nulls that field and throws if called a second time.
 */
package com.synelio.nbsmt.core.businessmodules.nfccardrecharge.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class ConsumRecordFragment_ViewBinding implements Unbinder {
  private ConsumRecordFragment target;

  public ConsumRecordFragment_ViewBinding(ConsumRecordFragment target, View source) {
    this.target = target;

    // Fails with an exception naming lvConsumRecord if the layout lacks this id.
    target.lvConsumRecord = Utils.findRequiredViewAsType(source, R.id.lv_consum_record, "field 'lvConsumRecord'", ListView.class);
  }

  @Override
  public void unbind() {
    ConsumRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvConsumRecord = null;
  }
}
