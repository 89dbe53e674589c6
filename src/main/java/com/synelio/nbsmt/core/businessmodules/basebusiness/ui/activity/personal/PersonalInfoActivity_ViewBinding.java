/*
 * Connects PersonalInfoActivity's title, phone, sex, avatar, nickname and certification views to
 * fields, all found under a root view, and forwards six tap targets to onClick. None of the tap
 * targets is stored on the activity; the binder keeps them itself so that unbind can detach their
 * listeners. The constructor must run after the views exist, and unbind is valid once.
 */
package com.synelio.nbsmt.core.businessmodules.basebusiness.ui.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synelio.nbsmt.R;

/**
 * Binds the six views of PersonalInfoActivity (the title from the default head, the rest from
 * R.layout.activity_personal_info). Taps on personal_layout1, personal_layout2, personal_layout3,
 * personal_layout7, personal_layout9 and personal_idcard go to onClick.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null state marks a finished binding.
   */
  private PersonalInfoActivity target;

  private View personalLayout1View;
  private View personalLayout2View;
  private View personalLayout3View;
  private View personalLayout7View;
  private View personalLayout9View;
  private View personalIdcardView;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // The decor view contains the content view, so every id below must be in the layout set on
    // this window.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    // Field names differ from ids here (phoneNum from phone_num, userIcon from iv_head_icon); the
    // error text names the field, not the id.
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
    target.sexType = Utils.findRequiredViewAsType(source, R.id.sex_type, "field 'sexType'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'userIcon'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'nickName'", TextView.class);
    target.certification = Utils.findRequiredViewAsType(source, R.id.certification, "field 'certification'", TextView.class);
    // Layouts 1, 2, 3, 7 and 9 plus personal_idcard are click-only; a missing one throws and
    // leaves the listeners set so far in place.
    view = Utils.findRequiredView(source, R.id.personal_layout1, "method 'onClick'");
    personalLayout1View = view;
    // The debounced listener ignores a tap while another debounced tap is still pending, then
    // passes the tapped view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_layout2, "method 'onClick'");
    personalLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_layout3, "method 'onClick'");
    personalLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_layout7, "method 'onClick'");
    personalLayout7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_layout9, "method 'onClick'");
    personalLayout9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_idcard, "method 'onClick'");
    personalIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first turns any repeated unbind into the exception above.
    this.target = null;

    target.pageTitle = null;
    target.phoneNum = null;
    target.sexType = null;
    target.userIcon = null;
    target.nickName = null;
    target.certification = null;

    // Each of the six stored views has its listener removed and is then forgotten, releasing the
    // activity that the listeners capture.
    personalLayout1View.setOnClickListener(null);
    personalLayout1View = null;
    personalLayout2View.setOnClickListener(null);
    personalLayout2View = null;
    personalLayout3View.setOnClickListener(null);
    personalLayout3View = null;
    personalLayout7View.setOnClickListener(null);
    personalLayout7View = null;
    personalLayout9View.setOnClickListener(null);
    personalLayout9View = null;
    personalIdcardView.setOnClickListener(null);
    personalIdcardView = null;
  }
}
