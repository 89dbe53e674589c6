package com.synelio.nbsmt.rent.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoLinearLayout;

public class OrderInfoActivity$$ViewBinder<T extends OrderInfoActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // iv_back is cast to TextView because ivBack is declared as TextView, so the layout view
        // must be a TextView or a subclass.
        view = (View)finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (TextView)finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // Clicks go through DebouncingOnClickListener, so a rapid double tap reaches onClick once
        // and finish() is not called twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onClick();
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText'");
        target.tvTitleText = (TextView)finder.castView(view, R.id.tv_title_text, "field 'tvTitleText'");
        view = (View)finder.findRequiredView(source, R.id.tv_right_title_text, "field 'tvRightTitleText'");
        target.tvRightTitleText = (TextView)finder.castView(view, R.id.tv_right_title_text, "field 'tvRightTitleText'");
        view = (View)finder.findRequiredView(source, R.id.tv_rent_area, "field 'tvRentArea'");
        target.tvRentArea = (TextView)finder.castView(view, R.id.tv_rent_area, "field 'tvRentArea'");
        view = (View)finder.findRequiredView(source, R.id.tv_rent_site, "field 'tvRentSite'");
        target.tvRentSite = (TextView)finder.castView(view, R.id.tv_rent_site, "field 'tvRentSite'");
        view = (View)finder.findRequiredView(source, R.id.tv_rent_time, "field 'tvRentTime'");
        target.tvRentTime = (TextView)finder.castView(view, R.id.tv_rent_time, "field 'tvRentTime'");
        view = (View)finder.findRequiredView(source, R.id.tv_return_area, "field 'tvReturnArea'");
        target.tvReturnArea = (TextView)finder.castView(view, R.id.tv_return_area, "field 'tvReturnArea'");
        // The al_ containers are bound like the text fields, so their ids are required in the
        // layout even where the activity never touches them.
        view = (View)finder.findRequiredView(source, R.id.al_return_area, "field 'alReturnArea'");
        target.alReturnArea = (AutoLinearLayout)finder.castView(view, R.id.al_return_area, "field 'alReturnArea'");
        view = (View)finder.findRequiredView(source, R.id.tv_return_site, "field 'tvReturnSite'");
        target.tvReturnSite = (TextView)finder.castView(view, R.id.tv_return_site, "field 'tvReturnSite'");
        view = (View)finder.findRequiredView(source, R.id.al_return_site, "field 'alReturnSite'");
        target.alReturnSite = (AutoLinearLayout)finder.castView(view, R.id.al_return_site, "field 'alReturnSite'");
        view = (View)finder.findRequiredView(source, R.id.tv_re_time, "field 'tvReTime'");
        target.tvReTime = (TextView)finder.castView(view, R.id.tv_re_time, "field 'tvReTime'");
        view = (View)finder.findRequiredView(source, R.id.al_return_time, "field 'alReturnTime'");
        target.alReturnTime = (AutoLinearLayout)finder.castView(view, R.id.al_return_time, "field 'alReturnTime'");
        view = (View)finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
        target.tvOrderNum = (TextView)finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
        view = (View)finder.findRequiredView(source, R.id.tv_bicycle_num, "field 'tvBicycleNum'");
        target.tvBicycleNum = (TextView)finder.castView(view, R.id.tv_bicycle_num, "field 'tvBicycleNum'");
        view = (View)finder.findRequiredView(source, R.id.tv_rent_sum, "field 'tvRentSum'");
        target.tvRentSum = (TextView)finder.castView(view, R.id.tv_rent_sum, "field 'tvRentSum'");
        view = (View)finder.findRequiredView(source, R.id.al_rent_sum, "field 'alRentSum'");
        target.alRentSum = (AutoLinearLayout)finder.castView(view, R.id.al_rent_sum, "field 'alRentSum'");
        view = (View)finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'");
        target.tvDuration = (TextView)finder.castView(view, R.id.tv_duration, "field 'tvDuration'");
        view = (View)finder.findRequiredView(source, R.id.al_duration, "field 'alDuration'");
        target.alDuration = (AutoLinearLayout)finder.castView(view, R.id.al_duration, "field 'alDuration'");
        view = (View)finder.findRequiredView(source, R.id.al_rent_area, "field 'alRentArea'");
        target.alRentArea = (AutoLinearLayout)finder.castView(view, R.id.al_rent_area, "field 'alRentArea'");
        view = (View)finder.findRequiredView(source, R.id.al_rent_site, "field 'alRentSite'");
        target.alRentSite = (AutoLinearLayout)finder.castView(view, R.id.al_rent_site, "field 'alRentSite'");
        view = (View)finder.findRequiredView(source, R.id.al_rent_time, "field 'alRentTime'");
        target.alRentTime = (AutoLinearLayout)finder.castView(view, R.id.al_rent_time, "field 'alRentTime'");
        view = (View)finder.findRequiredView(source, R.id.al_order_num, "field 'alOrderNum'");
        target.alOrderNum = (AutoLinearLayout)finder.castView(view, R.id.al_order_num, "field 'alOrderNum'");
        view = (View)finder.findRequiredView(source, R.id.al_bicycle_num, "field 'alBicycleNum'");
        target.alBicycleNum = (AutoLinearLayout)finder.castView(view, R.id.al_bicycle_num, "field 'alBicycleNum'");
        view = (View)finder.findRequiredView(source, R.id.tv_rent_lock, "field 'tvRentLock'");
        target.tvRentLock = (TextView)finder.castView(view, R.id.tv_rent_lock, "field 'tvRentLock'");
        view = (View)finder.findRequiredView(source, R.id.al_rent_lock, "field 'alRentLock'");
        target.alRentLock = (AutoLinearLayout)finder.castView(view, R.id.al_rent_lock, "field 'alRentLock'");
        view = (View)finder.findRequiredView(source, R.id.tv_ret_lock, "field 'tvRetLock'");
        target.tvRetLock = (TextView)finder.castView(view, R.id.tv_ret_lock, "field 'tvRetLock'");
        view = (View)finder.findRequiredView(source, R.id.al_return_lock, "field 'alReturnLock'");
        target.alReturnLock = (AutoLinearLayout)finder.castView(view, R.id.al_return_lock, "field 'alReturnLock'");
    }
    
    @Override
    public void unbind(final T target) {
        target.ivBack = null;
        target.tvTitleText = null;
        target.tvRightTitleText = null;
        target.tvRentArea = null;
        target.tvRentSite = null;
        target.tvRentTime = null;
        target.tvReturnArea = null;
        target.alReturnArea = null;
        target.tvReturnSite = null;
        target.alReturnSite = null;
        target.tvReTime = null;
        target.alReturnTime = null;
        target.tvOrderNum = null;
        target.tvBicycleNum = null;
        target.tvRentSum = null;
        target.alRentSum = null;
        target.tvDuration = null;
        target.alDuration = null;
        target.alRentArea = null;
        target.alRentSite = null;
        target.alRentTime = null;
        target.alOrderNum = null;
        target.alBicycleNum = null;
        target.tvRentLock = null;
        target.alRentLock = null;
        target.tvRetLock = null;
        target.alReturnLock = null;
    }
}
