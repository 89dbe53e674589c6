/*
 * Builds a row of tab indicators. Each initView call inflates one indicator from an image resource
 * and a text resource, appends it to the inner row using the shared weighted params, and returns
 * it. The caller can then attach click handling or pass it on as a tab view.
 */
package com.miterix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ztesoft.frameworklibrary.R;

public class TabContentView extends LinearLayout {

    private Context context;
    private LinearLayout.LayoutParams itemParams;
    private LinearLayout contentLayout;

    public TabContentView(Context context) {
        this(context, null);
    }

    public TabContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = LayoutInflater.from(context).inflate(R.layout.tab_content_view, this, true);
        contentLayout = ((LinearLayout) rootView.findViewById(R.id.tab_content_linearlayout));
        this.context = context;
        // Width 0 with weight 1 gives every tab an equal share of the row, e.g. three tabs get a
        // third each.
        itemParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemParams.weight = 1.0F;
    }

    /**
     * Relies on the indicator layout's child order: child 0 must be the ImageView and child 1 the
     * TextView, or the casts fail. The same params object is reused for every added tab.
     */
    public View initView(int bg, int textId) {
        View indicatorView = LayoutInflater.from(context).inflate(R.layout.tab_indicator, null);
        RelativeLayout indicatorLayout = (RelativeLayout) indicatorView.findViewById(R.id.tab_indicator_relativelayout);
        TextView textView = (TextView) indicatorLayout.getChildAt(1);
        ((ImageView) indicatorLayout.getChildAt(0)).setBackgroundResource(bg);
        textView.setText(textId);
        this.contentLayout.addView(indicatorView, this.itemParams);
        return indicatorView;
    }
}
