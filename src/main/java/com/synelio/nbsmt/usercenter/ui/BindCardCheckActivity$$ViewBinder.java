package com.synelio.nbsmt.usercenter.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;

public class BindCardCheckActivity$$ViewBinder<T extends BindCardCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_cardNo, "field 'etCardNo'");
    target.etCardNo = finder.castView(view, R.id.et_cardNo, "field 'etCardNo'");
    view = finder.findRequiredView(source, R.id.rb_openbike, "field 'rbOpenbike'");
    target.rbOpenbike = finder.castView(view, R.id.rb_openbike, "field 'rbOpenbike'");
    view = finder.findRequiredView(source, R.id.rb_recordbind, "field 'rbRecordbind'");
    target.rbRecordbind = finder.castView(view, R.id.rb_recordbind, "field 'rbRecordbind'");
    view = finder.findRequiredView(source, R.id.rg_bindgroup, "field 'rgBindgroup'");
    target.rgBindgroup = finder.castView(view, R.id.rg_bindgroup, "field 'rgBindgroup'");
    view = finder.findRequiredView(source, R.id.bt_bind, "field 'btBind' and method 'onClick'");
    target.btBind = finder.castView(view, R.id.bt_bind, "field 'btBind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleTxt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.titleTxt, "field 'titleTxt'");
  }

  @Override public void unbind(T target) {
    target.backBtn = null;
    target.etCardNo = null;
    target.rbOpenbike = null;
    target.rbRecordbind = null;
    target.rgBindgroup = null;
    target.btBind = null;
    target.titleTxt = null;
  }
}
