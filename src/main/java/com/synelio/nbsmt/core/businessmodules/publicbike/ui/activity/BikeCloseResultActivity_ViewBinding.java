/*
 * Wires BikeCloseResultActivity's views to its fields and sends clicks on the right header button
 * to its onClick. The constructor runs the lookups once; unbind reverses them, clearing the
 * fields, removing the listener and dropping the activity reference. The two calls must come in
 * that order, and a second unbind throws.
 */
package com.synelio.nbsmt.core.businessmodules.publicbike.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class BikeCloseResultActivity_ViewBinding implements Unbinder {
    private BikeCloseResultActivity target;

    /**
     * Keeps the button that got the listener so unbind can detach it after the activity's own
     * field has been nulled.
     */
    private View clickView;

    public BikeCloseResultActivity_ViewBinding(BikeCloseResultActivity activity) {
        // Uses the window's decor view as the search root, so the layout must already be set when
        // this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    public BikeCloseResultActivity_ViewBinding(final BikeCloseResultActivity target, View view) {
        this.target = target;
        target.pageTitle = Utils.findRequiredViewAsType(view, R.id.pageTitle, "field 'pageTitle'", TextView.class);
        // One lookup serves both the field and the click listener, so the same View instance gets
        // both.
        view = Utils.findRequiredView(view, R.id.pageRightTextButton1, "field 'pageRightTextButton1' and method 'onClick'");
        target.pageRightTextButton1 = Utils.castView(view, R.id.pageRightTextButton1, "field 'pageRightTextButton1'", TextView.class);
        clickView = view;
        // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so
        // finish() is not triggered several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BikeCloseResultActivity target = this.target;
        // target is set to null on the first unbind, so a second call fails here instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.pageTitle = null;
            target.pageRightTextButton1 = null;
            // The listener's anonymous class holds a reference to the activity, so it is cleared
            // to avoid keeping the activity alive.
            clickView.setOnClickListener(null);
            clickView = null;
        }
    }
}
