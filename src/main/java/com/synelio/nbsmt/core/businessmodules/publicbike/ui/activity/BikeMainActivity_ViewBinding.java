/*
 * Binds BikeMainActivity's views and click handlers. The constructor looks up each required view
 * by id, stores the title, right button, map, search box and list into the activity's fields, and
 * sends clicks on three views to the activity's onClick through debounced listeners. unbind clears
 * those fields and detaches the listeners, and it may be called only once.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.synelio.nbsmt.R;

public class BikeMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private BikeMainActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131231467;

  private View view2131231361;

  private View view2131231183;

  public BikeMainActivity_ViewBinding(BikeMainActivity target) {
    // Binds against the activity's decor view, so every required id must be found in its window.
    this(target, target.getWindow().getDecorView());
  }

  public BikeMainActivity_ViewBinding(final BikeMainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing, and the message names the field it was for.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pageRightTextButton1, "field 'pageRightTextButton1' and method 'onClick'");
    target.pageRightTextButton1 = Utils.castView(view, R.id.pageRightTextButton1, "field 'pageRightTextButton1'", TextView.class);
    view2131231467 = view;
    // The debounced listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.idnumEdt, "field 'edt_search'", EditText.class);
    target.lv_bikelist = Utils.findRequiredViewAsType(source, R.id.bikelist, "field 'lv_bikelist'", ListView.class);
    // manual_locate_ib and ib_collection are bound only for clicks and get no field.
    view = Utils.findRequiredView(source, R.id.manual_locate_ib, "method 'onClick'");
    view2131231361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_collection, "method 'onClick'");
    view2131231183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BikeMainActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.pageRightTextButton1 = null;
    target.mMapView = null;
    target.edt_search = null;
    target.lv_bikelist = null;

    // Detaching the listeners keeps the views from calling back into the activity after unbinding.
    view2131231467.setOnClickListener(null);
    view2131231467 = null;
    view2131231361.setOnClickListener(null);
    view2131231361 = null;
    view2131231183.setOnClickListener(null);
    view2131231183 = null;
  }
}
