/*
 * Stand-in for AutoLayout's AutoRelativeLayout, which scales its children's sizes from a design
 * draft's pixels to the screen. The app's layouts give their sizes in dp and declare no design
 * size, so it lays out as Android's RelativeLayout.
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {
    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
