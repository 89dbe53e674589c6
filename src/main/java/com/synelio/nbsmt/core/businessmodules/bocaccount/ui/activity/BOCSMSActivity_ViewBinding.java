/*
 * Binds the views of a BOCSMSActivity to its fields and sends clicks on the timeTip text and the
 * confirm button to the activity's onClick. The constructor finds each view under the given source
 * view and fails at once if any is missing or of the wrong type. It keeps the two clickable views
 * so that unbind can detach their listeners. unbind clears the activity's fields and listeners,
 * and calling it a second time throws.
 */
package com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class BOCSMSActivity_ViewBinding implements Unbinder {
    private BOCSMSActivity target;

    private View view7f08045e;
    private View view7f08010c;

    /**
     * The whole window is the search root, so the activity's layout must already be set, or the
     * required lookups below throw.
     */
    public BOCSMSActivity_ViewBinding(BOCSMSActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BOCSMSActivity_ViewBinding(final BOCSMSActivity target, View source) {
        this.target = target;

        View view;
        target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.sms_1_text = Utils.findRequiredViewAsType(source, R.id.sms_1_text, "field 'sms_1_text'", TextView.class);
        target.sms_2_text = Utils.findRequiredViewAsType(source, R.id.sms_2_text, "field 'sms_2_text'", TextView.class);
        target.sms_3_text = Utils.findRequiredViewAsType(source, R.id.sms_3_text, "field 'sms_3_text'", TextView.class);
        target.sms_4_text = Utils.findRequiredViewAsType(source, R.id.sms_4_text, "field 'sms_4_text'", TextView.class);
        target.sms_1_line = Utils.findRequiredView(source, R.id.sms_1_line, "field 'sms_1_line'");
        target.sms_2_line = Utils.findRequiredView(source, R.id.sms_2_line, "field 'sms_2_line'");
        target.sms_3_line = Utils.findRequiredView(source, R.id.sms_3_line, "field 'sms_3_line'");
        target.sms_4_line = Utils.findRequiredView(source, R.id.sms_4_line, "field 'sms_4_line'");
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        // timeTip is both a bound field and a click target, so the description names both uses for
        // the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.timeTip, "field 'timeTip' and method 'onClick'");
        target.timeTip = Utils.castView(view, R.id.timeTip, "field 'timeTip'", TextView.class);
        view7f08045e = view;
        // The debouncing listener drops rapid repeat clicks, so one tap does not run onClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
        // confirmButton has no field in the activity, only a click handler, so this binding holds
        // its only reference, in view7f08010c.
        view = Utils.findRequiredView(source, R.id.confirmButton, "method 'onClick'");
        view7f08010c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BOCSMSActivity target = this.target;
        // The target is cleared on the first unbind, so a second call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageTitle = null;
        target.phone = null;
        target.sms_1_text = null;
        target.sms_2_text = null;
        target.sms_3_text = null;
        target.sms_4_text = null;
        target.sms_1_line = null;
        target.sms_2_line = null;
        target.sms_3_line = null;
        target.sms_4_line = null;
        target.time = null;
        target.timeTip = null;
        target.input = null;

        // Removing the listeners drops the anonymous listeners' hold on target, so the views no
        // longer keep the activity reachable.
        view7f08045e.setOnClickListener(null);
        view7f08045e = null;
        view7f08010c.setOnClickListener(null);
        view7f08010c = null;
    }
}
