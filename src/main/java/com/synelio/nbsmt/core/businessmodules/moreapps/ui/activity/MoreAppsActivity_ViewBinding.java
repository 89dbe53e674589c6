/*
 * Binds a MoreAppsActivity's view fields and click handling to a view tree, and later undoes that
 * binding. The one-argument constructor uses the activity window's decor view as the source. The
 * two-argument constructor looks up each required view by id, assigns six fields on the target,
 * and sends clicks on four views to target.onClick through debouncing listeners. Those four
 * clickable views are also kept here so that unbind can detach their listeners. unbind may run
 * only once, because it clears target and a second call finds it null.
 */
package com.synelio.nbsmt.core.businessmodules.moreapps.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class MoreAppsActivity_ViewBinding implements Unbinder {
  private MoreAppsActivity target;

  private View searchTypeSearchAreaView;
  private View editTypeHeadConfirmButtonView;
  private View editTypeHeadCancelButtonView;
  private View pageBackView;

  public MoreAppsActivity_ViewBinding(MoreAppsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreAppsActivity_ViewBinding(final MoreAppsActivity target, View source) {
    this.target = target;

    View view;
    target.allAppsContainer = Utils.findRequiredViewAsType(source, R.id.allAppsContainer, "field 'allAppsContainer'", LinearLayout.class);
    target.searchTypeHeadArea = Utils.findRequiredViewAsType(source, R.id.searchTypeHeadArea, "field 'searchTypeHeadArea'", LinearLayout.class);
    // searchTypeSearchArea is both a field and a click source, so it is found once as a plain View
    // and then cast, which keeps the same reference for unbinding.
    view = Utils.findRequiredView(source, R.id.searchTypeSearchArea, "field 'searchTypeSearchArea' and method 'onClick'");
    target.searchTypeSearchArea = Utils.castView(view, R.id.searchTypeSearchArea, "field 'searchTypeSearchArea'", TextView.class);
    searchTypeSearchAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.editTypeHeadArea = Utils.findRequiredViewAsType(source, R.id.editTypeHeadArea, "field 'editTypeHeadArea'", RelativeLayout.class);
    target.myAppInfoArea = Utils.findRequiredViewAsType(source, R.id.myAppInfoArea, "field 'myAppInfoArea'", LinearLayout.class);
    target.mySelectedAppRecyclerView = Utils.findRequiredViewAsType(source, R.id.mySelectedAppRecyclerView, "field 'mySelectedAppRecyclerView'", RecyclerView.class);
    // The confirm, cancel and back views get no field on the activity, so the references kept in
    // this class are the only handles used to detach their listeners.
    view = Utils.findRequiredView(source, R.id.editTypeHeadConfirmButton, "method 'onClick'");
    editTypeHeadConfirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.editTypeHeadCancelButton, "method 'onClick'");
    editTypeHeadCancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pageBack, "method 'onClick'");
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MoreAppsActivity target = this.target;
    // A null target marks bindings that were already cleared, so a repeated unbind fails here
    // before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allAppsContainer = null;
    target.searchTypeHeadArea = null;
    target.searchTypeSearchArea = null;
    target.editTypeHeadArea = null;
    target.myAppInfoArea = null;
    target.mySelectedAppRecyclerView = null;

    // Removing the listeners stops these views from calling onClick on an activity whose fields
    // have just been nulled.
    searchTypeSearchAreaView.setOnClickListener(null);
    searchTypeSearchAreaView = null;
    editTypeHeadConfirmButtonView.setOnClickListener(null);
    editTypeHeadConfirmButtonView = null;
    editTypeHeadCancelButtonView.setOnClickListener(null);
    editTypeHeadCancelButtonView = null;
    pageBackView.setOnClickListener(null);
    pageBackView = null;
  }
}
