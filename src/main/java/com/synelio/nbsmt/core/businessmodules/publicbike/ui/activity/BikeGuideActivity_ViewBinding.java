/*
 * Binds the title and map views into BikeGuideActivity and routes clicks on the start-navigation
 * view to its onClick, with a debouncing listener that absorbs rapid repeat taps.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.synelio.nbsmt.R;

public class BikeGuideActivity_ViewBinding implements Unbinder {
  private BikeGuideActivity target;

  /**
   * Held so unbind can detach the click listener.
   */
  private View view2131231952;

  public BikeGuideActivity_ViewBinding(BikeGuideActivity target) {
    // Uses the window's decor view as the root for looking up views.
    this(target, target.getWindow().getDecorView());
  }

  public BikeGuideActivity_ViewBinding(final BikeGuideActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id or the view has another type.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_startnavigation, "method 'onClick'");
    view2131231952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BikeGuideActivity target = this.target;
    // A second unbind fails fast rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.mMapView = null;

    // Removing the listener stops later clicks from calling a released activity.
    view2131231952.setOnClickListener(null);
    view2131231952 = null;
  }
}
