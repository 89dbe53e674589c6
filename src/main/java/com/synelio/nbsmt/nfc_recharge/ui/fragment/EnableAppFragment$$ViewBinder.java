package com.synelio.nbsmt.nfc_recharge.ui.fragment;

import android.view.View;
import android.widget.GridLayout;

import butterknife.ButterKnife;

import com.synelio.nbsmt.R;

public class EnableAppFragment$$ViewBinder<T extends EnableAppFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the layout lacks this id; the text names the field in that error.
    view = finder.findRequiredView(source, R.id.gl_app_container, "field 'glAppContainer'");
    target.glAppContainer = finder.castView(view, R.id.gl_app_container, "field 'glAppContainer'");
  }

  @Override public void unbind(T target) {
    // Drops the grid reference on unbind.
    target.glAppContainer = null;
  }
}
