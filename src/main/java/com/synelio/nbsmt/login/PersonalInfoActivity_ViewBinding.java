/*
 * Binds PersonalInfoActivity's portrait, text fields and title by resource id. Clicks on seven row
 * layouts and the left title view all go to the same onClick, which receives the clicked view. The
 * first and second rows are also kept as RelativeLayout fields; the other five are reachable only
 * through their listeners. Binding happens once, in the constructor. unbind reverses it exactly
 * once, nulling nine fields and detaching eight listeners.
 */
package com.synelio.nbsmt.login;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.utils.ImageViewPlus;

/**
 * Binds the activity's views and click handlers by resource id, and clears the field references
 * again on unbind.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and the null check in unbind relies on that.
   */
  private PersonalInfoActivity target;

  /**
   * One field per clickable view, kept only so unbind can take its listener off again.
   */
  private View personalLayout1ClickView;
  private View personalLayout2ClickView;
  private View personalLayout3ClickView;
  private View personalLayout4ClickView;
  private View personalLayout5ClickView;
  private View personalLayout6ClickView;
  private View personalLayout7ClickView;
  private View appLeftTextviewClickView;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if personal_head_portrait is absent or is not an ImageViewPlus. The quoted text is
    // only for that error message.
    target.headPortrait = Utils.findRequiredViewAsType(source, R.id.personal_head_portrait, "field 'headPortrait'", ImageViewPlus.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.personal_nickname, "field 'nickName'", TextView.class);
    target.generType = Utils.findRequiredViewAsType(source, R.id.personal_sex, "field 'generType'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.personal_phonenum, "field 'phoneNum'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.personal_email, "field 'email'", TextView.class);
    target.certification = Utils.findRequiredViewAsType(source, R.id.personal_id_certification, "field 'certification'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.app_title_textview, "field 'titleText'", TextView.class);
    // This view serves as both a field and a click source, so it is looked up once and then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.personal_layout1, "field 'layoutHead' and method 'onClick'");
    // castView checks the type separately and fails, naming layoutHead, if the view is not a
    // RelativeLayout.
    target.layoutHead = Utils.castView(view, R.id.personal_layout1, "field 'layoutHead'", RelativeLayout.class);
    personalLayout1ClickView = view;
    // All eight listeners are debouncing ones. One click is let through, then further clicks on
    // any of them are ignored until the main thread runs the re-enable the listener posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_layout2, "field 'layoutSex' and method 'onClick'");
    target.layoutSex = Utils.castView(view, R.id.personal_layout2, "field 'layoutSex'", RelativeLayout.class);
    personalLayout2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Rows three to seven have no field. The listener is what ties each of them to the activity.
    view = Utils.findRequiredView(source, R.id.personal_layout3, "method 'onClick'");
    personalLayout3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_layout4, "method 'onClick'");
    personalLayout4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_layout5, "method 'onClick'");
    personalLayout5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_layout6, "method 'onClick'");
    personalLayout6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_layout7, "method 'onClick'");
    personalLayout7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The left title view is a plain click target here, and onClick receives it just like the
    // rows.
    view = Utils.findRequiredView(source, R.id.app_left_textview, "method 'onClick'");
    appLeftTextviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer references the views after unbind.
    target.headPortrait = null;
    target.nickName = null;
    target.generType = null;
    target.phoneNum = null;
    target.email = null;
    target.certification = null;
    target.titleText = null;
    target.layoutHead = null;
    target.layoutSex = null;

    // Each anonymous listener holds the activity through target, so detaching them breaks the
    // reference from view to activity. The stored views are then dropped too.
    personalLayout1ClickView.setOnClickListener(null);
    personalLayout1ClickView = null;
    personalLayout2ClickView.setOnClickListener(null);
    personalLayout2ClickView = null;
    personalLayout3ClickView.setOnClickListener(null);
    personalLayout3ClickView = null;
    personalLayout4ClickView.setOnClickListener(null);
    personalLayout4ClickView = null;
    personalLayout5ClickView.setOnClickListener(null);
    personalLayout5ClickView = null;
    personalLayout6ClickView.setOnClickListener(null);
    personalLayout6ClickView = null;
    personalLayout7ClickView.setOnClickListener(null);
    personalLayout7ClickView = null;
    appLeftTextviewClickView.setOnClickListener(null);
    appLeftTextviewClickView = null;
  }
}
