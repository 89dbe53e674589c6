/*
 * Clips the image to a rectangle with 6 dp corners. The radius is converted to pixels once, at
 * construction, and onDraw rebuilds the clip path from the current size so the corners follow any
 * resize.
 */
package com.synelio.repository.base.component.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose corners are rounded: everything it draws is clipped to a rounded
 * rectangle.
 */
public class RoundAngleImageView extends ImageView {

    private static final float CORNER_RADIUS_DP = 6;

    /**
     * The path and rect are reused on every draw instead of being allocated inside onDraw.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final float radius;

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = CORNER_RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Only what ImageView.onDraw paints is clipped; the background is drawn earlier and keeps
        // square corners. Restoring to the saved count keeps the clip from affecting later
        // drawing.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
