/*
 * Binds the eight annotated view fields of PasswordReGetConfirmActivity to views under a root view
 * and routes confirm_btn clicks to the activity's onClick through a debouncing listener. Every
 * lookup is required, so a missing id or a view of the wrong type fails at bind time with the
 * field name in the message. unbind works only once: it nulls all eight fields and detaches the
 * click listener, and a second call throws IllegalStateException.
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

public class PasswordReGetConfirmActivity_ViewBinding implements Unbinder {
    private PasswordReGetConfirmActivity target;

    private View confirmBtnView;

    public PasswordReGetConfirmActivity_ViewBinding(PasswordReGetConfirmActivity target) {
        // Uses the window's decor view as the search root, so every id must exist in the inflated
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public PasswordReGetConfirmActivity_ViewBinding(final PasswordReGetConfirmActivity target, View source) {
        this.target = target;

        View view;
        target.pageBack = Utils.findRequiredViewAsType(source, R.id.pageBack, "field 'pageBack'", ImageView.class);
        target.edit_newPassword = Utils.findRequiredViewAsType(source, R.id.edit_newPassword, "field 'edit_newPassword'", EditTextBlueWithDel.class);
        target.edit_confirmNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirmNewPassword, "field 'edit_confirmNewPassword'", EditTextBlueWithDel.class);
        // The view is looked up once and then cast, so the same instance serves as both the field
        // and the listener host.
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirm_btn' and method 'onClick'");
        target.confirm_btn = Utils.castView(view, R.id.confirm_btn, "field 'confirm_btn'", TextView.class);
        confirmBtnView = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // one has been posted, which limits duplicate confirm taps sent in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.newPassword_error = Utils.findRequiredViewAsType(source, R.id.newPassword_error, "field 'newPassword_error'", LinearLayout.class);
        target.confirmNewPassword_error = Utils.findRequiredViewAsType(source, R.id.confirmNewPassword_error, "field 'confirmNewPassword_error'", LinearLayout.class);
        // The two line fields are bound as plain View because the activity only changes their
        // background color and reads their width.
        target.confirmNewPassword_line = Utils.findRequiredView(source, R.id.confirmNewPassword_line, "field 'confirmNewPassword_line'");
        target.newPassword_line = Utils.findRequiredView(source, R.id.newPassword_line, "field 'newPassword_line'");
    }

    @Override
    public void unbind() {
        PasswordReGetConfirmActivity target = this.target;
        // A second unbind fails loudly instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageBack = null;
        target.edit_newPassword = null;
        target.edit_confirmNewPassword = null;
        target.confirm_btn = null;
        target.newPassword_error = null;
        target.confirmNewPassword_error = null;
        target.confirmNewPassword_line = null;
        target.newPassword_line = null;

        // Detaching removes the view's reference to the activity through the listener once the
        // fields have been cleared.
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
    }
}
