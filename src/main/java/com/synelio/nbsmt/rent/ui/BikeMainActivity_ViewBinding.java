/*
 * Binds the views of BikeMainActivity's layout into the activity's fields and sends clicks on
 * three layouts to its onClick. The constructor looks up every view once under a root view and
 * throws at once if a view is missing or has the wrong type. It also keeps its own reference to
 * each clickable view. unbind clears the activity's fields and those three listeners, and may run
 * only once per binding.
 */
package com.synelio.nbsmt.rent.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class BikeMainActivity_ViewBinding implements Unbinder {
  private BikeMainActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still detach the listener after it has
   * set target.bikeLay to null.
   */
  private View viewBikeLay;

  private View viewManagerLay;

  private View viewDesLay;

  /**
   * With no root given, the lookup searches the window's decor view, so the views are found only
   * if the activity's content view is already set.
   */
  public BikeMainActivity_ViewBinding(BikeMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BikeMainActivity_ViewBinding(final BikeMainActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method; Butter Knife puts it in the exception
    // it throws when bikeLay is missing from the layout.
    view = Utils.findRequiredView(source, R.id.bikeLay, "field 'bikeLay' and method 'onClick'");
    target.bikeLay = Utils.castView(view, R.id.bikeLay, "field 'bikeLay'", LinearLayout.class);
    viewBikeLay = view;
    // All three layouts call the same onClick, which has to tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.managerLay, "field 'managerLay' and method 'onClick'");
    target.managerLay = Utils.castView(view, R.id.managerLay, "field 'managerLay'", LinearLayout.class);
    viewManagerLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.desLay, "field 'desLay' and method 'onClick'");
    target.desLay = Utils.castView(view, R.id.desLay, "field 'desLay'", LinearLayout.class);
    viewDesLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These six views only get fields and no listeners; each lookup also checks the view's type.
    target.bikeImg = Utils.findRequiredViewAsType(source, R.id.bikeImg, "field 'bikeImg'", ImageView.class);
    target.bikeTxt = Utils.findRequiredViewAsType(source, R.id.bikeTxt, "field 'bikeTxt'", TextView.class);
    target.managerImg = Utils.findRequiredViewAsType(source, R.id.managerImg, "field 'managerImg'", ImageView.class);
    target.managerTxt = Utils.findRequiredViewAsType(source, R.id.managerTxt, "field 'managerTxt'", TextView.class);
    target.desImg = Utils.findRequiredViewAsType(source, R.id.desImg, "field 'desImg'", ImageView.class);
    target.desTxt = Utils.findRequiredViewAsType(source, R.id.desTxt, "field 'desTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    BikeMainActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the target reference is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bikeLay = null;
    target.managerLay = null;
    target.desLay = null;
    target.bikeImg = null;
    target.bikeTxt = null;
    target.managerImg = null;
    target.managerTxt = null;
    target.desImg = null;
    target.desTxt = null;

    // The kept view references are used here because the activity's fields were set to null just
    // above.
    viewBikeLay.setOnClickListener(null);
    viewBikeLay = null;
    viewManagerLay.setOnClickListener(null);
    viewManagerLay = null;
    viewDesLay.setOnClickListener(null);
    viewDesLay = null;
  }
}
