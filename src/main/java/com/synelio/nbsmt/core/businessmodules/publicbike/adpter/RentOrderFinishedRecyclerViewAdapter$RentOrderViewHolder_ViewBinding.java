/*
 * Locates the ten text views of a finished-rental row (start and end time, start and end station,
 * trade id, rent date, usage time, bike id, offline-rent tag and amount) by resource id and
 * assigns them to RentOrderViewHolder. unbind sets them all back to null and refuses a second call
 * with IllegalStateException.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class RentOrderFinishedRecyclerViewAdapter$RentOrderViewHolder_ViewBinding implements Unbinder {
  private RentOrderFinishedRecyclerViewAdapter.RentOrderViewHolder target;

  public RentOrderFinishedRecyclerViewAdapter$RentOrderViewHolder_ViewBinding(RentOrderFinishedRecyclerViewAdapter.RentOrderViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from source or the view is not a TextView,
    // naming the field in the message.
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_startStation = Utils.findRequiredViewAsType(source, R.id.tv_startStation, "field 'tv_startStation'", TextView.class);
    target.tv_tradeId = Utils.findRequiredViewAsType(source, R.id.tv_tradeId, "field 'tv_tradeId'", TextView.class);
    target.tv_rent_date = Utils.findRequiredViewAsType(source, R.id.tv_rent_date, "field 'tv_rent_date'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    target.tv_endstation = Utils.findRequiredViewAsType(source, R.id.tv_endstation, "field 'tv_endstation'", TextView.class);
    target.tv_using_time = Utils.findRequiredViewAsType(source, R.id.tv_using_time, "field 'tv_using_time'", TextView.class);
    target.tv_bikeId = Utils.findRequiredViewAsType(source, R.id.tv_bikeId, "field 'tv_bikeId'", TextView.class);
    target.tv_offlinerent = Utils.findRequiredViewAsType(source, R.id.tv_offlinerent, "field 'tv_offlinerent'", TextView.class);
    target.tv_using_amt_right = Utils.findRequiredViewAsType(source, R.id.tv_using_amt_right, "field 'tv_using_amt_right'", TextView.class);
  }

  @Override
  public void unbind() {
    RentOrderFinishedRecyclerViewAdapter.RentOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets target before clearing the fields, so any later unbind finds null and
    // throws rather than clearing twice.
    this.target = null;

    target.tv_start = null;
    target.tv_startStation = null;
    target.tv_tradeId = null;
    target.tv_rent_date = null;
    target.tv_endtime = null;
    target.tv_endstation = null;
    target.tv_using_time = null;
    target.tv_bikeId = null;
    target.tv_offlinerent = null;
    target.tv_using_amt_right = null;
  }
}
