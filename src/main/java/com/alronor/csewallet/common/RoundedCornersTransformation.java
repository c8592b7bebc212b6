/*
 * Glide bitmap transformation that redraws an image, at its own size, as an anti-aliased rectangle
 * with rounded corners on a transparent ARGB_8888 bitmap. The corner radius is fixed at
 * construction from a dp value. getId folds the radius into the cache identity, so images with
 * different radii are cached separately.
 */
package com.alronor.csewallet.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Per instance, so each transformation keeps its own radius.
     */
    private float radius = 0f;

    public RoundedCornersTransformation(Context context) {
        this(context, 4);
    }

    public RoundedCornersTransformation(Context context, int dp) {
        super(context);
        // Converts dp to pixels with the system display density: the default 4dp at density 2.0
        // gives a radius of 8.0.
        radius = dp * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundedCrop(pool, toTransform);
    }

    private Bitmap roundedCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // A pooled bitmap of the source size is reused when one is available; otherwise a new one
        // is allocated.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // With radius 8.0 the id is the class name followed by 8, so radii that round to the same
        // integer share an id.
        return getClass().getName() + Math.round(radius);
    }
}
