/*
 * Binds RealNameByBankActivity's views. The constructor finds the title, the eye icon, the name
 * and ID text views and the card-number field in the given root. It attaches debouncing click
 * listeners to the submit button, the eye toggle area and the info icon. All three forward to the
 * same onClick, which switches on the clicked view's id. unbind clears the fields and listeners
 * and may run only once.
 */
package com.synelio.nbsmt.core.businessmodules.realnameauthentication.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

public class RealNameByBankActivity_ViewBinding implements Unbinder {
  private RealNameByBankActivity target;

  private View realnameCommit;

  private View llRealmanEyes;

  private View imgTgk;

  public RealNameByBankActivity_ViewBinding(RealNameByBankActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameByBankActivity_ViewBinding(final RealNameByBankActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    target.img_realman_eyes = Utils.findRequiredViewAsType(source, R.id.img_realman_eyes, "field 'img_realman_eyes'", ImageView.class);
    // findRequiredViewAsType throws if the layout lacks the id or the found view cannot be cast to
    // the requested class.
    target.ed_realman_idumber = Utils.findRequiredViewAsType(source, R.id.ed_realman_idumber, "field 'ed_realman_idumber'", TextView.class);
    target.ed_realman_name = Utils.findRequiredViewAsType(source, R.id.ed_realman_name, "field 'ed_realman_name'", TextView.class);
    target.ed_realname_cardno = Utils.findRequiredViewAsType(source, R.id.ed_realname_cardno, "field 'ed_realname_cardno'", EditText.class);
    // Each clickable view is kept in a field only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.realname_commit, "method 'onClick'");
    realnameCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_realman_eyes, "method 'onClick'");
    llRealmanEyes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tgk, "method 'onClick'");
    imgTgk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameByBankActivity target = this.target;
    // A second unbind call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.img_realman_eyes = null;
    target.ed_realman_idumber = null;
    target.ed_realman_name = null;
    target.ed_realname_cardno = null;

    realnameCommit.setOnClickListener(null);
    realnameCommit = null;
    llRealmanEyes.setOnClickListener(null);
    llRealmanEyes = null;
    imgTgk.setOnClickListener(null);
    imgTgk = null;
  }
}
