/*
 * Finds RealNameVerifiedActivity's name, id and card number inputs, their labels, the title,
 * commit button, card row views, policy layout and checkbox by resource id, and stores them in its
 * fields. Clicks on commit, the checkbox, the left title view and the first policy tip all go to
 * the activity's single onClick, which receives the clicked view. Everything is looked up eagerly
 * in the constructor. unbind nulls the eleven fields and detaches the four listeners, once.
 */
package com.synelio.nbsmt.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextBlueWithDel;
import com.synelio.nbsmt.R;

/**
 * Binds the views of RealNameVerifiedActivity's layout to its fields and routes its clicks to onClick.
 */
public class RealNameVerifiedActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, where it serves as the marker that the bindings were cleared.
   */
  private RealNameVerifiedActivity target;

  /**
   * Views whose listeners this binding set, kept so unbind can remove them.
   */
  private View realnameCommitClickView;
  private View policyRealnameCheckboxClickView;
  private View appLeftTextviewClickView;
  private View policyRealnameTips1ClickView;

  public RealNameVerifiedActivity_ViewBinding(RealNameVerifiedActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameVerifiedActivity_ViewBinding(final RealNameVerifiedActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is not in source or the view is not of the named type.
    target.realName = Utils.findRequiredViewAsType(source, R.id.realname_name, "field 'realName'", EditTextBlueWithDel.class);
    target.realNameId = Utils.findRequiredViewAsType(source, R.id.realname_idumber, "field 'realNameId'", EditTextBlueWithDel.class);
    target.realNameCardNo = Utils.findRequiredViewAsType(source, R.id.realname_cardno, "field 'realNameCardNo'", EditTextBlueWithDel.class);
    target.realNameText = Utils.findRequiredViewAsType(source, R.id.realname_name_text, "field 'realNameText'", TextView.class);
    target.realNameIdText = Utils.findRequiredViewAsType(source, R.id.realname_idumber_text, "field 'realNameIdText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.app_title_textview, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.realname_commit, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.realname_commit, "field 'commitBtn'", TextView.class);
    realnameCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // lineView is bound as a plain View, so any view type at cardno_line passes the check.
    target.lineView = Utils.findRequiredViewAsType(source, R.id.cardno_line, "field 'lineView'", View.class);
    target.cardnoLl = Utils.findRequiredViewAsType(source, R.id.cardno_ll, "field 'cardnoLl'", LinearLayout.class);
    target.policyLayout = Utils.findRequiredViewAsType(source, R.id.realname_tips_ly, "field 'policyLayout'", LinearLayout.class);
    // The checkbox gets an OnClickListener, not a checked-change listener. onClick runs on taps,
    // but a setChecked call from code does not reach it.
    view = Utils.findRequiredView(source, R.id.policy_realname_checkbox, "field 'policyCb' and method 'onClick'");
    target.policyCb = Utils.castView(view, R.id.policy_realname_checkbox, "field 'policyCb'", CheckBox.class);
    policyRealnameCheckboxClickView = view;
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
    // The tip view has no field, so the listener is its only binding.
    view = Utils.findRequiredView(source, R.id.policy_realname_tips1, "method 'onClick'");
    policyRealnameTips1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameVerifiedActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realName = null;
    target.realNameId = null;
    target.realNameCardNo = null;
    target.realNameText = null;
    target.realNameIdText = null;
    target.titleText = null;
    target.commitBtn = null;
    target.lineView = null;
    target.cardnoLl = null;
    target.policyLayout = null;
    target.policyCb = null;

    // Detaching the listeners drops each view's captured reference to the activity.
    realnameCommitClickView.setOnClickListener(null);
    realnameCommitClickView = null;
    policyRealnameCheckboxClickView.setOnClickListener(null);
    policyRealnameCheckboxClickView = null;
    appLeftTextviewClickView.setOnClickListener(null);
    appLeftTextviewClickView = null;
    policyRealnameTips1ClickView.setOnClickListener(null);
    policyRealnameTips1ClickView = null;
  }
}
