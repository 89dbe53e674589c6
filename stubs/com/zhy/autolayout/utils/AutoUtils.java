/*
 * Stand-in for AutoLayout's AutoUtils. autoSize scales a view's sizes from a design draft's pixels
 * to the screen; the app declares no design size and gives its sizes in dp, so the sizes stay as
 * they are.
 */
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {
    public static void autoSize(View view) {
    }
}
