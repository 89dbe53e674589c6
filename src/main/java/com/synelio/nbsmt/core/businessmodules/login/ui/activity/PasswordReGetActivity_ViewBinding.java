/*
 * Binds PasswordReGetActivity's annotated fields to views found under a root view and routes
 * next_btn clicks to the activity's onClick through a debouncing listener. Every lookup is
 * required, so a missing id or a view of the wrong type fails at bind time with the field name in
 * the message. unbind works only once: it clears the activity's fields and detaches the click
 * listener, and a second call throws.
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

public class PasswordReGetActivity_ViewBinding implements Unbinder {
    private PasswordReGetActivity target;

    private View nextBtnView;

    public PasswordReGetActivity_ViewBinding(PasswordReGetActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist in the
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public PasswordReGetActivity_ViewBinding(final PasswordReGetActivity target, View source) {
        this.target = target;

        View view;
        target.pageBack = Utils.findRequiredViewAsType(source, R.id.pageBack, "field 'pageBack'", ImageView.class);
        target.edit_username = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'edit_username'", EditTextBlueWithDel.class);
        // The description string names both the field and the method, so a failure message shows
        // every binding that depends on this id.
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'onClick'");
        target.next_btn = Utils.castView(view, R.id.next_btn, "field 'next_btn'", TextView.class);
        // Kept so unbind can detach the listener after the activity's field has been cleared.
        nextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.user_name_error = Utils.findRequiredViewAsType(source, R.id.user_name_error, "field 'user_name_error'", LinearLayout.class);
        target.nextButton_error_line = Utils.findRequiredView(source, R.id.nextButton_error_line, "field 'nextButton_error_line'");
    }

    @Override
    public void unbind() {
        PasswordReGetActivity target = this.target;
        // A second unbind fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageBack = null;
        target.edit_username = null;
        target.next_btn = null;
        target.user_name_error = null;
        target.nextButton_error_line = null;

        // Detaching removes the last reference the view holds to the activity through the
        // listener.
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
    }
}
