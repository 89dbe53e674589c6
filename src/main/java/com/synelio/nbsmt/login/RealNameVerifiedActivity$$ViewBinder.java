package com.synelio.nbsmt.login;

import android.view.View;

import butterknife.ButterKnife;

import com.synelio.nbsmt.R;

public class RealNameVerifiedActivity$$ViewBinder<T extends com.synelio.nbsmt.login.RealNameVerifiedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout. Every bound id must therefore
    // exist in activity_realname, even those that setupViewState only sets to GONE.
    view = finder.findRequiredView(source, R.id.realname_name, "field 'realName'");
    target.realName = finder.castView(view, R.id.realname_name, "field 'realName'");
    view = finder.findRequiredView(source, R.id.realname_idumber, "field 'realNameId'");
    target.realNameId = finder.castView(view, R.id.realname_idumber, "field 'realNameId'");
    view = finder.findRequiredView(source, R.id.realname_cardno, "field 'realNameCardNo'");
    target.realNameCardNo = finder.castView(view, R.id.realname_cardno, "field 'realNameCardNo'");
    view = finder.findRequiredView(source, R.id.realname_name_text, "field 'realNameText'");
    target.realNameText = finder.castView(view, R.id.realname_name_text, "field 'realNameText'");
    view = finder.findRequiredView(source, R.id.realname_idumber_text, "field 'realNameIdText'");
    target.realNameIdText = finder.castView(view, R.id.realname_idumber_text, "field 'realNameIdText'");
    view = finder.findRequiredView(source, R.id.app_title_textview, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.app_title_textview, "field 'titleText'");
    // The commit button is both a field and a click source, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.realname_commit, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = finder.castView(view, R.id.realname_commit, "field 'commitBtn'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a fast double tap reaches onClick only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cardno_line, "field 'lineView'");
    // lineView is declared as a plain View, so no cast is needed.
    target.lineView = view;
    view = finder.findRequiredView(source, R.id.cardno_ll, "field 'cardnoLl'");
    target.cardnoLl = finder.castView(view, R.id.cardno_ll, "field 'cardnoLl'");
    view = finder.findRequiredView(source, R.id.realname_tips_ly, "field 'policyLayout'");
    target.policyLayout = finder.castView(view, R.id.realname_tips_ly, "field 'policyLayout'");
    view = finder.findRequiredView(source, R.id.policy_realname_checkbox, "field 'policyCb' and method 'onClick'");
    target.policyCb = finder.castView(view, R.id.policy_realname_checkbox, "field 'policyCb'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // These ids only deliver clicks; no field holds them.
    view = finder.findRequiredView(source, R.id.app_left_textview, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.policy_realname_tips1, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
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
  }
}
