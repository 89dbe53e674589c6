/*
 * Binds the views of ResetAccountPayPasswordActivity with ButterKnife. The constructor looks up
 * each required view by id under source and assigns it to the activity's field. For
 * getSMScodeButton, eyesArea2, eyesArea3 and confirmButton it also installs a debouncing listener
 * that forwards to onClick. Those four views are kept in fields so unbind can detach their
 * listeners before it nulls every bound field on the activity. unbind may succeed only once.
 */
package com.synelio.nbsmt.core.businessmodules.nbcardaggregatepage.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class ResetAccountPayPasswordActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null value marks the bindings as already released.
   */
  private ResetAccountPayPasswordActivity target;

  /**
   * Holds the getSMScodeButton view so unbind can detach its listener. The next three fields do
   * the same for eyesArea2, eyesArea3 and confirmButton.
   */
  private View view2131231133;

  private View view2131231087;

  private View view2131231088;

  private View view2131230988;

  public ResetAccountPayPasswordActivity_ViewBinding(ResetAccountPayPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // in place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ResetAccountPayPasswordActivity_ViewBinding(final ResetAccountPayPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent or the view has
    // another type.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    target.smsCodeContent = Utils.findRequiredViewAsType(source, R.id.smsCodeContent, "field 'smsCodeContent'", EditText.class);
    // findRequiredView and castView are used separately here because the same view is also stored
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.getSMScodeButton, "field 'getSMScodeButton' and method 'onClick'");
    target.getSMScodeButton = Utils.castView(view, R.id.getSMScodeButton, "field 'getSMScodeButton'", TextView.class);
    view2131231133 = view;
    // The debouncing listener drops a rapid repeat click, so a double tap does not fire onClick
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idCard = Utils.findRequiredViewAsType(source, R.id.idCard, "field 'idCard'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eyesArea2, "field 'eyesArea2' and method 'onClick'");
    target.eyesArea2 = Utils.castView(view, R.id.eyesArea2, "field 'eyesArea2'", LinearLayout.class);
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.eyesIcon2 = Utils.findRequiredViewAsType(source, R.id.eyesIcon2, "field 'eyesIcon2'", ImageView.class);
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirmPassword, "field 'confirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eyesArea3, "field 'eyesArea3' and method 'onClick'");
    target.eyesArea3 = Utils.castView(view, R.id.eyesArea3, "field 'eyesArea3'", LinearLayout.class);
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.eyesIcon3 = Utils.findRequiredViewAsType(source, R.id.eyesIcon3, "field 'eyesIcon3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'onClick'");
    target.confirmButton = Utils.castView(view, R.id.confirmButton, "field 'confirmButton'", Button.class);
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetAccountPayPasswordActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.phoneNum = null;
    target.smsCodeContent = null;
    target.getSMScodeButton = null;
    target.idCard = null;
    target.newPassword = null;
    target.eyesArea2 = null;
    target.eyesIcon2 = null;
    target.confirmPassword = null;
    target.eyesArea3 = null;
    target.eyesIcon3 = null;
    target.confirmButton = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls back
    // into the activity.
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
  }
}
