package com.synelio.nbsmt.base.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;
import com.zhy.autolayout.AutoFrameLayout;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView throws if an id is missing from the inflated layout, so every id listed
     * here must exist in the layout passed to setContentView.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.homeLay, "field 'homeLay' and method 'onClick'");
        target.homeLay = finder.castView(view, R.id.homeLay, "field 'homeLay'");
        // DebouncingOnClickListener drops further taps until it re-enables itself, so a quick
        // double tap on a tab runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cityLay, "field 'cityLay' and method 'onClick'");
        target.cityLay = finder.castView(view, R.id.cityLay, "field 'cityLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.communityLay, "field 'communityLay' and method 'onClick'");
        target.communityLay = finder.castView(view, R.id.communityLay, "field 'communityLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.myLay, "field 'myLay' and method 'onClick'");
        target.myLay = finder.castView(view, R.id.myLay, "field 'myLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.homeImg, "field 'homeImg'");
        target.homeImg = finder.castView(view, R.id.homeImg, "field 'homeImg'");
        view = finder.findRequiredView(source, R.id.homeTxt, "field 'homeTxt'");
        target.homeTxt = finder.castView(view, R.id.homeTxt, "field 'homeTxt'");
        view = finder.findRequiredView(source, R.id.cityImg, "field 'cityImg'");
        target.cityImg = finder.castView(view, R.id.cityImg, "field 'cityImg'");
        view = finder.findRequiredView(source, R.id.cityTxt, "field 'cityTxt'");
        target.cityTxt = finder.castView(view, R.id.cityTxt, "field 'cityTxt'");
        view = finder.findRequiredView(source, R.id.communitImg, "field 'communityImg'");
        target.communityImg = finder.castView(view, R.id.communitImg, "field 'communityImg'");
        view = finder.findRequiredView(source, R.id.communitTxt, "field 'communityTxt'");
        target.communityTxt = finder.castView(view, R.id.communitTxt, "field 'communityTxt'");
        view = finder.findRequiredView(source, R.id.myImg, "field 'myImg'");
        target.myImg = finder.castView(view, R.id.myImg, "field 'myImg'");
        view = finder.findRequiredView(source, R.id.myTxt, "field 'myTxt'");
        target.myTxt = finder.castView(view, R.id.myTxt, "field 'myTxt'");
        view = finder.findRequiredView(source, R.id.main_bg1, "field 'mainbg1'");
        target.mainbg1 = finder.castView(view, R.id.main_bg1, "field 'mainbg1'");
        view = finder.findRequiredView(source, R.id.main_bg_img1, "field 'mainBgImg1'");
        target.mainBgImg1 = finder.castView(view, R.id.main_bg_img1, "field 'mainBgImg1'");
        view = finder.findRequiredView(source, R.id.main_bg_img2, "field 'mainBgImg2'");
        target.mainBgImg2 = finder.castView(view, R.id.main_bg_img2, "field 'mainBgImg2'");
        view = finder.findRequiredView(source, R.id.main_bg_img3, "field 'mainBgImg3'");
        target.mainBgImg3 = finder.castView(view, R.id.main_bg_img3, "field 'mainBgImg3'");
        view = finder.findRequiredView(source, R.id.main_bg_img4, "field 'mainBgImg4'");
        target.mainBgImg4 = finder.castView(view, R.id.main_bg_img4, "field 'mainBgImg4'");
        // rootview has no field. It is looked up only so that taps on the background reach onClick
        // and hide the keyboard.
        view = finder.findRequiredView(source, R.id.rootview, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared. The click listeners stay attached to the views, and
     * MainActivity's null checks on these fields cover calls made after this runs.
     */
    @Override public void unbind(T target) {
        target.homeLay = null;
        target.cityLay = null;
        target.communityLay = null;
        target.myLay = null;
        target.homeImg = null;
        target.homeTxt = null;
        target.cityImg = null;
        target.cityTxt = null;
        target.communityImg = null;
        target.communityTxt = null;
        target.myImg = null;
        target.myTxt = null;
        target.mainbg1 = null;
        target.mainBgImg1 = null;
        target.mainBgImg2 = null;
        target.mainBgImg3 = null;
        target.mainBgImg4 = null;
    }
}
