/*
 * Draws its own middle dividers, each just left of a child and spanning only part of the height,
 * in place of LinearLayout's divider drawing. onDraw reads the two padding fields as the top and
 * bottom insets, and each setter invalidates so the next draw uses the new value.
 */
package com.belvabex.mpweex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Horizontal LinearLayout whose dividers are drawn between children, inset from the top and
 * bottom by the divider paddings.
 */
public class WXDividerPaddingLinearLayout extends LinearLayout {
    private int dividerPaddingLeft;
    private int dividerPaddingRight;

    public WXDividerPaddingLinearLayout(Context context, int showDividers) {
        super(context);
        setShowDividers(showDividers);
        // ViewGroups skip onDraw by default; without this the dividers would never be drawn.
        setWillNotDraw(false);
    }

    public void setDividerPaddingLeft(int padding) {
        dividerPaddingLeft = padding;
        invalidate();
    }

    public void setDividerPaddingRight(int padding) {
        dividerPaddingRight = padding;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable divider = getDividerDrawable();
        if (divider == null || (getShowDividers() & SHOW_DIVIDER_MIDDLE) == 0) {
            super.onDraw(canvas);
            return;
        }
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int left = child.getLeft() - divider.getIntrinsicWidth();
            // Example: height 100 with paddings 10 and 20 gives a divider from y 10 to y 80,
            // ending at the child's left edge.
            divider.setBounds(left, dividerPaddingLeft, left + divider.getIntrinsicWidth(), getHeight() - dividerPaddingRight);
            divider.draw(canvas);
        }
    }
}
