/*
 * Binds PwdSettingActivity's phone text, two password inputs, confirm button and title by resource
 * id. Clicks on the confirm and left title views go to its single onClick, which receives the
 * clicked view. The constructor does every lookup in one pass and throws on the first missing or
 * mistyped view. unbind undoes all of it and can run only once.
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
 * Binds five views and sends clicks on the confirm and back views to the same onClick, which tells
 * them apart by id.
 */
public class PwdSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null as its already-cleared
   * marker.
   */
  private PwdSettingActivity target;

  private View signinConfirmClickView;
  private View appLeftTextviewClickView;

  public PwdSettingActivity_ViewBinding(PwdSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PwdSettingActivity_ViewBinding(final PwdSettingActivity target, View source) {
    this.target = target;

    View view;
    target.txTel = Utils.findRequiredViewAsType(source, R.id.tx_signin_tel, "field 'txTel'", TextView.class);
    target.signinPwd = Utils.findRequiredViewAsType(source, R.id.signin_password, "field 'signinPwd'", EditTextBlueWithDel.class);
    target.signinCfmPwd = Utils.findRequiredViewAsType(source, R.id.signin_cfm_password, "field 'signinCfmPwd'", EditTextBlueWithDel.class);
    // signin_confirm is both the signinCfmBtn field and a click source, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.signin_confirm, "field 'signinCfmBtn' and method 'onClick'");
    target.signinCfmBtn = Utils.castView(view, R.id.signin_confirm, "field 'signinCfmBtn'", TextView.class);
    signinConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The title is bound after the confirm button. The order only decides which missing view is
    // reported first.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.app_title_textview, "field 'titleText'", TextView.class);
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
    PwdSettingActivity target = this.target;
    // Throws on a repeated unbind instead of failing later on the already nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txTel = null;
    target.signinPwd = null;
    target.signinCfmPwd = null;
    target.signinCfmBtn = null;
    target.titleText = null;

    // Removing the listeners drops the activity reference that each view's listener captured.
    signinConfirmClickView.setOnClickListener(null);
    signinConfirmClickView = null;
    appLeftTextviewClickView.setOnClickListener(null);
    appLeftTextviewClickView = null;
  }
}
