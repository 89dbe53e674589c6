/*
 * Stores MainActivity's views in its fields. The four tab layouts (home, city, community, my) are
 * stored and also send clicks to onClick. The tabs' icons and labels and the four background views
 * are stored with no clicks. The root view only gets the click. Every click reaches the same
 * onClick, which must tell the views apart by the one passed in. unbind clears all fields and
 * listeners and may run only once.
 */
package com.synelio.nbsmt.base.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoFrameLayout;

/**
 * Binds the views of MainActivity's layout to its fields and routes its clicks to onClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View homeLayClickView;
  private View cityLayClickView;
  private View communityLayClickView;
  private View myLayClickView;
  private View rootviewClickView;

  public MainActivity_ViewBinding(MainActivity target) {
    // With only the activity given, views are searched in its window's decor view, so
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is not in the layout, and the quoted text names the
    // field or method in that error.
    view = Utils.findRequiredView(source, R.id.homeLay, "field 'homeLay' and method 'onClick'");
    // castView checks that the found view is a LinearLayout, so a layout that swaps in another
    // view type fails here at binding time.
    target.homeLay = Utils.castView(view, R.id.homeLay, "field 'homeLay'", LinearLayout.class);
    // The view is kept so that unbind can remove its listener.
    homeLayClickView = view;
    // ButterKnife's debouncing listener passes one click and drops any that come before it has
    // been handled, so a quick double tap on a tab reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cityLay, "field 'cityLay' and method 'onClick'");
    target.cityLay = Utils.castView(view, R.id.cityLay, "field 'cityLay'", LinearLayout.class);
    cityLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.communityLay, "field 'communityLay' and method 'onClick'");
    target.communityLay = Utils.castView(view, R.id.communityLay, "field 'communityLay'", LinearLayout.class);
    communityLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.myLay, "field 'myLay' and method 'onClick'");
    target.myLay = Utils.castView(view, R.id.myLay, "field 'myLay'", LinearLayout.class);
    myLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These views take part in no click, so each is only looked up and cast to its type.
    target.homeImg = Utils.findRequiredViewAsType(source, R.id.homeImg, "field 'homeImg'", ImageView.class);
    target.homeTxt = Utils.findRequiredViewAsType(source, R.id.homeTxt, "field 'homeTxt'", TextView.class);
    target.cityImg = Utils.findRequiredViewAsType(source, R.id.cityImg, "field 'cityImg'", ImageView.class);
    target.cityTxt = Utils.findRequiredViewAsType(source, R.id.cityTxt, "field 'cityTxt'", TextView.class);
    target.communityImg = Utils.findRequiredViewAsType(source, R.id.communitImg, "field 'communityImg'", ImageView.class);
    target.communityTxt = Utils.findRequiredViewAsType(source, R.id.communitTxt, "field 'communityTxt'", TextView.class);
    target.myImg = Utils.findRequiredViewAsType(source, R.id.myImg, "field 'myImg'", ImageView.class);
    target.myTxt = Utils.findRequiredViewAsType(source, R.id.myTxt, "field 'myTxt'", TextView.class);
    target.mainbg1 = Utils.findRequiredViewAsType(source, R.id.main_bg1, "field 'mainbg1'", AutoFrameLayout.class);
    target.mainBgImg1 = Utils.findRequiredViewAsType(source, R.id.main_bg_img1, "field 'mainBgImg1'", ImageView.class);
    target.mainBgImg2 = Utils.findRequiredViewAsType(source, R.id.main_bg_img2, "field 'mainBgImg2'", ImageView.class);
    target.mainBgImg3 = Utils.findRequiredViewAsType(source, R.id.main_bg_img3, "field 'mainBgImg3'", ImageView.class);
    target.mainBgImg4 = Utils.findRequiredViewAsType(source, R.id.main_bg_img4, "field 'mainBgImg4'", ImageView.class);
    // The root view gets a click listener but no field. Its clicks go to the same onClick, so
    // onClick must also handle the root view as the clicked view.
    view = Utils.findRequiredView(source, R.id.rootview, "method 'onClick'");
    rootviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second call finds null
    // and throws.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its views once unbound.
    target.homeLay = null;
    target.cityLay = null;
    target.communityLay = null;
    target.myLay = null;
    target.homeImg = null;
    target.homeTxt = null;
    target.cityImg = null;
    target.cityTxt = null;
    target.communityImg = null;
    target.communityTxt = null;
    target.myImg = null;
    target.myTxt = null;
    target.mainbg1 = null;
    target.mainBgImg1 = null;
    target.mainBgImg2 = null;
    target.mainBgImg3 = null;
    target.mainBgImg4 = null;

    // Each listener holds the activity, so it is removed from its view before the view reference
    // is released.
    homeLayClickView.setOnClickListener(null);
    homeLayClickView = null;
    cityLayClickView.setOnClickListener(null);
    cityLayClickView = null;
    communityLayClickView.setOnClickListener(null);
    communityLayClickView = null;
    myLayClickView.setOnClickListener(null);
    myLayClickView = null;
    rootviewClickView.setOnClickListener(null);
    rootviewClickView = null;
  }
}
