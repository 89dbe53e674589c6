package com.synelio.nbsmt.login;

import android.view.View;

import butterknife.ButterKnife;

import com.synelio.nbsmt.R;

public class GetBackPwdActivity$$ViewBinder<T extends com.synelio.nbsmt.login.GetBackPwdActivity> implements ButterKnife.ViewBinder<T>  {

    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails, with this description, if the id is missing, so every id here
        // must exist in the layout.
        view = finder.findRequiredView(source, R.id.signin_tel, "field 'signinTel'");
        target.signinTel = finder.castView(view, R.id.signin_tel, "field 'signinTel'");
        view = finder.findRequiredView(source, R.id.signin_telcode, "field 'signinTelCode'");
        target.signinTelCode = finder.castView(view, R.id.signin_telcode, "field 'signinTelCode'");
        view = finder.findRequiredView(source, R.id.getback_pwd_tel, "field 'getBackPwdText'");
        target.getBackPwdText = finder.castView(view, R.id.getback_pwd_tel, "field 'getBackPwdText'");
        // Debouncing listeners ignore further clicks until the current one is handled, which keeps
        // a double tap from sending two requests.
        view = finder.findRequiredView(source, R.id.get_teccode_btn, "field 'getCodeBtn' and method 'onClick'");
        target.getCodeBtn = finder.castView(view, R.id.get_teccode_btn, "field 'getCodeBtn'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.signin_nextstep, "field 'signinNextBtn' and method 'onClick'");
        target.signinNextBtn = finder.castView(view, R.id.signin_nextstep, "field 'signinNextBtn'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.app_title_textview, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.app_title_textview, "field 'titleText'");
        // The back view is bound only for its click, so it has no field and unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.app_left_textview, "method 'onClick'");
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.signinTel = null;
        target.signinTelCode = null;
        target.getBackPwdText = null;
        target.getCodeBtn = null;
        target.signinNextBtn = null;
        target.titleText = null;
    }
}
