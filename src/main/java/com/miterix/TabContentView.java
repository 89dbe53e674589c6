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

/**
 * Row of equally wide tabs, each inflated from tab_indicator and appended by initView.
 */
public class TabContentView extends LinearLayout {

    private Context context;
    private LinearLayout.LayoutParams itemParams;
    private LinearLayout contentLayout;

    public TabContentView(Context paramContext) {
        this(paramContext, null);
    }

    public TabContentView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        View localView = LayoutInflater.from(paramContext).inflate(R.layout.tab_content_view, this, true);
        contentLayout = ((LinearLayout) localView.findViewById(R.id.tab_content_linearlayout));
        context = paramContext;
        // -2 is WRAP_CONTENT. Width 0 with weight 1 gives every tab an equal share of the row,
        // e.g. three tabs get a third each.
        itemParams = new LinearLayout.LayoutParams(0, -2);
        itemParams.weight = 1.0F;
    }

    /**
     * bg is a drawable resource id and textId a string resource id. tab_indicator's RelativeLayout
     * must keep the ImageView as child 0 and the TextView as child 1, or these casts fail.
     */
    public View initView(int bg, int textId) {
        View localView1 = LayoutInflater.from(context).inflate(R.layout.tab_indicator, null);
        RelativeLayout localView2 = (RelativeLayout) localView1.findViewById(R.id.tab_indicator_relativelayout);
        TextView localTextView = (TextView) localView2.getChildAt(1);
        ((ImageView) localView2.getChildAt(0)).setBackgroundResource(bg);
        localTextView.setText(textId);
        this.contentLayout.addView(localView1, this.itemParams);
        return localView1;
    }
}
