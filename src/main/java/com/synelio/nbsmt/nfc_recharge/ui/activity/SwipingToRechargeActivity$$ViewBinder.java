package com.synelio.nbsmt.nfc_recharge.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SwipingToRechargeActivity$$ViewBinder<T extends SwipingToRechargeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (TextView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText'");
        target.tvTitleText = (TextView) finder.castView(view, R.id.tv_title_text, "field 'tvTitleText'");
        view = (View) finder.findRequiredView(source, R.id.tv_right_title_text, "field 'tvRightTitleText'");
        target.tvRightTitleText = (TextView) finder.castView(view, R.id.tv_right_title_text, "field 'tvRightTitleText'");
        view = (View) finder.findRequiredView(source, R.id.iv_card_right, "field 'ivCardRight'");
        target.ivCardRight = (ImageView) finder.castView(view, R.id.iv_card_right, "field 'ivCardRight'");
        view = (View) finder.findRequiredView(source, R.id.iv_phone_left, "field 'ivPhoneLeft'");
        target.ivPhoneLeft = (AutoRelativeLayout) finder.castView(view, R.id.iv_phone_left, "field 'ivPhoneLeft'");
        view = (View) finder.findRequiredView(source, R.id.tv_secondSwipTip, "field 'tvSecondSwipTip'");
        target.tvSecondSwipTip = (TextView) finder.castView(view, R.id.tv_secondSwipTip, "field 'tvSecondSwipTip'");
        view = (View) finder.findRequiredView(source, R.id.iv_circle_bg_1, "field 'ivCircleBg1'");
        target.ivCircleBg1 = (ImageView) finder.castView(view, R.id.iv_circle_bg_1, "field 'ivCircleBg1'");
        view = (View) finder.findRequiredView(source, R.id.iv_circle_bg_2, "field 'ivCircleBg2'");
        target.ivCircleBg2 = (ImageView) finder.castView(view, R.id.iv_circle_bg_2, "field 'ivCircleBg2'");
    }

    @Override
    public void unbind(T target) {
        // Clears every bound field, so no view references remain in the activity after unbinding.
        target.ivBack = null;
        target.tvTitleText = null;
        target.tvRightTitleText = null;
        target.ivCardRight = null;
        target.ivPhoneLeft = null;
        target.tvSecondSwipTip = null;
        target.ivCircleBg1 = null;
        target.ivCircleBg2 = null;
    }
}
