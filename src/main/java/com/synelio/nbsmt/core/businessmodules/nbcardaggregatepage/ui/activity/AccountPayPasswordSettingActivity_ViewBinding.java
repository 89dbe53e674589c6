/*
 * Connects an AccountPayPasswordSettingActivity to its layout views. The constructor looks up the
 * title text, the finish button and the password field by resource id and stores them in the
 * activity's fields. Finish-button clicks go to the activity's onClick through a debouncing
 * listener. unbind clears those fields and detaches the listener, and can succeed only once per
 * binding.
 */
package com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class AccountPayPasswordSettingActivity_ViewBinding implements Unbinder {
    private AccountPayPasswordSettingActivity target;

    /**
     * Keeps the finish button so unbind can still remove its click listener after the activity's
     * own field has been nulled.
     */
    private View view2131231107;

    public AccountPayPasswordSettingActivity_ViewBinding(AccountPayPasswordSettingActivity target) {
        // Binds against the window's decor view, so every id is looked up in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public AccountPayPasswordSettingActivity_ViewBinding(final AccountPayPasswordSettingActivity target, View source) {
        this.target = target;

        View view;
        target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.finishButton, "field 'finishButton' and method 'onClick'");
        target.finishButton = Utils.castView(view, R.id.finishButton, "field 'finishButton'", TextView.class);
        view2131231107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.payPasswordEditText = Utils.findRequiredViewAsType(source, R.id.payPasswordEditText, "field 'payPasswordEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        AccountPayPasswordSettingActivity target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pageTitle = null;
        target.finishButton = null;
        target.payPasswordEditText = null;

        view2131231107.setOnClickListener(null);
        view2131231107 = null;
    }
}
