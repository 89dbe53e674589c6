package com.synelio.nbsmt.rent.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;

/**
 * Binds the nine views of BikeMainActivity and routes clicks on the three tab layouts to its
 * single onClick.
 */
public class BikeMainActivity$$ViewBinder<T extends BikeMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id, so renaming a view in the layout without
    // updating this binder breaks startup.
    view = finder.findRequiredView(source, R.id.bikeLay, "field 'bikeLay' and method 'onClick'");
    target.bikeLay = finder.castView(view, R.id.bikeLay, "field 'bikeLay'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not run two fragment transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.managerLay, "field 'managerLay' and method 'onClick'");
    target.managerLay = finder.castView(view, R.id.managerLay, "field 'managerLay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.desLay, "field 'desLay' and method 'onClick'");
    target.desLay = finder.castView(view, R.id.desLay, "field 'desLay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bikeImg, "field 'bikeImg'");
    target.bikeImg = finder.castView(view, R.id.bikeImg, "field 'bikeImg'");
    view = finder.findRequiredView(source, R.id.bikeTxt, "field 'bikeTxt'");
    target.bikeTxt = finder.castView(view, R.id.bikeTxt, "field 'bikeTxt'");
    view = finder.findRequiredView(source, R.id.managerImg, "field 'managerImg'");
    target.managerImg = finder.castView(view, R.id.managerImg, "field 'managerImg'");
    view = finder.findRequiredView(source, R.id.managerTxt, "field 'managerTxt'");
    target.managerTxt = finder.castView(view, R.id.managerTxt, "field 'managerTxt'");
    view = finder.findRequiredView(source, R.id.desImg, "field 'desImg'");
    target.desImg = finder.castView(view, R.id.desImg, "field 'desImg'");
    view = finder.findRequiredView(source, R.id.desTxt, "field 'desTxt'");
    target.desTxt = finder.castView(view, R.id.desTxt, "field 'desTxt'");
  }

  /**
   * Nulls every bound view. The activity's null checks in setTabSelected and resetTabs cover calls
   * made after this.
   */
  @Override public void unbind(T target) {
    target.bikeLay = null;
    target.managerLay = null;
    target.desLay = null;
    target.bikeImg = null;
    target.bikeTxt = null;
    target.managerImg = null;
    target.managerTxt = null;
    target.desImg = null;
    target.desTxt = null;
  }
}
