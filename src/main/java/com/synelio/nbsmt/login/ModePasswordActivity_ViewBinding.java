/*
 * Looks up the activity's three EditTextBlueWithDel inputs and its title TextView by resource id
 * and stores them in its fields. Clicks on the save view and the left title view both go to the
 * activity's single onClick, which receives the clicked view. The constructor binds everything at
 * once, so the layout must already be in place. unbind later nulls those fields, removes the two
 * listeners and may run only once per binding.
 */
package com.synelio.nbsmt.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextBlueWithDel;
import com.synelio.nbsmt.R;

/**
 * Fills the activity's view fields and click handlers. It runs from ButterKnife.bind and
 * ButterKnife.unbind.
 */
public class ModePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null here afterwards marks the binding as cleared.
   */
  private ModePasswordActivity target;

  /**
   * Kept only so unbind can remove the listener this binding installed.
   */
  private View savePwdBtnClickView;
  private View appLeftTextviewClickView;

  public ModePasswordActivity_ViewBinding(ModePasswordActivity target) {
    // With no explicit root, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ModePasswordActivity_ViewBinding(final ModePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted text only names the field in that error message.
    target.oldPwd = Utils.findRequiredViewAsType(source, R.id.mode_old_pwd, "field 'oldPwd'", EditTextBlueWithDel.class);
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.mode_new_pwd, "field 'newPwd'", EditTextBlueWithDel.class);
    target.crmNewPwd = Utils.findRequiredViewAsType(source, R.id.mode_crm_new_pwd, "field 'crmNewPwd'", EditTextBlueWithDel.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.app_title_textview, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_pwd_btn, "method 'onClick'");
    savePwdBtnClickView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_left_textview, "method 'onClick'");
    appLeftTextviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ModePasswordActivity target = this.target;
    // Clearing target first makes a second unbind fail here, rather than on the already nulled
    // click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPwd = null;
    target.newPwd = null;
    target.crmNewPwd = null;
    target.titleText = null;

    savePwdBtnClickView.setOnClickListener(null);
    savePwdBtnClickView = null;
    appLeftTextviewClickView.setOnClickListener(null);
    appLeftTextviewClickView = null;
  }
}
