package com.synelio.nbsmt.usercenter.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullRefreshListViewEx;
import com.synelio.nbsmt.R;

/**
 * Binds titleText, rightText and listView for MessageBoxDetailActivity. A missing id fails at bind
 * time.
 */
public class MessageBoxDetailActivity$$ViewBinder<T extends MessageBoxDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_title_textview, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.app_title_textview, "field 'titleText'");
    // app_right_textview is both the rightText field and an onClick target, so one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.app_right_textview, "field 'rightText' and method 'onClick'");
    target.rightText = finder.castView(view, R.id.app_right_textview, "field 'rightText'");
    // The debouncing listener ignores a repeated tap until it re-enables itself on the main
    // thread. This keeps one double tap from entering and leaving edit mode, which would delete
    // the selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.message_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.app_left_textview, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.rightText = null;
    target.listView = null;
  }
}
