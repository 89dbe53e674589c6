package com.synelio.nbsmt.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvinex.EditTextBlueWithDel;
import com.synelio.nbsmt.R;

/**
 * Fills the activity's view fields and click handlers. It runs from ButterKnife.bind and
 * ButterKnife.unbind.
 */
public class ModePasswordActivity$$ViewBinder<T extends ModePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout. The description string names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.mode_old_pwd, "field 'oldPwd'");
    target.oldPwd = finder.castView(view, R.id.mode_old_pwd, "field 'oldPwd'");
    view = finder.findRequiredView(source, R.id.mode_new_pwd, "field 'newPwd'");
    target.newPwd = finder.castView(view, R.id.mode_new_pwd, "field 'newPwd'");
    view = finder.findRequiredView(source, R.id.mode_crm_new_pwd, "field 'crmNewPwd'");
    target.crmNewPwd = finder.castView(view, R.id.mode_crm_new_pwd, "field 'crmNewPwd'");
    view = finder.findRequiredView(source, R.id.app_title_textview, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.app_title_textview, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.save_pwd_btn, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both buttons share target.onClick, which branches on the view id.
    view = finder.findRequiredView(source, R.id.app_left_textview, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.oldPwd = null;
    target.newPwd = null;
    target.crmNewPwd = null;
    target.titleText = null;
  }
}
