/*
 * Binds the binding-check list screen: the title and the list of checks become fields of the
 * activity, and a click on back calls its onClick() with no arguments. unbind clears both fields
 * and the back listener, and it may run only once.
 */
package com.synelio.nbsmt.usercenter.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class BindCardQueryActivity_ViewBinding implements Unbinder {
  private BindCardQueryActivity target;

  private View backBtnClickView;

  public BindCardQueryActivity_ViewBinding(BindCardQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindCardQueryActivity_ViewBinding(final BindCardQueryActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.lv_cardCheckInfo = Utils.findRequiredViewAsType(source, R.id.lv_cardCheckInfo, "field 'lv_cardCheckInfo'", ListView.class);
    // Back is looked up only for its click and no field holds it, so unbind has only its listener
    // to clear.
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onClick'");
    backBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BindCardQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.lv_cardCheckInfo = null;

    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
  }
}
