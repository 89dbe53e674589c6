package com.synelio.nbsmt.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;

/**
 * Binds the activity's views and click handlers by resource id, and clears the field references
 * again on unbind.
 */
public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required view makes binding fail at once if the layout lacks this id, rather than leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.personal_head_portrait, "field 'headPortrait'");
    target.headPortrait = finder.castView(view, R.id.personal_head_portrait, "field 'headPortrait'");
    view = finder.findRequiredView(source, R.id.personal_nickname, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.personal_nickname, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.personal_sex, "field 'generType'");
    target.generType = finder.castView(view, R.id.personal_sex, "field 'generType'");
    view = finder.findRequiredView(source, R.id.personal_phonenum, "field 'phoneNum'");
    target.phoneNum = finder.castView(view, R.id.personal_phonenum, "field 'phoneNum'");
    view = finder.findRequiredView(source, R.id.personal_email, "field 'email'");
    target.email = finder.castView(view, R.id.personal_email, "field 'email'");
    view = finder.findRequiredView(source, R.id.personal_id_certification, "field 'certification'");
    target.certification = finder.castView(view, R.id.personal_id_certification, "field 'certification'");
    view = finder.findRequiredView(source, R.id.app_title_textview, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.app_title_textview, "field 'titleText'");
    // This view is stored in a field and also gets the click handler.
    view = finder.findRequiredView(source, R.id.personal_layout1, "field 'layoutHead' and method 'onClick'");
    target.layoutHead = finder.castView(view, R.id.personal_layout1, "field 'layoutHead'");
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the popup
    // or screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_layout2, "field 'layoutSex' and method 'onClick'");
    target.layoutSex = finder.castView(view, R.id.personal_layout2, "field 'layoutSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_layout3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Wired to onClick like the others even though onClick has no case for this id.
    view = finder.findRequiredView(source, R.id.personal_layout4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_layout5, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_layout6, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_layout7, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title bar's left view closes the screen through onClick.
    view = finder.findRequiredView(source, R.id.app_left_textview, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.headPortrait = null;
    target.nickName = null;
    target.generType = null;
    target.phoneNum = null;
    target.email = null;
    target.certification = null;
    target.titleText = null;
    target.layoutHead = null;
    target.layoutSex = null;
  }
}
