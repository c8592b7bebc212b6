/*
 * Draws its picture clipped to a circle, with an optional ring border around it. Every image
 * setter turns the drawable into a Bitmap. updateShader then wraps that bitmap in a clamped
 * BitmapShader, derives the image and border radii from the view size and border width, and has
 * updateMatrix center-crop the bitmap into the inner circle. onDraw paints two circles with the
 * prepared paints. isReady and needsSetup hold that work back until the constructor has read the
 * border attributes.
 */
package leo.work.support.Widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alronor.csewallet.R;

public class CircleImageView extends ImageView {

    private static final int ZERO = 0;
    private static final int UNIT = 1;
    /**
     * As an ARGB color int, -1 is opaque white, which serves as the default border color.
     */
    private static final int NEGATIVE_ONE = -1;
    private static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    private final RectF innerBounds = new RectF();
    private final RectF viewBounds = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint imagePaint = new Paint();
    private final Paint borderPaint = new Paint();

    private Bitmap image;
    private BitmapShader shader;
    private int imageWidth, imageHeight;
    private int borderColor = NEGATIVE_ONE;
    private int borderWidth = ZERO;
    private float imageRadius, borderRadius;
    private boolean isReady;
    private boolean needsSetup;

    public CircleImageView(final Context context) {
        this(context, null);
    }

    public CircleImageView(final Context context, final AttributeSet attrs) {
        this(context, attrs, ZERO);
    }

    public CircleImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Calls the superclass directly, because the override below does nothing for this value.
        super.setScaleType(DEFAULT_SCALE_TYPE);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, ZERO);
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, ZERO);
        borderColor = a.getColor(R.styleable.CircleImageView_border_color, NEGATIVE_ONE);
        a.recycle();
        // From here on, updateShader does its work. A call that came earlier, such as an image set
        // while the superclass constructor ran, only set needsSetup, and that update is run here.
        isReady = true;
        if (needsSetup) {
            updateShader();
            needsSetup = false;
        }
    }

    @Override
    public ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    @Override
    public void setScaleType(final ScaleType scaletype) {
        // Any scale type other than CENTER_CROP throws IllegalArgumentException; CENTER_CROP is
        // accepted without change because the constructor already applied it.
        if (scaletype != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaletype));
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Without a drawable nothing is drawn, not even the border.
        if (getDrawable() == null) {
            return;
        }
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, imageRadius, imagePaint);
        // The border is drawn second, so its stroke covers the rim of the image circle.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radii come from getWidth and getHeight, which are zero before layout, so the
        // geometry is rebuilt whenever the size changes.
        updateShader();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(final int color) {
        if (color == borderColor) {
            return;
        }
        borderColor = color;
        // Color does not affect the geometry, so only the paint is updated and the view redrawn.
        borderPaint.setColor(borderColor);
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(final int width) {
        if (width == borderWidth) {
            return;
        }
        borderWidth = width;
        // Width changes both radii and the shader offset, so the full update runs.
        updateShader();
    }

    @Override
    public void setImageBitmap(final Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        image = bitmap;
        updateShader();
    }

    @Override
    public void setImageDrawable(final Drawable drawable) {
        super.setImageDrawable(drawable);
        image = drawableToBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(final int resId) {
        super.setImageResource(resId);
        image = drawableToBitmap(getDrawable());
        updateShader();
    }

    /**
     * A BitmapDrawable yields its own bitmap; any other drawable is rendered into a new ARGB_8888
     * bitmap.
     */
    private Bitmap drawableToBitmap(final Drawable drawable) {
        if (drawable == null)
            return null;
        else if (drawable instanceof BitmapDrawable)
            return ((BitmapDrawable) drawable).getBitmap();
        try {
            Bitmap bitmap;
            // A ColorDrawable becomes one pixel, which the CLAMP shader stretches over the whole
            // circle. Other drawables use their intrinsic size, raised to at least 1 so that a
            // drawable reporting -1 still gets a bitmap.
            if (drawable instanceof ColorDrawable)
                bitmap = Bitmap.createBitmap(UNIT, UNIT, BITMAP_CONFIG);
            else
                bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), UNIT), Math.max(drawable.getIntrinsicHeight(), UNIT), BITMAP_CONFIG);
            final Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(ZERO, ZERO, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (final OutOfMemoryError e) {
            return null;
        }
    }

    private void updateShader() {
        if (!isReady) {
            needsSetup = true;
            return;
        }
        // Also returns when conversion failed or the image was cleared; onDraw then skips drawing
        // if no drawable remains.
        if (image == null)
            return;
        shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        imageHeight = image.getHeight();
        imageWidth = image.getWidth();
        viewBounds.set(0f, 0f, getWidth(), getHeight());
        // A stroke is centered on its path, so subtracting borderWidth keeps the ring inside the
        // view. Example: for a 100x100 view with border 4, borderRadius is 48 and the stroke spans
        // 46 to 50; innerBounds is (4,4,96,96), so imageRadius 46 meets the inner edge of the
        // ring.
        borderRadius = Math.min((viewBounds.height() - borderWidth) / 2, (viewBounds.width() - borderWidth) / 2);
        innerBounds.set(borderWidth, borderWidth, viewBounds.width() - borderWidth, viewBounds.height() - borderWidth);
        imageRadius = Math.min(innerBounds.height() / 2, innerBounds.width() / 2);
        updateMatrix();
        invalidate();
    }

    private void updateMatrix() {
        float scale;
        float dx = 0f;
        float dy = 0f;
        shaderMatrix.set(null);
        // Compares aspect ratios by cross-multiplying. A relatively wider image matches the inner
        // height and is centered horizontally; otherwise it matches the width and is centered
        // vertically. Example: a 200x100 image in a 92x92 box gets scale 0.92, a scaled width of
        // 184 and dx -46.
        if (imageWidth * innerBounds.height() > innerBounds.width() * imageHeight) {
            scale = innerBounds.height() / imageHeight;
            dx = (innerBounds.width() - imageWidth * scale) * 0.5f;
        } else {
            scale = innerBounds.width() / imageWidth;
            dy = (innerBounds.height() - imageHeight * scale) * 0.5f;
        }
        shaderMatrix.setScale(scale, scale);
        // The cast truncates toward zero, so dx -46 becomes (int)(-45.5) = -45; adding border 4
        // gives an x translation of -41 and a y translation of 4, which offsets the bitmap into
        // the inner bounds.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);
        shader.setLocalMatrix(shaderMatrix);
    }
}
