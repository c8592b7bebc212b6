/*
 * Package-private image view that measures as usual, then takes its measured width for both
 * dimensions, so it always lays out square.
 */
package com.belvabex.mpweex.mis.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

class SquaredImageView extends AppCompatImageView {

    public SquaredImageView(Context context) {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = getMeasuredWidth();
        // A 200x80 measurement becomes 200x200, so the measured height is discarded.
        setMeasuredDimension(widthSize, widthSize);
    }
}
