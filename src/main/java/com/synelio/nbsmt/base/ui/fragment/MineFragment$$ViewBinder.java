package com.synelio.nbsmt.base.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;

/**
 * Binds the fields and click listeners of MineFragment. Every id is looked up as required, so a
 * layout missing any of them fails during bind.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_layout, "field 'loginLayout'");
    target.loginLayout = finder.castView(view, R.id.login_layout, "field 'loginLayout'");
    view = finder.findRequiredView(source, R.id.login_userinfo, "field 'loginUserInfo'");
    target.loginUserInfo = finder.castView(view, R.id.login_userinfo, "field 'loginUserInfo'");
    view = finder.findRequiredView(source, R.id.login_nickname, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.login_nickname, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.login_realnamestate, "field 'realNameState' and method 'onClick'");
    target.realNameState = finder.castView(view, R.id.login_realnamestate, "field 'realNameState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_textview, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.app_title_textview, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.unred_news_count, "field 'unredNewsCount'");
    target.unredNewsCount = finder.castView(view, R.id.unred_news_count, "field 'unredNewsCount'");
    view = finder.findRequiredView(source, R.id.head_portrait, "field 'headPortrait' and method 'onClick'");
    target.headPortrait = finder.castView(view, R.id.head_portrait, "field 'headPortrait'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get a click listener only; no field holds them.
    view = finder.findRequiredView(source, R.id.signin_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cardBagLay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.acountLay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.app_right_textview, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_news_ly, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_collect_ly, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_service_ly, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared; the listeners stay on the views. Code that reaches these
   * fields after unbind, such as a network callback calling refreshUnreadCount, sees null.
   */
  @Override public void unbind(T target) {
    target.loginBtn = null;
    target.loginLayout = null;
    target.loginUserInfo = null;
    target.nickName = null;
    target.realNameState = null;
    target.titleText = null;
    target.unredNewsCount = null;
    target.headPortrait = null;
  }
}
