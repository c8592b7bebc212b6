/*
 * Frame layout that measures as usual, then overrides its height with the resulting width, so it
 * always lays out as a square sized by its width.
 */
package com.belvabex.mpweex.mis.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = getMeasuredWidth();
        // Width wins: a 300x120 measurement becomes 300x300.
        setMeasuredDimension(widthSize, widthSize);
    }
}
