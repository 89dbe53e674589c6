/*
 * Binds BindPhoneNumberActivity's annotated view fields to views found by ID and routes next_btn
 * clicks to its onClick through a debouncing listener. unbind clears each field and detaches that
 * listener, and may run only once.
 */
package com.synelio.nbsmt.core.businessmodules.login.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextBlueWithDel;

public class BindPhoneNumberActivity_ViewBinding implements Unbinder {
    private BindPhoneNumberActivity target;

    /**
     * Keeps the next_btn view here, so unbind can remove its listener after the activity's field
     * has been set to null.
     */
    private View view2131231422;

    public BindPhoneNumberActivity_ViewBinding(BindPhoneNumberActivity target) {
        // Uses the window's decor view as the root, so IDs are searched across the activity's
        // whole layout.
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneNumberActivity_ViewBinding(final BindPhoneNumberActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws an exception naming the field when the ID is missing or of
        // another type, instead of leaving the field null.
        target.pageBack = Utils.findRequiredViewAsType(source, R.id.pageBack, "field 'pageBack'", ImageView.class);
        target.edit_username = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'edit_username'", EditTextBlueWithDel.class);
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'onClick'");
        target.next_btn = Utils.castView(view, R.id.next_btn, "field 'next_btn'", TextView.class);
        view2131231422 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap does not open the SMS page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nextButton_error_line = Utils.findRequiredView(source, R.id.nextButton_error_line, "field 'nextButton_error_line'");
        target.user_name_error = Utils.findRequiredViewAsType(source, R.id.user_name_error, "field 'user_name_error'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BindPhoneNumberActivity target = this.target;
        // A second unbind throws, since target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageBack = null;
        target.edit_username = null;
        target.next_btn = null;
        target.nextButton_error_line = null;
        target.user_name_error = null;

        view2131231422.setOnClickListener(null);
        view2131231422 = null;
    }
}
