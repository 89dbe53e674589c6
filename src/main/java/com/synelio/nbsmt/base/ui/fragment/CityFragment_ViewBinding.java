/*
 * Connects CityFragment to its layout. The constructor looks up each required view by id, stores
 * it in the fragment's fields and sends taps on the title to the fragment's onClick. Unbind
 * reverses this and may run only once per binding.
 */
package com.synelio.nbsmt.base.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds six views to CityFragment. Every lookup is required, so a layout missing any of these ids
 * fails to bind.
 */
public class CityFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a second unbind finds null and throws.
   */
  private CityFragment target;

  private View appCityTitleTextviewClickView;

  public CityFragment_ViewBinding(final CityFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error raised when the id is missing or, in castView,
    // when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.app_city_title_textview, "field 'titleView' and method 'onClick'");
    target.titleView = Utils.castView(view, R.id.app_city_title_textview, "field 'titleView'", TextView.class);
    appCityTitleTextviewClickView = view;
    // The debouncing listener filters rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.city_column_parent, "field 'parent'", LinearLayout.class);
    target.weatherIcon = Utils.findRequiredViewAsType(source, R.id.weather_icon, "field 'weatherIcon'", ImageView.class);
    target.weatherText = Utils.findRequiredViewAsType(source, R.id.weather_text, "field 'weatherText'", TextView.class);
    target.temperature = Utils.findRequiredViewAsType(source, R.id.weather_temp, "field 'temperature'", TextView.class);
    target.weatherPm25 = Utils.findRequiredViewAsType(source, R.id.weather_pm25, "field 'weatherPm25'", TextView.class);
  }

  @Override
  public void unbind() {
    CityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.parent = null;
    target.weatherIcon = null;
    target.weatherText = null;
    target.temperature = null;
    target.weatherPm25 = null;

    // Dropping the listener releases the anonymous class's hold on the fragment through the
    // captured target.
    appCityTitleTextviewClickView.setOnClickListener(null);
    appCityTitleTextviewClickView = null;
  }
}
