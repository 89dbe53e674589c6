/*
 * Draws a red pill or dot badge with a white count over a target view, sized to the target's
 * bounds. bindTarget adds the view to the overlay of the target's parent and lays it out on the
 * target again after every layout change of the target. Each setter stores its value and
 * invalidates, and onDraw works out the badge's size from the number and padding, then places it
 * inside those bounds by gravity. The constructor sets the defaults: 5 dp padding, 11 dp text,
 * top-end gravity and a shadow.
 */
package com.synelio.repository.base.component.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A badge drawn over a target view. bindTarget puts the badge into the overlay of the target's
 * parent and keeps it on the target's bounds, so the layout itself is not changed.
 */
public class QBadgeView extends View implements Badge {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();

    private int badgeNumber = 0;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private boolean showShadow = true;
    private float badgePadding;
    private View target;

    public QBadgeView(Context context) {
        this(context, null);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Kept in pixels; setBadgePadding converts to the same unit, and onDraw uses it both as
        // the text inset and as half the dot's size.
        badgePadding = DisplayUtil.dp2px(context, 5);
        backgroundPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DisplayUtil.dp2px(context, 11));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The shadow layer needs software drawing.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Applies the default shadow to the background paint before the first draw.
        updateShadow();
    }

    /**
     * Shows this badge on target. The target must already be inside a ViewGroup.
     */
    public Badge bindTarget(View target) {
        this.target = target;
        ViewGroup parent = (ViewGroup) target.getParent();
        parent.getOverlay().add(this);
        followTarget();
        // Whenever the target moves or resizes, the badge is laid out again on the target's new
        // bounds.
        target.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> followTarget());
        return this;
    }

    private void followTarget() {
        // The target's left, top, right and bottom are relative to its parent, which is also the
        // overlay's coordinate space, so the badge covers exactly the target.
        layout(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        invalidate();
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.badgeGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        // The paint's shadow layer must change before the redraw uses it.
        updateShadow();
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.badgePadding = isDpValue ? DisplayUtil.dp2px(getContext(), padding) : padding;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    private void updateShadow() {
        if (showShadow) {
            // Shadow with a 1 dp blur, shifted 1 dp down, in a translucent black.
            backgroundPaint.setShadowLayer(DisplayUtil.dp2px(getContext(), 1), 0, DisplayUtil.dp2px(getContext(), 1), 0x33000000);
        } else {
            backgroundPaint.clearShadowLayer();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 0 means hidden: nothing is drawn.
        if (badgeNumber == 0) {
            return;
        }
        // Negative numbers give no text, which selects the dot; numbers above 99 are capped, so
        // 150 shows "99+".
        String text = badgeNumber < 0 ? null : (badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber));
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float height;
        float width;
        if (text == null) {
            // A plain dot.
            height = badgePadding * 2;
            width = height;
        } else {
            // Text height plus one padding, i.e. half the padding above and half below; the width
            // is at least the height, so short text gives a circle. With 10 px padding, text 30 px
            // high and "5" 17 px wide: height 40, width max(40, 37) = 40.
            height = fontMetrics.descent - fontMetrics.ascent + badgePadding;
            width = Math.max(height, textPaint.measureText(text) + badgePadding * 2);
        }
        // START and END are resolved to LEFT and RIGHT for the current layout direction, so END
        // lands on the left in right-to-left layouts.
        int absoluteGravity = Gravity.getAbsoluteGravity(badgeGravity, getLayoutDirection());
        float left;
        switch (absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                left = 0;
                break;
            case Gravity.CENTER_HORIZONTAL:
                left = (getWidth() - width) / 2;
                break;
            // RIGHT, or no horizontal gravity, puts the badge against the right edge.
            default:
                left = getWidth() - width;
                break;
        }
        float top;
        // Vertical gravity does not depend on layout direction, so the raw value is read; no
        // vertical gravity means top.
        switch (badgeGravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                top = getHeight() - height;
                break;
            case Gravity.CENTER_VERTICAL:
                top = (getHeight() - height) / 2;
                break;
            default:
                top = 0;
                break;
        }
        badgeRect.set(left, top, left + width, top + height);
        // A corner radius of half the height rounds the ends into a pill, or into a full circle
        // when width equals height.
        canvas.drawRoundRect(badgeRect, height / 2, height / 2, backgroundPaint);
        if (text != null) {
            // Moves the baseline so the middle of the ascent-to-descent box sits on the rect's
            // centre; the CENTER text alignment already centres the text horizontally on centerX.
            float baseline = badgeRect.centerY() - (fontMetrics.ascent + fontMetrics.descent) / 2;
            canvas.drawText(text, badgeRect.centerX(), baseline, textPaint);
        }
    }
}
