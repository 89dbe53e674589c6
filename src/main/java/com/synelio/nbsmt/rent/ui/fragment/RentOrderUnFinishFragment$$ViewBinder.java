package com.synelio.nbsmt.rent.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;

public class RentOrderUnFinishFragment$$ViewBinder<T extends com.synelio.nbsmt.rent.ui.fragment.RentOrderUnFinishFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the inflated layout. The quoted field
    // name is used in that error message.
    view = finder.findRequiredView(source, R.id.startTime, "field 'startTimeTv'");
    target.startTimeTv = finder.castView(view, R.id.startTime, "field 'startTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_rent_area, "field 'startStationTv'");
    target.startStationTv = finder.castView(view, R.id.tv_rent_area, "field 'startStationTv'");
    view = finder.findRequiredView(source, R.id.iv_rent_destination, "field 'destinationImg' and method 'onClick'");
    target.destinationImg = finder.castView(view, R.id.iv_rent_destination, "field 'destinationImg'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // dispatched. This keeps double taps from sending two requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_using_time, "field 'usingTimeTv'");
    target.usingTimeTv = finder.castView(view, R.id.tv_using_time, "field 'usingTimeTv'");
    view = finder.findRequiredView(source, R.id.payBtn, "field 'givebackBtn' and method 'onClick'");
    target.givebackBtn = finder.castView(view, R.id.payBtn, "field 'givebackBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.amterTv, "field 'amterTv'");
    target.amterTv = finder.castView(view, R.id.amterTv, "field 'amterTv'");
    view = finder.findRequiredView(source, R.id.amtLay, "field 'amtLay'");
    target.amtLay = finder.castView(view, R.id.amtLay, "field 'amtLay'");
    view = finder.findRequiredView(source, R.id.renticonImg, "field 'renticonImg'");
    target.renticonImg = finder.castView(view, R.id.renticonImg, "field 'renticonImg'");
    view = finder.findRequiredView(source, R.id.wholeLay, "field 'wholeLay'");
    target.wholeLay = finder.castView(view, R.id.wholeLay, "field 'wholeLay'");
    view = finder.findRequiredView(source, R.id.dateTv, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.dateTv, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.tv_revert_time, "field 'revertTimeTv'");
    target.revertTimeTv = finder.castView(view, R.id.tv_revert_time, "field 'revertTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_revert_area, "field 'revertStationTv'");
    target.revertStationTv = finder.castView(view, R.id.tv_revert_area, "field 'revertStationTv'");
    view = finder.findRequiredView(source, R.id.al_rent_desitination, "field 'rentDesitinationLay'");
    target.rentDesitinationLay = finder.castView(view, R.id.al_rent_desitination, "field 'rentDesitinationLay'");
    view = finder.findRequiredView(source, R.id.tv_tradeId, "field 'tvTradeId'");
    target.tvTradeId = finder.castView(view, R.id.tv_tradeId, "field 'tvTradeId'");
    view = finder.findRequiredView(source, R.id.tv_bikeId, "field 'tvBikeId'");
    target.tvBikeId = finder.castView(view, R.id.tv_bikeId, "field 'tvBikeId'");
    view = finder.findRequiredView(source, R.id.al_unfinish, "field 'alUnfinish' and method 'onClick'");
    target.alUnfinish = finder.castView(view, R.id.al_unfinish, "field 'alUnfinish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_return_delay, "field 'bt_return_delay' and method 'onClick'");
    target.bt_return_delay = finder.castView(view, R.id.bt_return_delay, "field 'bt_return_delay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_offlinerent, "field 'tv_offlinerent'");
    target.tv_offlinerent = finder.castView(view, R.id.tv_offlinerent, "field 'tv_offlinerent'");
  }

  /**
   * Only clears the fields. The click listeners remain on the views, which are released with the
   * view hierarchy.
   */
  @Override public void unbind(T target) {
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
  }
}
