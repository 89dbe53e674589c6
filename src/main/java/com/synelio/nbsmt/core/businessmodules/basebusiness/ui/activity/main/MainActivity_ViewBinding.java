/*
 * Binds the views of MainActivity's layout onto the activity's fields and routes taps on five
 * containers to the activity's single onClick method. Construction finds each view by id inside
 * the source view, checks its type where the activity field expects one, and keeps the five
 * clickable views in this object's own fields. unbind later reads those fields to detach the
 * listeners. It also clears every field it set on the activity. unbind may run only once, because
 * it clears target first and a second call then throws IllegalStateException.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private MainActivity target;

  /**
   * Clickable views are kept here rather than read back from the activity because rl_main_center
   * has no activity field, and unbind needs every one to remove its listener.
   */
  private View llMainMyView;
  private View llMainHomeView;
  private View llMainFindView;
  private View llMainCommunityView;
  private View rlMainCenterView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; any id not found makes findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // The description string is used only in the exception message when the id is missing from the
    // layout.
    llMainMyView = Utils.findRequiredView(source, R.id.ll_main_my, "field 'll_main_my' and method 'onClick'");
    // castView checks the view is a RelativeLayout, so changing the layout's view type without
    // changing the field type fails here at bind time.
    target.ll_main_my = Utils.castView(llMainMyView, R.id.ll_main_my, "field 'll_main_my'", RelativeLayout.class);

    // ButterKnife's debouncing listener shares one enabled flag across all its listeners and
    // re-enables it on the next main-thread post, so a burst of taps on any of these views reaches
    // onClick once.
    llMainMyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, so the activity must tell the views apart by
        // their ids.
        target.onClick(p0);
      }
    });

    target.img_main_my = Utils.findRequiredViewAsType(source, R.id.img_main_my, "field 'img_main_my'", ImageView.class);
    target.text_main_my = Utils.findRequiredViewAsType(source, R.id.text_main_my, "field 'text_main_my'", TextView.class);
    target.myMessagePoint = Utils.findRequiredViewAsType(source, R.id.myMessagePoint, "field 'myMessagePoint'", ImageView.class);

    llMainHomeView = Utils.findRequiredView(source, R.id.ll_main_home, "field 'll_main_home' and method 'onClick'");
    target.ll_main_home = Utils.castView(llMainHomeView, R.id.ll_main_home, "field 'll_main_home'", LinearLayout.class);
    llMainHomeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.img_main_home = Utils.findRequiredViewAsType(source, R.id.img_main_home, "field 'img_main_home'", ImageView.class);
    target.text_main_home = Utils.findRequiredViewAsType(source, R.id.text_main_home, "field 'text_main_home'", TextView.class);

    llMainFindView = Utils.findRequiredView(source, R.id.ll_main_find, "field 'll_main_find' and method 'onClick'");
    target.ll_main_find = Utils.castView(llMainFindView, R.id.ll_main_find, "field 'll_main_find'", RelativeLayout.class);

    llMainFindView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.img_main_find = Utils.findRequiredViewAsType(source, R.id.img_main_find, "field 'img_main_find'", ImageView.class);
    target.text_main_find = Utils.findRequiredViewAsType(source, R.id.text_main_find, "field 'text_main_find'", TextView.class);
    target.findNewsPoint = Utils.findRequiredViewAsType(source, R.id.findNewsPoint, "field 'findNewsPoint'", ImageView.class);

    llMainCommunityView = Utils.findRequiredView(source, R.id.ll_main_community, "field 'll_main_community' and method 'onClick'");
    target.ll_main_community = Utils.castView(llMainCommunityView, R.id.ll_main_community, "field 'll_main_community'", LinearLayout.class);

    llMainCommunityView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.img_main_community = Utils.findRequiredViewAsType(source, R.id.img_main_community, "field 'img_main_community'", ImageView.class);
    target.text_main_community = Utils.findRequiredViewAsType(source, R.id.text_main_community, "field 'text_main_community'", TextView.class);

    // This view gets a listener only and is never assigned to an activity field.
    rlMainCenterView = Utils.findRequiredView(source, R.id.rl_main_center, "method 'onClick'");

    rlMainCenterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the view tree be collected after unbind.
    target.ll_main_my = null;
    target.img_main_my = null;
    target.text_main_my = null;
    target.myMessagePoint = null;
    target.ll_main_home = null;
    target.img_main_home = null;
    target.text_main_home = null;
    target.ll_main_find = null;
    target.img_main_find = null;
    target.text_main_find = null;
    target.findNewsPoint = null;
    target.ll_main_community = null;
    target.img_main_community = null;
    target.text_main_community = null;

    // Each listener holds the activity, so removing it stops the views from keeping the activity
    // reachable.
    llMainMyView.setOnClickListener(null);
    llMainMyView = null;
    llMainHomeView.setOnClickListener(null);
    llMainHomeView = null;
    llMainFindView.setOnClickListener(null);
    llMainFindView = null;
    llMainCommunityView.setOnClickListener(null);
    llMainCommunityView = null;
    rlMainCenterView.setOnClickListener(null);
    rlMainCenterView = null;
  }
}
