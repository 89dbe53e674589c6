/*
 * Connects NFCHistoryRecordActivity's fields to the views of its layout and sends clicks on the
 * back view to the activity's onClick; unbind undoes both. The one-argument constructor passes the
 * window's decor view to the two-argument one, which fills the fields from source. It also keeps
 * the back view so unbind can remove the listener. unbind may run only once per binding, since the
 * first call clears target.
 */
package com.synelio.nbsmt.nfc_recharge.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class NFCHistoryRecordActivity_ViewBinding implements Unbinder {
  private NFCHistoryRecordActivity target;

  /**
   * Kept only so unbind can take the click listener off this view again.
   */
  private View viewIvBack;

  public NFCHistoryRecordActivity_ViewBinding(NFCHistoryRecordActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  public NFCHistoryRecordActivity_ViewBinding(final NFCHistoryRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    viewIvBack = view;
    // The debouncing listener ignores further clicks until the main thread has run its reset, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no view, so the clicked view p0 is dropped here.
        target.onClick();
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.tvRightTitleText = Utils.findRequiredViewAsType(source, R.id.tv_right_title_text, "field 'tvRightTitleText'", TextView.class);
    target.lvHistoryRecord = Utils.findRequiredViewAsType(source, R.id.lv_history_record, "field 'lvHistoryRecord'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    NFCHistoryRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleText = null;
    target.tvRightTitleText = null;
    target.lvHistoryRecord = null;

    // The anonymous listener holds target, so clearing it stops the view from keeping the activity
    // alive.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
