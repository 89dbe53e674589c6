package com.synelio.nbsmt.login;

import android.view.View;

import butterknife.ButterKnife;

import com.synelio.nbsmt.R;

/**
 * Binds the views and click listeners of {@link SigninActivity}.
 */
public class SigninActivity$$ViewBinder<T extends SigninActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws if an id is missing from the layout, and castView throws if the view
     * is not of the field's type. The description string names the field or method in that error.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.signin_tel, "field 'signinTel'");
        target.signinTel = finder.castView(view, R.id.signin_tel, "field 'signinTel'");
        view = finder.findRequiredView(source, R.id.signin_telcode, "field 'signinTelCode'");
        target.signinTelCode = finder.castView(view, R.id.signin_telcode, "field 'signinTelCode'");
        view = finder.findRequiredView(source, R.id.get_teccode_btn, "field 'getCodeBtn' and method 'onClick'");
        target.getCodeBtn = finder.castView(view, R.id.get_teccode_btn, "field 'getCodeBtn'");
        // DebouncingOnClickListener drops further clicks until its re-enable has been posted back
        // on the main thread. A quick double tap therefore reaches onClick only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.signin_nextstep, "field 'signinNextBtn' and method 'onClick'");
        target.signinNextBtn = finder.castView(view, R.id.signin_nextstep, "field 'signinNextBtn'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.app_title_textview, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.app_title_textview, "field 'titleText'");
        view = finder.findRequiredView(source, R.id.policy_checkbox, "field 'policyCheckBox' and method 'onClick'");
        target.policyCheckBox = finder.castView(view, R.id.policy_checkbox, "field 'policyCheckBox'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.policy_text_tv, "field 'protocolTextView'");
        target.protocolTextView = finder.castView(view, R.id.policy_text_tv, "field 'protocolTextView'");
        // This view is bound only for its click, so it has no field and unbind leaves it
        // untouched.
        view = finder.findRequiredView(source, R.id.app_left_textview, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * unbind clears the fields but leaves the click listeners set in bind.
     */
    @Override
    public void unbind(T target) {
        target.signinTel = null;
        target.signinTelCode = null;
        target.getCodeBtn = null;
        target.signinNextBtn = null;
        target.titleText = null;
        target.policyCheckBox = null;
        target.protocolTextView = null;
    }
}
