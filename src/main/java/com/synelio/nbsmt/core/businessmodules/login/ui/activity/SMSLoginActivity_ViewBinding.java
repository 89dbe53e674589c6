/*
 * Connects SMSLoginActivity's view fields to views looked up by id, and clears them again. The
 * constructor finds each required view under the given root, casts it to the field's type, and
 * routes infotip clicks through a debouncing listener to target.onClick. unbind nulls every field
 * and removes the click listener, and it refuses a second call.
 */
package com.synelio.nbsmt.core.businessmodules.login.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class SMSLoginActivity_ViewBinding implements Unbinder {
  private SMSLoginActivity target;

  private View infotipView;

  /**
   * Uses the activity window's decor view as the root for all lookups.
   */
  public SMSLoginActivity_ViewBinding(SMSLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SMSLoginActivity_ViewBinding(final SMSLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing, naming the field and method from this description in the
    // message; the view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.infotip, "field 'infotip' and method 'onClick'");
    target.infotip = Utils.castView(view, R.id.infotip, "field 'infotip'", TextView.class);
    infotipView = view;
    // Debouncing keeps quick repeat taps from running onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each lookup fails with the quoted field name if the id is absent or the view has the wrong
    // type.
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.sms_1_text = Utils.findRequiredViewAsType(source, R.id.sms_1_text, "field 'sms_1_text'", TextView.class);
    target.sms_2_text = Utils.findRequiredViewAsType(source, R.id.sms_2_text, "field 'sms_2_text'", TextView.class);
    target.sms_3_text = Utils.findRequiredViewAsType(source, R.id.sms_3_text, "field 'sms_3_text'", TextView.class);
    target.sms_4_text = Utils.findRequiredViewAsType(source, R.id.sms_4_text, "field 'sms_4_text'", TextView.class);
    target.sms_1_line = Utils.findRequiredView(source, R.id.sms_1_line, "field 'sms_1_line'");
    target.sms_2_line = Utils.findRequiredView(source, R.id.sms_2_line, "field 'sms_2_line'");
    target.sms_3_line = Utils.findRequiredView(source, R.id.sms_3_line, "field 'sms_3_line'");
    target.sms_4_line = Utils.findRequiredView(source, R.id.sms_4_line, "field 'sms_4_line'");
    target.pageBack = Utils.findRequiredViewAsType(source, R.id.pageBack, "field 'pageBack'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.errorTipFrame = Utils.findRequiredViewAsType(source, R.id.errorTipFrame, "field 'errorTipFrame'", LinearLayout.class);
    target.errorTip = Utils.findRequiredViewAsType(source, R.id.errorTip, "field 'errorTip'", TextView.class);
    target.logTypeName = Utils.findRequiredViewAsType(source, R.id.logTypeName, "field 'logTypeName'", TextView.class);
    target.extraordinaryLoginTypeName = Utils.findRequiredViewAsType(source, R.id.extraordinaryLoginTypeName, "field 'extraordinaryLoginTypeName'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SMSLoginActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infotip = null;
    target.input = null;
    target.sms_1_text = null;
    target.sms_2_text = null;
    target.sms_3_text = null;
    target.sms_4_text = null;
    target.sms_1_line = null;
    target.sms_2_line = null;
    target.sms_3_line = null;
    target.sms_4_line = null;
    target.pageBack = null;
    target.phone = null;
    target.errorTipFrame = null;
    target.errorTip = null;
    target.logTypeName = null;
    target.extraordinaryLoginTypeName = null;

    // Removes the listener so the view no longer holds a reference to the activity.
    infotipView.setOnClickListener(null);
    infotipView = null;
  }
}
