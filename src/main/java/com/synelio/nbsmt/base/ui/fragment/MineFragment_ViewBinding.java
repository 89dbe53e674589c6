/*
 * Links MineFragment to its profile layout. The constructor reads each required id in turn. Three
 * views (login_btn, login_realnamestate, head_portrait) are both fragment fields and click
 * sources, five are fields only, and seven are click sources only. Every click listener forwards
 * the tapped view to the single onClick, so that method has to distinguish ten ids. The ten
 * clickable views are held here until unbind, which nulls the eight fragment fields, detaches each
 * listener and leaves the binding unusable.
 */
package com.synelio.nbsmt.base.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the fields and click listeners of MineFragment. Every id is looked up as required, so a
 * layout missing any of them fails during bind.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; once it is null, the binding is spent.
   */
  private MineFragment target;

  /**
   * Each ClickView field keeps one clickable view so unbind can remove its listener; none of them
   * is exposed to the fragment.
   */
  private View loginBtnClickView;
  private View loginRealnamestateClickView;
  private View headPortraitClickView;
  private View signinBtnClickView;
  private View cardBagLayClickView;
  private View acountLayClickView;
  private View appRightTextviewClickView;
  private View myNewsLyClickView;
  private View myCollectLyClickView;
  private View myServiceLyClickView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // For the dual-role views, one findRequiredView result is cast into the field and also given
    // the listener. If the layout uses another type, the cast fails with an error naming the
    // field.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    loginBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Plain fields are fetched and typed in one call, and the description names the field in the
    // error for a missing id.
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", RelativeLayout.class);
    target.loginUserInfo = Utils.findRequiredViewAsType(source, R.id.login_userinfo, "field 'loginUserInfo'", LinearLayout.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.login_nickname, "field 'nickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_realnamestate, "field 'realNameState' and method 'onClick'");
    target.realNameState = Utils.castView(view, R.id.login_realnamestate, "field 'realNameState'", TextView.class);
    loginRealnamestateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.app_title_textview, "field 'titleText'", TextView.class);
    target.unredNewsCount = Utils.findRequiredViewAsType(source, R.id.unred_news_count, "field 'unredNewsCount'", TextView.class);
    // headPortrait is typed as ImageView, so the layout's head_portrait may be any ImageView
    // subclass.
    view = Utils.findRequiredView(source, R.id.head_portrait, "field 'headPortrait' and method 'onClick'");
    target.headPortrait = Utils.castView(view, R.id.head_portrait, "field 'headPortrait'", ImageView.class);
    headPortraitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // From here on the views are click sources only, and their lookup names just the onClick
    // method in any error.
    view = Utils.findRequiredView(source, R.id.signin_btn, "method 'onClick'");
    signinBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardBagLay, "method 'onClick'");
    cardBagLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.acountLay, "method 'onClick'");
    acountLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // app_right_textview is a different id from app_title_textview above, which is only read into
    // titleText.
    view = Utils.findRequiredView(source, R.id.app_right_textview, "method 'onClick'");
    appRightTextviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_news_ly, "method 'onClick'");
    myNewsLyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collect_ly, "method 'onClick'");
    myCollectLyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service_ly, "method 'onClick'");
    myServiceLyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target null and throws IllegalStateException rather than touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginBtn = null;
    target.loginLayout = null;
    target.loginUserInfo = null;
    target.nickName = null;
    target.realNameState = null;
    target.titleText = null;
    target.unredNewsCount = null;
    target.headPortrait = null;

    // All ten listeners are detached, because otherwise each anonymous listener would still reach
    // the fragment through the captured target.
    loginBtnClickView.setOnClickListener(null);
    loginBtnClickView = null;
    loginRealnamestateClickView.setOnClickListener(null);
    loginRealnamestateClickView = null;
    headPortraitClickView.setOnClickListener(null);
    headPortraitClickView = null;
    signinBtnClickView.setOnClickListener(null);
    signinBtnClickView = null;
    cardBagLayClickView.setOnClickListener(null);
    cardBagLayClickView = null;
    acountLayClickView.setOnClickListener(null);
    acountLayClickView = null;
    appRightTextviewClickView.setOnClickListener(null);
    appRightTextviewClickView = null;
    myNewsLyClickView.setOnClickListener(null);
    myNewsLyClickView = null;
    myCollectLyClickView.setOnClickListener(null);
    myCollectLyClickView = null;
    myServiceLyClickView.setOnClickListener(null);
    myServiceLyClickView = null;
  }
}
