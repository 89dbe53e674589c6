package com.synelio.nbsmt.usercenter.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CardRechargeRecordFragment$$ViewBinder<T extends com.synelio.nbsmt.usercenter.ui.fragment.CardRechargeRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.<TextView>castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.iv_start_token, "field 'ivStartToken'");
    target.ivStartToken = finder.<ImageView>castView(view, R.id.iv_start_token, "field 'ivStartToken'");
    view = finder.findRequiredView(source, R.id.al_start_time, "field 'alStartTime' and method 'onClick'");
    target.alStartTime = finder.<AutoLinearLayout>castView(view, R.id.al_start_time, "field 'alStartTime'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled. Both date rows route to the fragment's single onClick.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.<TextView>castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.iv_end_token, "field 'ivEndToken'");
    target.ivEndToken = finder.<ImageView>castView(view, R.id.iv_end_token, "field 'ivEndToken'");
    view = finder.findRequiredView(source, R.id.al_end_time, "field 'alEndTime' and method 'onClick'");
    target.alEndTime = finder.<AutoLinearLayout>castView(view, R.id.al_end_time, "field 'alEndTime'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.al_top_item, "field 'alTopItem'");
    target.alTopItem = finder.<AutoLinearLayout>castView(view, R.id.al_top_item, "field 'alTopItem'");
    view = finder.findRequiredView(source, R.id.lv_cardRecharge, "field 'lvCardRecharge'");
    target.lvCardRecharge = finder.<PullToRefreshListView>castView(view, R.id.lv_cardRecharge, "field 'lvCardRecharge'");
  }

  @Override
  public void unbind(T target) {
    target.tvStartTime = null;
    target.ivStartToken = null;
    target.alStartTime = null;
    target.tvEndTime = null;
    target.ivEndToken = null;
    target.alEndTime = null;
    target.alTopItem = null;
    target.lvCardRecharge = null;
  }
}
