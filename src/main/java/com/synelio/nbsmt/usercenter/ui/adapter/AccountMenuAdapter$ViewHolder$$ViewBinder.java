package com.synelio.nbsmt.usercenter.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synelio.nbsmt.R;

public class AccountMenuAdapter$ViewHolder$$ViewBinder<T extends AccountMenuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This throws if the layout lacks this id; the view is then cast to TextView.
    view = finder.findRequiredView(source, R.id.account_manage_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.account_manage_title, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    // Drops the view reference so the holder does not keep it.
    target.titleView = null;
  }
}
