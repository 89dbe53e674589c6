package com.synelio.nbsmt.rent.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;

/**
 * findRequiredView fails at bind time when an id is absent from the inflated layout, rather than
 * leaving a null field.
 */
public class RentDesFragment$$ViewBinder<T extends RentDesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.tv_title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.rent_des_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.rent_des_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_right_title_text, "field 'rightTitleView'");
    target.rightTitleView = finder.castView(view, R.id.tv_right_title_text, "field 'rightTitleView'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The debouncing listener drops repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The back listener stays attached to its view.
    target.titleText = null;
    target.listView = null;
    target.rightTitleView = null;
  }
}
