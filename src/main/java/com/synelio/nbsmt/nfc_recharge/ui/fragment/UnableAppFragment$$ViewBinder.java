package com.synelio.nbsmt.nfc_recharge.ui.fragment;

import android.view.View;
import android.widget.GridLayout;

import butterknife.ButterKnife;

import com.synelio.nbsmt.R;

/**
 * Binds the app grid. bind throws if gl_app_container is missing, and unbind clears the field.
 */
public class UnableAppFragment$$ViewBinder<T extends UnableAppFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gl_app_container, "field 'glAppContainer'");
    target.glAppContainer = finder.castView(view, R.id.gl_app_container, "field 'glAppContainer'");
  }

  @Override
  public void unbind(T target) {
    target.glAppContainer = null;
  }
}
