package com.synelio.nbsmt.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;

/**
 * Assigns nickName, saveBtn and titleText and routes the save and back clicks to onClick.
 */
public class ModeNickNameActivity$$ViewBinder<T extends ModeNickNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_nickname, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.edit_nickname, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.save_nickname_btn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = finder.castView(view, R.id.save_nickname_btn, "field 'saveBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_textview, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.app_title_textview, "field 'titleText'");
    // The back view has no field, only a click handler, so unbind does not clear it.
    view = finder.findRequiredView(source, R.id.app_left_textview, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the bound fields; it is called from ModeNickNameActivity.onDestroy.
   */
  @Override public void unbind(T target) {
    target.nickName = null;
    target.saveBtn = null;
    target.titleText = null;
  }
}
