/*
 * Fills the four TextView fields of a list-row ViewHolder from the row's view and clears them
 * again on unbind. The lookups throw if an id is missing from the row layout.
 */
package com.synelio.nbsmt.core.businessmodules.digitalbuscard.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class BusCodeRecordAdpter$ViewHolder_ViewBinding implements Unbinder {
  private BusCodeRecordAdpter.ViewHolder target;

  /**
   * The source is the inflated row passed to ButterKnife.bind in the ViewHolder constructor.
   */
  public BusCodeRecordAdpter$ViewHolder_ViewBinding(BusCodeRecordAdpter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_buscode_itemname = Utils.findRequiredViewAsType(source, R.id.tv_buscode_itemname, "field 'tv_buscode_itemname'", TextView.class);
    target.tv_buscode_itemcost = Utils.findRequiredViewAsType(source, R.id.tv_buscode_itemcost, "field 'tv_buscode_itemcost'", TextView.class);
    target.tv_buscode_itemtime = Utils.findRequiredViewAsType(source, R.id.tv_buscode_itemtime, "field 'tv_buscode_itemtime'", TextView.class);
    target.tv_buscode_itemdiscounts = Utils.findRequiredViewAsType(source, R.id.tv_buscode_itemdiscounts, "field 'tv_buscode_itemdiscounts'", TextView.class);
  }

  @Override
  public void unbind() {
    BusCodeRecordAdpter.ViewHolder target = this.target;
    // A second unbind throws rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_buscode_itemname = null;
    target.tv_buscode_itemcost = null;
    target.tv_buscode_itemtime = null;
    target.tv_buscode_itemdiscounts = null;
  }
}
