package com.synelio.nbsmt.rent.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.synelio.nbsmt.R;

public class RentOrderFinishedFragment$$ViewBinder<T extends RentOrderFinishedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks rentRecordLv. unbind nulls the field again.
    view = finder.findRequiredView(source, R.id.rentRecordLv, "field 'rentRecordLv'");
    target.rentRecordLv = finder.castView(view, R.id.rentRecordLv, "field 'rentRecordLv'");
  }

  @Override public void unbind(T target) {
    target.rentRecordLv = null;
  }
}
