/*
 * Draws the scanner overlay around the square that CameraManager computes for this view's size.
 * Nothing is drawn until a camera manager is set, and drawViewfinder only schedules a redraw.
 */
package com.belvabex.mpweex.zxing.client.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.belvabex.mpweex.zxing.client.android.camera.CameraManager;

/**
 * Overlay over the camera preview: darkens all but the framing square and outlines it.
 */
public final class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraManager cameraManager;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        Rect frame = cameraManager.getFramingRect(width, height);
        paint.setStyle(Paint.Style.FILL);
        // Black at alpha 0x60, so the preview shows through.
        paint.setColor(0x60000000);
        // Four bands cover everything outside the frame: full-width strips above and below it, and
        // side strips only between its top and bottom, so no area is darkened twice.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Two density-independent pixels, for example 6 pixels at density 3.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF00FF00);
        canvas.drawRect(frame, paint);
    }
}
