package com.synelio.nbsmt.usercenter.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;

public class BindCardQueryActivity$$ViewBinder<T extends BindCardQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.lv_cardCheckInfo, "field 'lv_cardCheckInfo'");
    target.lv_cardCheckInfo = finder.castView(view, R.id.lv_cardCheckInfo, "field 'lv_cardCheckInfo'");
    view = finder.findRequiredView(source, R.id.backBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTxt = null;
    target.lv_cardCheckInfo = null;
  }
}
