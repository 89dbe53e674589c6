/*
 * Binds the title of UserPrivacyPolicyManageActivity and sends taps on permissionManage and
 * cancelUserPrivacyPolicy to its onClick, which must tell them apart by view. unbind clears the
 * title and both listeners and may be called once.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the title of UserPrivacyPolicyManageActivity from the default head. Taps on
 * permissionManage and cancelUserPrivacyPolicy in R.layout.activity_userprivacypolicymanage go to
 * onClick.
 */
public class UserPrivacyPolicyManageActivity_ViewBinding implements Unbinder {
  private UserPrivacyPolicyManageActivity target;

  private View permissionManageView;
  private View cancelUserPrivacyPolicyView;

  public UserPrivacyPolicyManageActivity_ViewBinding(UserPrivacyPolicyManageActivity target) {
    // Searching the decor view works only after the content view is set; a missing id throws
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public UserPrivacyPolicyManageActivity_ViewBinding(final UserPrivacyPolicyManageActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.permissionManage, "method 'onClick'");
    permissionManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelUserPrivacyPolicy, "method 'onClick'");
    cancelUserPrivacyPolicyView = view;
    // Debounced, so a tap arriving while another debounced tap is being handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserPrivacyPolicyManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind throws.
    this.target = null;

    target.pageTitle = null;

    // Removing the listeners drops their captured reference to the activity.
    permissionManageView.setOnClickListener(null);
    permissionManageView = null;
    cancelUserPrivacyPolicyView.setOnClickListener(null);
    cancelUserPrivacyPolicyView = null;
  }
}
