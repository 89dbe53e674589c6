/*
 * Connects BikeUnFinishedFragment to its layout with ButterKnife. The constructor looks up each
 * required view in source, casts it into the matching fragment field, and routes clicks on four
 * views to the fragment's onClick through DebouncingOnClickListener. unbind clears those fields
 * and detaches the listeners, and it may run only once per binding.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class BikeUnFinishedFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private BikeUnFinishedFragment target;

  /**
   * Kept so unbind can remove the click listener set on this view; the next three fields do the
   * same for the other clickable views.
   */
  private View view2131231904;

  private View view2131231485;

  private View view2131230923;

  private View view2131230794;

  /**
   * Field lookups must finish before any click can reach onClick, since the fragment's handlers
   * write to these fields.
   */
  public BikeUnFinishedFragment_ViewBinding(final BikeUnFinishedFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.tv_startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'tv_startTime'", TextView.class);
    target.tv_rent_area = Utils.findRequiredViewAsType(source, R.id.tv_rent_area, "field 'tv_rent_area'", TextView.class);
    target.tv_using_time = Utils.findRequiredViewAsType(source, R.id.tv_using_time, "field 'tv_using_time'", TextView.class);
    // Layout ids and field names need not match: dateTv fills tv_date, just as startTime fills
    // tv_startTime.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'tv_date'", TextView.class);
    // A view that also takes clicks is found once, cast into its field, stored for unbind and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.tv_goMapLay, "field 'tv_goMapLay' and method 'onClick'");
    target.tv_goMapLay = Utils.castView(view, R.id.tv_goMapLay, "field 'tv_goMapLay'", TextView.class);
    view2131231904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.payBtn, "field 'payBtn' and method 'onClick'");
    target.payBtn = Utils.castView(view, R.id.payBtn, "field 'payBtn'", TextView.class);
    view2131231485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_offlinerent = Utils.findRequiredViewAsType(source, R.id.tv_offlinerent, "field 'tv_offlinerent'", TextView.class);
    target.amterTv = Utils.findRequiredViewAsType(source, R.id.amterTv, "field 'amterTv'", TextView.class);
    target.amtLay = Utils.findRequiredViewAsType(source, R.id.amtLay, "field 'amtLay'", LinearLayout.class);
    target.tv_bikeId = Utils.findRequiredViewAsType(source, R.id.tv_bikeId, "field 'tv_bikeId'", TextView.class);
    target.tv_revert_area = Utils.findRequiredViewAsType(source, R.id.tv_revert_area, "field 'tv_revert_area'", TextView.class);
    target.tv_revert_time = Utils.findRequiredViewAsType(source, R.id.tv_revert_time, "field 'tv_revert_time'", TextView.class);
    target.al_rent_desitination = Utils.findRequiredViewAsType(source, R.id.al_rent_desitination, "field 'al_rent_desitination'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_return_delay, "field 'bt_return_delay' and method 'onClick'");
    target.bt_return_delay = Utils.castView(view, R.id.bt_return_delay, "field 'bt_return_delay'", TextView.class);
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_rent_destination = Utils.findRequiredViewAsType(source, R.id.iv_rent_destination, "field 'iv_rent_destination'", ImageView.class);
    target.renticonImg = Utils.findRequiredViewAsType(source, R.id.renticonImg, "field 'renticonImg'", ImageView.class);
    target.tv_tradeId = Utils.findRequiredViewAsType(source, R.id.tv_tradeId, "field 'tv_tradeId'", TextView.class);
    target.wholeLay = Utils.findRequiredViewAsType(source, R.id.wholeLay, "field 'wholeLay'", LinearLayout.class);
    // al_unfinish is not stored in any fragment field; only its click is bound, which opens the
    // order details.
    view = Utils.findRequiredView(source, R.id.al_unfinish, "method 'onClick'");
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BikeUnFinishedFragment target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_startTime = null;
    target.tv_rent_area = null;
    target.tv_using_time = null;
    target.tv_date = null;
    target.tv_goMapLay = null;
    target.payBtn = null;
    target.tv_offlinerent = null;
    target.amterTv = null;
    target.amtLay = null;
    target.tv_bikeId = null;
    target.tv_revert_area = null;
    target.tv_revert_time = null;
    target.al_rent_desitination = null;
    target.bt_return_delay = null;
    target.iv_rent_destination = null;
    target.renticonImg = null;
    target.tv_tradeId = null;
    target.wholeLay = null;

    // Detaching each listener drops the anonymous listener's reference to the fragment before the
    // stored view is cleared.
    view2131231904.setOnClickListener(null);
    view2131231904 = null;
    view2131231485.setOnClickListener(null);
    view2131231485 = null;
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
  }
}
