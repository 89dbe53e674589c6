/*
 * Binds PersonalIDcardCodeActivity's view fields to views found by id under a root view, and
 * routes taps on the QR image to the activity's onClick; unbind undoes both. The one-argument
 * constructor uses the window's decor view as root, so it must run after the content view is set.
 * Each lookup is required, so a missing id or a wrong view type fails at bind time.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.synelio.repository.base.component.imageview.RoundAngleImageView;

public class PersonalIDcardCodeActivity_ViewBinding implements Unbinder {
    private PersonalIDcardCodeActivity target;

    /**
     * Keeps the clicked view so unbind can detach its listener.
     */
    private View view2131231189;

    public PersonalIDcardCodeActivity_ViewBinding(PersonalIDcardCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalIDcardCodeActivity_ViewBinding(final PersonalIDcardCodeActivity target, View source) {
        this.target = target;

        View view;
        target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", ImageView.class);
        target.centerUserIcon = Utils.findRequiredViewAsType(source, R.id.centerUserIcon, "field 'centerUserIcon'", RoundAngleImageView.class);
        target.login_nickname = Utils.findRequiredViewAsType(source, R.id.login_nickname, "field 'login_nickname'", TextView.class);
        target.login_realnamestate = Utils.findRequiredViewAsType(source, R.id.login_realnamestate, "field 'login_realnamestate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.idCodeImageView, "field 'idCodeImageView' and method 'onClick'");
        target.idCodeImageView = Utils.castView(view, R.id.idCodeImageView, "field 'idCodeImageView'", ImageView.class);
        view2131231189 = view;
        // The debouncing listener filters rapid repeated clicks before forwarding them, so one
        // burst of taps sends fewer QR requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalIDcardCodeActivity target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that any later unbind is detected. The activity's
        // view references are then nulled so the views can be released.
        this.target = null;

        target.pageTitle = null;
        target.userIcon = null;
        target.centerUserIcon = null;
        target.login_nickname = null;
        target.login_realnamestate = null;
        target.idCodeImageView = null;

        view2131231189.setOnClickListener(null);
        view2131231189 = null;
    }
}
