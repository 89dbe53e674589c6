package com.synelio.nbsmt.base.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;

/**
 * Binds six views to CityFragment. Every lookup is required, so a layout missing any of these ids
 * fails to bind.
 */
public class CityFragment$$ViewBinder<T extends CityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title view is both a field and the onClick target. Its listener debounces repeated taps.
    view = finder.findRequiredView(source, R.id.app_city_title_textview, "field 'titleView' and method 'onClick'");
    target.titleView = finder.castView(view, R.id.app_city_title_textview, "field 'titleView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.city_column_parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.city_column_parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.weather_icon, "field 'weatherIcon'");
    target.weatherIcon = finder.castView(view, R.id.weather_icon, "field 'weatherIcon'");
    view = finder.findRequiredView(source, R.id.weather_text, "field 'weatherText'");
    target.weatherText = finder.castView(view, R.id.weather_text, "field 'weatherText'");
    view = finder.findRequiredView(source, R.id.weather_temp, "field 'temperature'");
    target.temperature = finder.castView(view, R.id.weather_temp, "field 'temperature'");
    view = finder.findRequiredView(source, R.id.weather_pm25, "field 'weatherPm25'");
    target.weatherPm25 = finder.castView(view, R.id.weather_pm25, "field 'weatherPm25'");
  }

  /**
   * Nulls every bound field. The title view's click listener stays attached.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.parent = null;
    target.weatherIcon = null;
    target.weatherText = null;
    target.temperature = null;
    target.weatherPm25 = null;
  }
}
