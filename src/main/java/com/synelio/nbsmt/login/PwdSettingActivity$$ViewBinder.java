package com.synelio.nbsmt.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selvinex.EditTextBlueWithDel;
import com.synelio.nbsmt.R;

/**
 * Binds five views and sends clicks on the confirm and back views to the same onClick, which tells
 * them apart by id.
 */
public class PwdSettingActivity$$ViewBinder<T extends PwdSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.tx_signin_tel, "field 'txTel'");
    target.txTel = finder.castView(view, R.id.tx_signin_tel, "field 'txTel'");
    view = finder.findRequiredView(source, R.id.signin_password, "field 'signinPwd'");
    target.signinPwd = finder.castView(view, R.id.signin_password, "field 'signinPwd'");
    view = finder.findRequiredView(source, R.id.signin_cfm_password, "field 'signinCfmPwd'");
    target.signinCfmPwd = finder.castView(view, R.id.signin_cfm_password, "field 'signinCfmPwd'");
    view = finder.findRequiredView(source, R.id.signin_confirm, "field 'signinCfmBtn' and method 'onClick'");
    target.signinCfmBtn = finder.castView(view, R.id.signin_confirm, "field 'signinCfmBtn'");
    // Debouncing drops a click that closely follows another, which limits duplicate submit
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.app_title_textview, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.app_title_textview, "field 'titleText'");
    // The back view has no field, so only its listener is set.
    view = finder.findRequiredView(source, R.id.app_left_textview, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.txTel = null;
    target.signinPwd = null;
    target.signinCfmPwd = null;
    target.signinCfmBtn = null;
    target.titleText = null;
  }
}
