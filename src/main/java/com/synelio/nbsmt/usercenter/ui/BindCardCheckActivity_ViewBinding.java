/*
 * Binds the views of the card-binding check screen to the activity's fields and sends clicks on
 * its back and bind buttons to the activity's onClick(View). The constructor finds every view by
 * id under the given root and throws if one is missing or has the wrong type. unbind clears those
 * fields and the two click listeners, and it may run only once. The two click views are kept in
 * fields so that unbind can detach their listeners.
 */
package com.synelio.nbsmt.usercenter.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class BindCardCheckActivity_ViewBinding implements Unbinder {
  private BindCardCheckActivity target;

  private View backBtnClickView;
  private View btBindClickView;

  /**
   * The root is the window's decor view, so this constructor works only after the activity has set
   * its content view. Before that, the required lookups throw.
   */
  public BindCardCheckActivity_ViewBinding(BindCardCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindCardCheckActivity_ViewBinding(final BindCardCheckActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method this view serves. It appears in the
    // exception when R.id.backBtn is missing.
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", TextView.class);
    backBtnClickView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_cardNo, "field 'etCardNo'", EditText.class);
    target.rbOpenbike = Utils.findRequiredViewAsType(source, R.id.rb_openbike, "field 'rbOpenbike'", RadioButton.class);
    target.rbRecordbind = Utils.findRequiredViewAsType(source, R.id.rb_recordbind, "field 'rbRecordbind'", RadioButton.class);
    target.rgBindgroup = Utils.findRequiredViewAsType(source, R.id.rg_bindgroup, "field 'rgBindgroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.bt_bind, "field 'btBind' and method 'onClick'");
    target.btBind = Utils.castView(view, R.id.bt_bind, "field 'btBind'", Button.class);
    btBindClickView = view;
    // Both buttons go to the same onClick(View), which has to tell them apart by the view it is
    // passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    BindCardCheckActivity target = this.target;
    // A second unbind throws. Because target is set to null first, this check catches every later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.etCardNo = null;
    target.rbOpenbike = null;
    target.rbRecordbind = null;
    target.rgBindgroup = null;
    target.btBind = null;
    target.titleTxt = null;

    // Detaching the listeners drops their references to the activity, so the views no longer call
    // into it.
    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
    btBindClickView.setOnClickListener(null);
    btBindClickView = null;
  }
}
