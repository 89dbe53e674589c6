package com.synelio.nbsmt.nfc_recharge.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.synelio.nbsmt.R;

public class ConsumRecordFragment$$ViewBinder<T extends ConsumRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws if the layout lacks this id; the text names the field in that error.
    view = finder.findRequiredView(source, R.id.lv_consum_record, "field 'lvConsumRecord'");
    target.lvConsumRecord = finder.castView(view, R.id.lv_consum_record, "field 'lvConsumRecord'");
  }

  @Override public void unbind(T target) {
    // Drops the list view reference on unbind.
    target.lvConsumRecord = null;
  }
}
