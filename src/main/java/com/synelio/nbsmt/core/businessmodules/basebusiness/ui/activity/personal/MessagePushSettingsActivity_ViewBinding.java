/*
 * Binds the views of MessagePushSettingsActivity in ButterKnife style: each required view is found
 * by id in the source view, cast to the field's type and stored in the activity. unbind clears
 * those fields and then refuses a second call.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.synelio.repository.base.component.button.SwitchButton;

public class MessagePushSettingsActivity_ViewBinding implements Unbinder {
  private MessagePushSettingsActivity target;

  /**
   * Uses the activity window's decor view as the root in which every id is looked up.
   */
  public MessagePushSettingsActivity_ViewBinding(MessagePushSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessagePushSettingsActivity_ViewBinding(MessagePushSettingsActivity target, View source) {
    this.target = target;

    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.messagepushSwitchButton = Utils.findRequiredViewAsType(source, R.id.messagepush_switch_button, "field 'messagepushSwitchButton'", SwitchButton.class);
    target.popSwitchButton = Utils.findRequiredViewAsType(source, R.id.pop_switch_button, "field 'popSwitchButton'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    MessagePushSettingsActivity target = this.target;
    // target is set to null just below, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.messagepushSwitchButton = null;
    target.popSwitchButton = null;
  }
}
