/*
 * Connects a CardRechargeRecordFragment to its views: eight fields are looked up by id in the
 * fragment's root view. The start-time and end-time rows get click listeners that forward the
 * tapped view to the fragment's onClick. Both rows are also kept in fields of this binding, so
 * unbind can detach their listeners after it has nulled the fragment's fields. unbind works once;
 * a repeat call throws.
 */
package com.synelio.nbsmt.usercenter.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.autolayout.AutoLinearLayout;

public class CardRechargeRecordFragment_ViewBinding implements Unbinder {
  private CardRechargeRecordFragment target;

  /**
   * Kept apart from the fragment's fields, which unbind nulls before the listeners are removed.
   */
  private View alStartTimeClickView;
  private View alEndTimeClickView;

  public CardRechargeRecordFragment_ViewBinding(final CardRechargeRecordFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if its id is missing or the view is not of the given class, so the
    // fragment layout must keep these ids and types.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.ivStartToken = Utils.findRequiredViewAsType(source, R.id.iv_start_token, "field 'ivStartToken'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.al_start_time, "field 'alStartTime' and method 'onClick'");
    target.alStartTime = Utils.castView(view, R.id.al_start_time, "field 'alStartTime'", AutoLinearLayout.class);
    alStartTimeClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled. Both date rows route to the fragment's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.ivEndToken = Utils.findRequiredViewAsType(source, R.id.iv_end_token, "field 'ivEndToken'", ImageView.class);
    // The end-time row goes through the same find, cast, remember and listen steps as the
    // start-time row.
    view = Utils.findRequiredView(source, R.id.al_end_time, "field 'alEndTime' and method 'onClick'");
    target.alEndTime = Utils.castView(view, R.id.al_end_time, "field 'alEndTime'", AutoLinearLayout.class);
    alEndTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.alTopItem = Utils.findRequiredViewAsType(source, R.id.al_top_item, "field 'alTopItem'", AutoLinearLayout.class);
    // The list gets no listener here, so unbind only nulls it.
    target.lvCardRecharge = Utils.findRequiredViewAsType(source, R.id.lv_cardRecharge, "field 'lvCardRecharge'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    CardRechargeRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared first, a second unbind stops at the check above.
    this.target = null;

    target.tvStartTime = null;
    target.ivStartToken = null;
    target.alStartTime = null;
    target.tvEndTime = null;
    target.ivEndToken = null;
    target.alEndTime = null;
    target.alTopItem = null;
    target.lvCardRecharge = null;

    // Each listener holds the fragment from the constructor, so removing them stops taps after
    // unbind from reaching an onClick whose views are null.
    alStartTimeClickView.setOnClickListener(null);
    alStartTimeClickView = null;
    alEndTimeClickView.setOnClickListener(null);
    alEndTimeClickView = null;
  }
}
