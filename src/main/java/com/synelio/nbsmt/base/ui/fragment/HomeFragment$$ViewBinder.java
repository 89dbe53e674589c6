package com.synelio.nbsmt.base.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;
import com.synelio.nbsmt.base.ui.widget.MyImgScroll;

/**
 * Wires HomeFragment's bound fields and its onClick handler to views in source. Each id is
 * required, so a layout lacking any of them fails at bind time rather than leaving a field null.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.app_home_title_textview, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.app_home_title_textview, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.viewFlipper, "field 'viewFlipper'");
        target.viewFlipper = finder.castView(view, R.id.viewFlipper, "field 'viewFlipper'");
        view = finder.findRequiredView(source, R.id.column_recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.column_recyclerview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.myvp, "field 'myPager'");
        target.myPager = finder.castView(view, R.id.myvp, "field 'myPager'");
        view = finder.findRequiredView(source, R.id.vb, "field 'ovalLayout'");
        target.ovalLayout = finder.castView(view, R.id.vb, "field 'ovalLayout'");
        view = finder.findRequiredView(source, R.id.mycountll, "method 'onClick'");
        // All three buttons route to target.onClick through DebouncingOnClickListener, which drops
        // rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.barcode_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rechargell, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.viewFlipper = null;
        target.recyclerView = null;
        target.myPager = null;
        target.ovalLayout = null;
    }
}
