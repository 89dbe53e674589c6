package com.synelio.nbsmt.base.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.synelio.nbsmt.R;

public class MoreServiceActivity$$ViewBinder<T extends com.synelio.nbsmt.base.ui.MoreServiceActivity>
        implements ButterKnife.ViewBinder<T>
{
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails if the layout lacks the id, so the layout must contain all four
        // views.
        View view = (View)finder.findRequiredView(source, R.id.service_list_layout, "field 'listParent'");
        target.listParent = ((LinearLayout)finder.castView( view,  R.id.service_list_layout, "field 'listParent'"));
        view = ( View)finder.findRequiredView(source, R.id.app_title_textview, "field 'titleText'");
        target.titleText = ((TextView)finder.castView( view,  R.id.app_title_textview, "field 'titleText'"));
        view = (View) finder.findRequiredView(source, R.id.app_right_textview, "field 'modeBtn' and method 'onClick'");
        target.modeBtn = ((TextView)finder.castView(view,R.id.app_right_textview, "field 'modeBtn'"));
        // Both buttons share the target's onClick, which tells them apart by view id. The
        // debouncing listener drops repeat clicks that arrive before the previous one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The left button gets only a click handler and no field.
        view = (View)finder.findRequiredView(source, R.id.app_left_textview, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay on the views.
        target.listParent = null;
        target.titleText = null;
        target.modeBtn = null;
    }
}
