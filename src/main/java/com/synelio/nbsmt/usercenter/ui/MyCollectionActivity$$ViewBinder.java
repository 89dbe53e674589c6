package com.synelio.nbsmt.usercenter.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullRefreshListViewEx;
import com.synelio.nbsmt.R;

public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_textview, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.app_title_textview, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.app_right_textview, "field 'rightText' and method 'onClick'");
    target.rightText = finder.castView(view, R.id.app_right_textview, "field 'rightText'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.all_collection_btn, "field 'allBtn' and method 'onClick'");
    target.allBtn = finder.castView(view, R.id.all_collection_btn, "field 'allBtn'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bicycle_collection_btn, "field 'bicyclebtn' and method 'onClick'");
    target.bicyclebtn = finder.castView(view, R.id.bicycle_collection_btn, "field 'bicyclebtn'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.card_collection_btn, "field 'cardbtn' and method 'onClick'");
    target.cardbtn = finder.castView(view, R.id.card_collection_btn, "field 'cardbtn'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mycollection_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.mycollection_listview, "field 'listView'");
    // This view has a click handler but no field.
    view = finder.findRequiredView(source, R.id.app_left_textview, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views. MyCollectionActivity calls
   * this from onDestroy.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.rightText = null;
    target.allBtn = null;
    target.bicyclebtn = null;
    target.cardbtn = null;
    target.listView = null;
  }
}
