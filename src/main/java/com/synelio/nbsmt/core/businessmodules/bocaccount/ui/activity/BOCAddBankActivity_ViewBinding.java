/*
 * Binds BOCAddBankActivity's form views in the Butter Knife style. The constructor looks up seven
 * views by id and writes them into the activity's fields. It then sets a debounced listener on
 * confirmButton that forwards clicks to target.onClick. unbind() clears those fields and the
 * listener. The binding must be built after the activity's content is set and unbound once; a
 * second unbind() throws.
 */
package com.synelio.nbsmt.core.businessmodules.bocaccount.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the form's fields and sends confirmButton clicks to target.onClick.
 */
public class BOCAddBankActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), which is how a repeated unbind() is detected.
   */
  private BOCAddBankActivity target;

  /**
   * confirmButton has no field in the activity, so the view is kept here only so that unbind() can
   * remove its listener.
   */
  private View confirmButtonView;

  /**
   * Looks the views up under the window's decor view, so the content must already be set.
   */
  public BOCAddBankActivity_ViewBinding(BOCAddBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required: a missing one makes the lookup throw IllegalStateException naming
   * the field or method.
   */
  public BOCAddBankActivity_ViewBinding(final BOCAddBankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the type: a view of another class makes it throw
    // IllegalStateException.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.payTypeContainer = Utils.findRequiredViewAsType(source, R.id.payTypeContainer, "field 'payTypeContainer'", LinearLayout.class);
    target.bankNum = Utils.findRequiredViewAsType(source, R.id.bankNum, "field 'bankNum'", EditText.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
    target.certificateType = Utils.findRequiredViewAsType(source, R.id.certificateType, "field 'certificateType'", TextView.class);
    target.certificateNum = Utils.findRequiredViewAsType(source, R.id.certificateNum, "field 'certificateNum'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    // Only the method is bound here. The activity has no field for this button.
    view = Utils.findRequiredView(source, R.id.confirmButton, "method 'onClick'");
    confirmButtonView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first one
    // has been handled, so a double tap does not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick can branch on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so the check above catches a
    // second call before anything is touched.
    BOCAddBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds references to views from its old layout.
    target.pageTitle = null;
    target.payTypeContainer = null;
    target.bankNum = null;
    target.realName = null;
    target.certificateType = null;
    target.certificateNum = null;
    target.mobile = null;

    // Removing the listener drops its reference to the activity, which would otherwise stay
    // reachable through the view.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
