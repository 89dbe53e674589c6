/*
 * Places children in rows from left to right, breaking to a new row when the next child, margins
 * included, would pass the inner width, and optionally stopping after limitLineCount rows.
 * onMeasure and onLayout walk the visible children with the same row-breaking rule: measuring sums
 * the row heights and finds the widest row, and layout positions each child at its row's x and
 * top. Both passes skip GONE children. The layout-params overrides make every child carry
 * MarginLayoutParams, which both passes cast to.
 */
package com.synelio.repository.base.component.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, starting a new row when the next child does not fit the
 * width. Child margins are honoured.
 */
public class AutoWrapViewGroup extends ViewGroup {

    /** Rows allowed; children past the last row are not shown. 0 means no limit. */
    protected int limitLineCount = 0;

    public AutoWrapViewGroup(Context context) {
        super(context);
    }

    public AutoWrapViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every child fits, so all children fall in one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the full width spec, with 0 width used, so it may be
            // as wide as the inner width.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            // The first visible child always opens row 1; a child that does not fit opens a new
            // row, and the finished row's height is added.
            if (lines == 0 || lineWidth + childWidth > maxWidth) {
                // Once the limit is reached, the remaining children are not counted, so the height
                // covers only limitLineCount rows.
                if (limitLineCount > 0 && lines == limitLineCount) {
                    break;
                }
                usedHeight += lineHeight;
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            // Example: an inner width of 300 and children 120, 120 and 120 wide give rows of 240
            // and 120, so usedWidth is 240.
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Adds the height of the last row, which no later break has added.
        usedHeight += lineHeight;
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit inside the padding, in this view's own coordinates.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            // The same break rule as onMeasure, counted from the left padding; the first row
            // starts at the top padding without moving down.
            if (lines == 0 || x + childWidth > maxRight) {
                if (lines > 0) {
                    x = getPaddingLeft();
                    y += lineHeight;
                    lineHeight = 0;
                }
                lines++;
            }
            // Unlike onMeasure, the loop goes on, so every visible child past the limit gets zero
            // bounds.
            if (limitLineCount > 0 && lines > limitLineCount) {
                // Beyond the row limit: kept out of sight.
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = x + params.leftMargin;
            int top = y + params.topMargin;
            // Margins offset the child inside its slot, and x then advances by the full slot
            // width.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get MarginLayoutParams, so their layout margins are read.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Params of another type are converted, keeping the margins when present; ViewGroup uses
        // this for children whose params checkLayoutParams rejects.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Anything but MarginLayoutParams is rejected so that it gets converted, which keeps the
        // casts in onMeasure and onLayout valid.
        return p instanceof MarginLayoutParams;
    }
}
