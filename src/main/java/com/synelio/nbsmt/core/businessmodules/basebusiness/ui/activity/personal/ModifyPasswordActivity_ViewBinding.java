/*
 * Attaches ModifyPasswordActivity's title, phone label, code and password inputs, code button and
 * two eye icons to views under a root view, and forwards four tap targets to onClick.
 * get_teccode_btn is both a field and a click target, found by a single lookup. unbind reverses
 * this exactly once, clearing the eight fields and detaching the four listeners.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the eight views of ModifyPasswordActivity (the title from the default head, the rest from
 * R.layout.activity_modifypassword). Taps on get_teccode_btn, save_pwd_btn, ll_eyes_icon1 and
 * ll_eyes_icon2 go to onClick.
 */
public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View getTeccodeBtnView;
  private View savePwdBtnView;
  private View llEyesIcon1View;
  private View llEyesIcon2View;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Searching the decor view needs the content view to be set first; otherwise the first lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.mode_mobile = Utils.findRequiredViewAsType(source, R.id.mode_mobile, "field 'mode_mobile'", TextView.class);
    target.smsContent = Utils.findRequiredViewAsType(source, R.id.smsContent, "field 'smsContent'", EditText.class);
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.newPwd, "field 'newPwd'", EditText.class);
    target.crmNewPwd = Utils.findRequiredViewAsType(source, R.id.crmNewPwd, "field 'crmNewPwd'", EditText.class);
    // A single findRequiredView feeds both the cast into the field and the listener, so both refer
    // to the same button.
    view = Utils.findRequiredView(source, R.id.get_teccode_btn, "field 'get_teccode_btn' and method 'onClick'");
    target.get_teccode_btn = Utils.castView(view, R.id.get_teccode_btn, "field 'get_teccode_btn'", TextView.class);
    getTeccodeBtnView = view;
    // Each listener forwards the tapped view unchanged; the debounce drops a tap that arrives
    // while another debounced tap is still in progress.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The eye icons are bound as images only; their taps are registered on ll_eyes_icon1 and
    // ll_eyes_icon2 below, not on the icons.
    target.img_eyes_icon1 = Utils.findRequiredViewAsType(source, R.id.img_eyes_icon1, "field 'img_eyes_icon1'", ImageView.class);
    target.img_eyes_icon2 = Utils.findRequiredViewAsType(source, R.id.img_eyes_icon2, "field 'img_eyes_icon2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.save_pwd_btn, "method 'onClick'");
    savePwdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_eyes_icon1, "method 'onClick'");
    llEyesIcon1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_eyes_icon2, "method 'onClick'");
    llEyesIcon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binder's reference before anything else makes any later unbind throw.
    this.target = null;

    target.pageTitle = null;
    target.mode_mobile = null;
    target.smsContent = null;
    target.newPwd = null;
    target.crmNewPwd = null;
    target.get_teccode_btn = null;
    target.img_eyes_icon1 = null;
    target.img_eyes_icon2 = null;

    // Detaching the listeners removes the activity reference they capture, so the views no longer
    // point back at the activity.
    getTeccodeBtnView.setOnClickListener(null);
    getTeccodeBtnView = null;
    savePwdBtnView.setOnClickListener(null);
    savePwdBtnView = null;
    llEyesIcon1View.setOnClickListener(null);
    llEyesIcon1View = null;
    llEyesIcon2View.setOnClickListener(null);
    llEyesIcon2View = null;
  }
}
