/*
 * Assigns PrivacySettingsActivity's two view fields from a view tree and clears them on unbind.
 * The one-argument constructor searches the window's decor view, and findRequiredViewAsType fails
 * with the given field description if an id is missing or has the wrong type.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.synelio.repository.base.component.button.SwitchButton;

public class PrivacySettingsActivity_ViewBinding implements Unbinder {
    private PrivacySettingsActivity target;

    public PrivacySettingsActivity_ViewBinding(PrivacySettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivacySettingsActivity_ViewBinding(PrivacySettingsActivity target, View source) {
        this.target = target;

        target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
        target.recommend_switch_button = Utils.findRequiredViewAsType(source, R.id.recommend_switch_button, "field 'recommend_switch_button'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        PrivacySettingsActivity target = this.target;
        // A second unbind throws, because target is set to null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageTitle = null;
        target.recommend_switch_button = null;
    }
}
