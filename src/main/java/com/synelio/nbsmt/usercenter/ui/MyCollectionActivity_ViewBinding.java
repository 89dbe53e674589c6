/*
 * Binds MyCollectionActivity's title, right-hand text, three filter buttons and list to its
 * fields. Five views, the left title text among them, send clicks to the activity's onClick(View).
 * All lookups happen in the constructor. The quoted description in each call names the field or
 * method in the exception thrown when an id is missing or has the wrong type. unbind nulls the six
 * fields, detaches the five listeners and may run only once.
 */
package com.synelio.nbsmt.usercenter.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.handmark.pulltorefresh.library.PullRefreshListViewEx;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind finds it null and throws.
   */
  private MyCollectionActivity target;

  /**
   * Kept only so unbind can remove each listener. The app_left_textview view exists nowhere else
   * on the target.
   */
  private View appRightTextviewClickView;
  private View allCollectionBtnClickView;
  private View bicycleCollectionBtnClickView;
  private View cardCollectionBtnClickView;
  private View appLeftTextviewClickView;

  /**
   * Searches from the decor view, so setContentView must have run first or every lookup throws.
   */
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.app_title_textview, "field 'titleText'", TextView.class);
    // app_right_textview is found once and then used both as the rightText field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.app_right_textview, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.app_right_textview, "field 'rightText'", TextView.class);
    appRightTextviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three filter buttons all call the same onClick. Which filter applies depends on how the
    // activity reads the clicked view's id.
    view = Utils.findRequiredView(source, R.id.all_collection_btn, "field 'allBtn' and method 'onClick'");
    target.allBtn = Utils.castView(view, R.id.all_collection_btn, "field 'allBtn'", TextView.class);
    allCollectionBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bicycle_collection_btn, "field 'bicyclebtn' and method 'onClick'");
    target.bicyclebtn = Utils.castView(view, R.id.bicycle_collection_btn, "field 'bicyclebtn'", TextView.class);
    bicycleCollectionBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_collection_btn, "field 'cardbtn' and method 'onClick'");
    target.cardbtn = Utils.castView(view, R.id.card_collection_btn, "field 'cardbtn'", TextView.class);
    cardCollectionBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout's mycollection_listview must be a PullRefreshListViewEx, or the cast inside
    // findRequiredViewAsType throws.
    target.listView = Utils.findRequiredViewAsType(source, R.id.mycollection_listview, "field 'listView'", PullRefreshListViewEx.class);
    // This view has a click handler but no field.
    view = Utils.findRequiredView(source, R.id.app_left_textview, "method 'onClick'");
    appLeftTextviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fields and removes the click listeners. MyCollectionActivity calls this from
   * onDestroy.
   */
  @Override
  public void unbind() {
    // The local copy allows the field to be cleared before the nulling below, so a repeat call
    // throws instead of running again.
    MyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightText = null;
    target.allBtn = null;
    target.bicyclebtn = null;
    target.cardbtn = null;
    target.listView = null;

    // Removing the listeners drops each anonymous listener's captured reference to the activity.
    appRightTextviewClickView.setOnClickListener(null);
    appRightTextviewClickView = null;
    allCollectionBtnClickView.setOnClickListener(null);
    allCollectionBtnClickView = null;
    bicycleCollectionBtnClickView.setOnClickListener(null);
    bicycleCollectionBtnClickView = null;
    cardCollectionBtnClickView.setOnClickListener(null);
    cardCollectionBtnClickView = null;
    appLeftTextviewClickView.setOnClickListener(null);
    appLeftTextviewClickView = null;
  }
}
