package com.synelio.nbsmt.usercenter.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;

public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout. The quoted string names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText'");
        target.tvTitleText = finder.castView(view, R.id.tv_title_text, "field 'tvTitleText'");
        view = finder.findRequiredView(source, R.id.tv_right_title_text, "field 'tvRightTitleText'");
        target.tvRightTitleText = finder.castView(view, R.id.tv_right_title_text, "field 'tvRightTitleText'");
        view = finder.findRequiredView(source, R.id.tv_recharge_amt, "field 'tvRechargeAmt'");
        target.tvRechargeAmt = finder.castView(view, R.id.tv_recharge_amt, "field 'tvRechargeAmt'");
        view = finder.findRequiredView(source, R.id.ar_unionpay, "field 'arUnionpay'");
        target.arUnionpay = finder.castView(view, R.id.ar_unionpay, "field 'arUnionpay'");
        view = finder.findRequiredView(source, R.id.ar_alipay, "field 'arAlipay'");
        target.arAlipay = finder.castView(view, R.id.ar_alipay, "field 'arAlipay'");
        view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onClick'");
        target.btPay = finder.castView(view, R.id.bt_pay, "field 'btPay'");
        // DebouncingOnClickListener ignores further clicks that come right after one, so one tap
        // places at most one order request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(
                );
            }
        });
        view = finder.findRequiredView(source, R.id.cb_unionpay, "field 'cbUnionpay'");
        target.cbUnionpay = finder.castView(view, R.id.cb_unionpay, "field 'cbUnionpay'");
        view = finder.findRequiredView(source, R.id.cb_cbc, "field 'cbCbc'");
        target.cbCbc = finder.castView(view, R.id.cb_cbc, "field 'cbCbc'");
        view = finder.findRequiredView(source, R.id.alipay_box, "field 'cbAlipay'");
        target.cbAlipay = finder.castView(view, R.id.alipay_box, "field 'cbAlipay'");
        view = finder.findRequiredView(source, R.id.tv_unionFee, "field 'tvUnionFee'");
        target.tvUnionFee = finder.castView(view, R.id.tv_unionFee, "field 'tvUnionFee'");
        view = finder.findRequiredView(source, R.id.tv_feeCut, "field 'tvFeeCut'");
        target.tvFeeCut = finder.castView(view, R.id.tv_feeCut, "field 'tvFeeCut'");
        view = finder.findRequiredView(source, R.id.tv_cbcFee, "field 'tvCbcFee'");
        target.tvCbcFee = finder.castView(view, R.id.tv_cbcFee, "field 'tvCbcFee'");
        view = finder.findRequiredView(source, R.id.tv_feeCut_cbc, "field 'tvFeeCutCbc'");
        target.tvFeeCutCbc = finder.castView(view, R.id.tv_feeCut_cbc, "field 'tvFeeCutCbc'");
        view = finder.findRequiredView(source, R.id.tv_alipay, "field 'tvAlipayFee'");
        target.tvAlipayFee = finder.castView(view, R.id.tv_alipay, "field 'tvAlipayFee'");
        view = finder.findRequiredView(source, R.id.tv_feeCut_alipay, "field 'tvFeeCutAlipay'");
        target.tvFeeCutAlipay = finder.castView(view, R.id.tv_feeCut_alipay, "field 'tvFeeCutAlipay'");
        view = finder.findRequiredView(source, R.id.al_fee_cut, "field 'al_fee_cut'");
        target.al_fee_cut = finder.castView(view, R.id.al_fee_cut, "field 'al_fee_cut'");
        view = finder.findRequiredView(source, R.id.al_fee_cut_cbc, "field 'al_fee_cut_cbc'");
        target.al_fee_cut_cbc = finder.castView(view, R.id.al_fee_cut_cbc, "field 'al_fee_cut_cbc'");
        view = finder.findRequiredView(source, R.id.al_fee_cut_alipay, "field 'al_fee_cut_alipay'");
        target.al_fee_cut_alipay = finder.castView(view, R.id.al_fee_cut_alipay, "field 'al_fee_cut_alipay'");
    }

    /**
     * Clears every bound view reference so the target no longer holds views after unbinding. The
     * pay button's click listener is not removed here.
     */
    @Override public void unbind(T target) {
        target.ivBack = null;
        target.tvTitleText = null;
        target.tvRightTitleText = null;
        target.tvRechargeAmt = null;
        target.arUnionpay = null;
        target.arAlipay = null;
        target.btPay = null;
        target.cbUnionpay = null;
        target.cbCbc = null;
        target.cbAlipay = null;
        target.tvUnionFee = null;
        target.tvFeeCut = null;
        target.tvCbcFee = null;
        target.tvFeeCutCbc = null;
        target.tvAlipayFee = null;
        target.tvFeeCutAlipay = null;
        target.al_fee_cut = null;
        target.al_fee_cut_cbc = null;
        target.al_fee_cut_alipay = null;
    }
}
