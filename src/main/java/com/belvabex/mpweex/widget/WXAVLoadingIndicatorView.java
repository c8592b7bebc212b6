/*
 * While the view is attached, a Runnable that reposts itself moves frame through 0, 1 and 2 every
 * 200 ms and redraws. onDraw shows the dot at frame at full alpha and the others dimmer. show and
 * hide change only visibility, so the ticker keeps running while the view is hidden.
 */
package com.belvabex.mpweex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Small loading indicator for the navigation bar: three dots, one of them highlighted in turn
 * while the view is shown.
 */
public class WXAVLoadingIndicatorView extends View {
    private static final long FRAME_DELAY = 200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxWidth = Integer.MAX_VALUE;
    private int minWidth;
    private int maxHeight = Integer.MAX_VALUE;
    private int minHeight;
    private int frame;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            frame = (frame + 1) % 3;
            invalidate();
            postDelayed(this, FRAME_DELAY);
        }
    };

    public WXAVLoadingIndicatorView(Context context) {
        super(context);
        paint.setColor(0xFFFFFFFF);
    }

    public void setMaxWidth(int width) {
        maxWidth = width;
        requestLayout();
    }

    public void setMinWidth(int width) {
        minWidth = width;
        requestLayout();
    }

    public void setMaxHeight(int height) {
        maxHeight = height;
        requestLayout();
    }

    public void setMinHeight(int height) {
        minHeight = height;
        requestLayout();
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = Math.max(minWidth, Math.min(maxWidth, MeasureSpec.getSize(widthMeasureSpec)));
        // The spec's size is clamped, and the minimum wins over the maximum: spec 100, max 60, min
        // 20 gives 60. resolveSize then fits the result to the spec mode.
        int h = Math.max(minHeight, Math.min(maxHeight, MeasureSpec.getSize(heightMeasureSpec)));
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted on attach and removed on detach, so one ticker runs per attachment.
        post(ticker);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At 60 x 20 px the radius is 10, with dot centres at 10, 30 and 50.
        float r = Math.min(getWidth() / 6f, getHeight() / 2f);
        int alpha = paint.getAlpha();
        for (int i = 0; i < 3; i++) {
            // Dimmed dots get a third of the colour's alpha, e.g. 85 for 255. The alpha is
            // restored afterwards, so the value from setIndicatorColor is kept.
            paint.setAlpha(i == frame ? alpha : alpha / 3);
            canvas.drawCircle(getWidth() * (2 * i + 1) / 6f, getHeight() / 2f, r, paint);
        }
        paint.setAlpha(alpha);
    }
}
