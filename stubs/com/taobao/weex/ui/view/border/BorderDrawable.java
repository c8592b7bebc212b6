/* Stand-in for the Weex SDK (com.taobao.weex, not served; a JS renderer with native libraries). Weex's BorderDrawable: a filled rounded rectangle with a stroked border. */
package com.taobao.weex.ui.view.border;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.taobao.weex.dom.CSSShorthand;

public class BorderDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color;
    private int borderColor;
    private float borderWidth;
    private float radius;

    public void setColor(int color) {
        this.color = color;
        invalidateSelf();
    }

    /**
     * The edge is ignored, and one width serves all sides, unlike Weex, which keeps a width per
     * edge. Border color and radius below likewise ignore their edge or corner.
     */
    public void setBorderWidth(CSSShorthand.EDGE edge, float width) {
        borderWidth = width;
        invalidateSelf();
    }

    public void setBorderColor(CSSShorthand.EDGE edge, int color) {
        borderColor = color;
        invalidateSelf();
    }

    public void setBorderRadius(CSSShorthand.CORNER corner, float radius) {
        this.radius = radius;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        RectF rect = new RectF(getBounds());
        rect.inset(borderWidth / 2, borderWidth / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (borderWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
