package com.synelio.nbsmt.usercenter.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CardConsumRecordFragment$$ViewBinder<T extends CardConsumRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the inflated layout, so every bound id
    // must exist in fragment_card_consum.
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.iv_start_token, "field 'ivStartToken'");
    target.ivStartToken = finder.castView(view, R.id.iv_start_token, "field 'ivStartToken'");
    view = finder.findRequiredView(source, R.id.al_start_time, "field 'alStartTime' and method 'onClick'");
    target.alStartTime = finder.castView(view, R.id.al_start_time, "field 'alStartTime'");
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // double tap does not open two pickers or popups.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.iv_end_token, "field 'ivEndToken'");
    target.ivEndToken = finder.castView(view, R.id.iv_end_token, "field 'ivEndToken'");
    view = finder.findRequiredView(source, R.id.al_end_time, "field 'alEndTime' and method 'onClick'");
    target.alEndTime = finder.castView(view, R.id.al_end_time, "field 'alEndTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.iv_type, "field 'ivType'");
    view = finder.findRequiredView(source, R.id.al_type, "field 'alType' and method 'onClick'");
    target.alType = finder.castView(view, R.id.al_type, "field 'alType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.al_top_item, "field 'alTopItem'");
    target.alTopItem = finder.castView(view, R.id.al_top_item, "field 'alTopItem'");
    view = finder.findRequiredView(source, R.id.lv_cardRecharge, "field 'lvCardRecharge'");
    target.lvCardRecharge = finder.castView(view, R.id.lv_cardRecharge, "field 'lvCardRecharge'");
    view = finder.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
    // The field is a plain View, so no cast is needed.
    target.viewBackground = view;
  }

  /**
   * Called from onDestroyView. Afterwards every bound view is null, so handler results that arrive
   * after that point reach null views.
   */
  @Override public void unbind(T target) {
    target.tvStartTime = null;
    target.ivStartToken = null;
    target.alStartTime = null;
    target.tvEndTime = null;
    target.ivEndToken = null;
    target.alEndTime = null;
    target.tvType = null;
    target.ivType = null;
    target.alType = null;
    target.alTopItem = null;
    target.lvCardRecharge = null;
    target.viewBackground = null;
  }
}
