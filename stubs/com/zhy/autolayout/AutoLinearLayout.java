/*
 * Stand-in for AutoLayout's AutoLinearLayout, which scales its children's sizes from a design
 * draft's pixels to the screen. The app's layouts give their sizes in dp and declare no design
 * size, so it lays out as Android's LinearLayout.
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {
    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
