/*
 * Connects ModifyAccountPayPasswordActivity to its layout. Each view is found by id under a root
 * view and written into the activity's fields. The five clickable views (the code button, three
 * eye areas and the confirm button) get listeners that call the activity's single onClick. unbind
 * reverses this by nulling every field it set and removing the listeners, and it may be called
 * only once per binding.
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

public class ModifyAccountPayPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a null here marks the binding as already released.
   */
  private ModifyAccountPayPasswordActivity target;

  /**
   * The five clickable views are kept here so unbind can detach their listeners without going
   * through the activity's fields.
   */
  private View getSMScodeButtonView;

  private View eyesArea1View;

  private View eyesArea2View;

  private View eyesArea3View;

  private View confirmButtonView;

  /**
   * Searches from the window's decor view, so the activity's content must already be in place. A
   * missing id throws rather than leaving a field null.
   */
  public ModifyAccountPayPasswordActivity_ViewBinding(ModifyAccountPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyAccountPayPasswordActivity_ViewBinding(
      final ModifyAccountPayPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    target.smsCodeContent = Utils.findRequiredViewAsType(source, R.id.smsCodeContent, "field 'smsCodeContent'", EditText.class);
    // A single lookup serves both the field and the listener. The cast fails if the layout gives
    // this id a different view type.
    view = Utils.findRequiredView(source, R.id.getSMScodeButton, "field 'getSMScodeButton' and method 'onClick'");
    target.getSMScodeButton = Utils.castView(view, R.id.getSMScodeButton, "field 'getSMScodeButton'", TextView.class);
    getSMScodeButtonView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap on the code button does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.originalPassword = Utils.findRequiredViewAsType(source, R.id.originalPassword, "field 'originalPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eyesArea1, "field 'eyesArea1' and method 'onClick'");
    target.eyesArea1 = Utils.castView(view, R.id.eyesArea1, "field 'eyesArea1'", LinearLayout.class);
    eyesArea1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.eyesIcon1 = Utils.findRequiredViewAsType(source, R.id.eyesIcon1, "field 'eyesIcon1'", ImageView.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eyesArea2, "field 'eyesArea2' and method 'onClick'");
    target.eyesArea2 = Utils.castView(view, R.id.eyesArea2, "field 'eyesArea2'", LinearLayout.class);
    eyesArea2View = view;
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
    eyesArea3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.eyesIcon3 = Utils.findRequiredViewAsType(source, R.id.eyesIcon3, "field 'eyesIcon3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'onClick'");
    target.confirmButton = Utils.castView(view, R.id.confirmButton, "field 'confirmButton'", Button.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyAccountPayPasswordActivity target = this.target;
    // Stops a second unbind from running, since the fields and listeners were already cleared by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views after release, and any use of
    // them afterwards sees null.
    target.pageTitle = null;
    target.phoneNum = null;
    target.smsCodeContent = null;
    target.getSMScodeButton = null;
    target.originalPassword = null;
    target.eyesArea1 = null;
    target.eyesIcon1 = null;
    target.newPassword = null;
    target.eyesArea2 = null;
    target.eyesIcon2 = null;
    target.confirmPassword = null;
    target.eyesArea3 = null;
    target.eyesIcon3 = null;
    target.confirmButton = null;

    // Removing the listeners breaks the reference from each view back to the activity, which the
    // anonymous listener classes hold through target.
    getSMScodeButtonView.setOnClickListener(null);
    getSMScodeButtonView = null;
    eyesArea1View.setOnClickListener(null);
    eyesArea1View = null;
    eyesArea2View.setOnClickListener(null);
    eyesArea2View = null;
    eyesArea3View.setOnClickListener(null);
    eyesArea3View = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
