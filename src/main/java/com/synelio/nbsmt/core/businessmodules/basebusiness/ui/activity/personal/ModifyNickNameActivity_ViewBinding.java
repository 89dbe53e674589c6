/*
 * Connects ModifyNickNameActivity's fields to views of its layout and routes clicks on the right
 * title button to its onClick; unbind reverses each of these steps. The one-argument constructor
 * searches the window's decor view, so the activity's content must already be set when it runs.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.core.customwidgets.edittextviewwithdelbutton.EditTextBlueWithDel;

public class ModifyNickNameActivity_ViewBinding implements Unbinder {
  private ModifyNickNameActivity target;

  private View pageRightTextButton1View;

  public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyNickNameActivity_ViewBinding(final ModifyNickNameActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or wrong view type fails here rather than leaving the
    // field null.
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pageRightTextButton1, "field 'pageRightTextButton1' and method 'onClick'");
    target.pageRightTextButton1 = Utils.castView(view, R.id.pageRightTextButton1, "field 'pageRightTextButton1'", TextView.class);
    pageRightTextButton1View = view;
    // Clicks pass through DebouncingOnClickListener before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.nickName = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'nickName'", EditTextBlueWithDel.class);
  }

  @Override
  public void unbind() {
    ModifyNickNameActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitle = null;
    target.pageRightTextButton1 = null;
    target.nickName = null;

    pageRightTextButton1View.setOnClickListener(null);
    pageRightTextButton1View = null;
  }
}
