package com.fenvator.citylib.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * An icon drawn as a glyph of text (e.g. the title bar's arrows), coloured like text.
 */
public class FreeIconView extends TextView {

    public FreeIconView(Context context) {
        super(context);
    }

    public FreeIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconColor(int color) {
        setTextColor(color);
    }
}
