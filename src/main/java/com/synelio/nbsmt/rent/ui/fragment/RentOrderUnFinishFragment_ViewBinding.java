/*
 * Fills eighteen view fields of RentOrderUnFinishFragment from its inflated layout and routes taps
 * on four of those views (the destination image, the pay button, the unfinished row and the
 * return-delay button) to the fragment's single onClick. The constructor must run on an already
 * inflated view tree, since every lookup is required. unbind then clears the fields and listeners
 * and may run only once.
 */
package com.synelio.nbsmt.rent.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class RentOrderUnFinishFragment_ViewBinding implements Unbinder {
  private RentOrderUnFinishFragment target;

  /**
   * Each of these four fields keeps one click target's view so unbind can detach its listener. The
   * fragment's own fields are cleared separately.
   */
  private View viewIvRentDestination;

  private View viewPayBtn;

  private View viewAlUnfinish;

  private View viewBtReturnDelay;

  public RentOrderUnFinishFragment_ViewBinding(final RentOrderUnFinishFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the inflated layout. The quoted field
    // name is used in that error message.
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTimeTv'", TextView.class);
    target.startStationTv = Utils.findRequiredViewAsType(source, R.id.tv_rent_area, "field 'startStationTv'", TextView.class);
    // Lookup and cast are split here so the same view can be stored in the field and also given a
    // listener. castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_rent_destination, "field 'destinationImg' and method 'onClick'");
    target.destinationImg = Utils.castView(view, R.id.iv_rent_destination, "field 'destinationImg'", ImageView.class);
    viewIvRentDestination = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // dispatched. This keeps double taps from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, which is why unbind must remove it
        // from the view.
        target.onClick(p0);
      }
    });
    target.usingTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_using_time, "field 'usingTimeTv'", TextView.class);
    // The id payBtn is bound to the field givebackBtn. Searching the layout or the fragment for
    // only one of the two names misses the link.
    view = Utils.findRequiredView(source, R.id.payBtn, "field 'givebackBtn' and method 'onClick'");
    target.givebackBtn = Utils.castView(view, R.id.payBtn, "field 'givebackBtn'", Button.class);
    viewPayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.amterTv = Utils.findRequiredViewAsType(source, R.id.amterTv, "field 'amterTv'", TextView.class);
    target.amtLay = Utils.findRequiredViewAsType(source, R.id.amtLay, "field 'amtLay'", AutoLinearLayout.class);
    target.renticonImg = Utils.findRequiredViewAsType(source, R.id.renticonImg, "field 'renticonImg'", ImageView.class);
    target.wholeLay = Utils.findRequiredViewAsType(source, R.id.wholeLay, "field 'wholeLay'", AutoLinearLayout.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.revertTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_revert_time, "field 'revertTimeTv'", TextView.class);
    target.revertStationTv = Utils.findRequiredViewAsType(source, R.id.tv_revert_area, "field 'revertStationTv'", TextView.class);
    target.rentDesitinationLay = Utils.findRequiredViewAsType(source, R.id.al_rent_desitination, "field 'rentDesitinationLay'", AutoRelativeLayout.class);
    target.tvTradeId = Utils.findRequiredViewAsType(source, R.id.tv_tradeId, "field 'tvTradeId'", TextView.class);
    target.tvBikeId = Utils.findRequiredViewAsType(source, R.id.tv_bikeId, "field 'tvBikeId'", TextView.class);
    // al_unfinish is both a field and a click target, like the image and the pay button above. A
    // new click target needs the same three steps: find, cast, and store the view for unbind.
    view = Utils.findRequiredView(source, R.id.al_unfinish, "field 'alUnfinish' and method 'onClick'");
    target.alUnfinish = Utils.castView(view, R.id.al_unfinish, "field 'alUnfinish'", AutoLinearLayout.class);
    viewAlUnfinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_return_delay, "field 'bt_return_delay' and method 'onClick'");
    target.bt_return_delay = Utils.castView(view, R.id.bt_return_delay, "field 'bt_return_delay'", Button.class);
    viewBtReturnDelay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_offlinerent is the last required lookup. If it is missing, the constructor throws after
    // the four listeners above are already set.
    target.tv_offlinerent = Utils.findRequiredViewAsType(source, R.id.tv_offlinerent, "field 'tv_offlinerent'", TextView.class);
  }

  @Override
  public void unbind() {
    RentOrderUnFinishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat call hit the check above instead of nulling fields
    // twice.
    this.target = null;

    target.startTimeTv = null;
    target.startStationTv = null;
    target.destinationImg = null;
    target.usingTimeTv = null;
    target.givebackBtn = null;
    target.amterTv = null;
    target.amtLay = null;
    target.renticonImg = null;
    target.wholeLay = null;
    target.dateTv = null;
    target.revertTimeTv = null;
    target.revertStationTv = null;
    target.rentDesitinationLay = null;
    target.tvTradeId = null;
    target.tvBikeId = null;
    target.alUnfinish = null;
    target.bt_return_delay = null;
    target.tv_offlinerent = null;

    // Setting each listener to null drops the fragment reference that the view held through the
    // anonymous listener.
    viewIvRentDestination.setOnClickListener(null);
    viewIvRentDestination = null;
    viewPayBtn.setOnClickListener(null);
    viewPayBtn = null;
    viewAlUnfinish.setOnClickListener(null);
    viewAlUnfinish = null;
    viewBtReturnDelay.setOnClickListener(null);
    viewBtReturnDelay = null;
  }
}
