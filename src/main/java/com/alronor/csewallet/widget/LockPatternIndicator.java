/*
 * Draws nine circles for the gesture password and fills those whose index was passed to
 * setIndicator. Only the indexes are kept, so later changes to the given list show only after
 * another call.
 */
package com.alronor.csewallet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The small 3 x 3 preview of the gesture password above the grid.
 */
public class LockPatternIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds cell indexes from 0 to 8 (row * 3 + column); membership in this list decides which
     * circles are filled.
     */
    private final List<Integer> indexes = new ArrayList<>();

    public LockPatternIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFF999999);
        selectedPaint.setColor(0xFF3F88F8);
    }

    /** Marks the cells of a pattern; null clears them. */
    public void setIndicator(List<LockPatternView.Cell> pattern) {
        indexes.clear();
        if (pattern != null) {
            for (LockPatternView.Cell cell : pattern) {
                indexes.add(cell.getIndex());
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        float radius = Math.min(cellWidth, cellHeight) / 4f;
        for (int i = 0; i < 9; i++) {
            // Index i sits in column i % 3 and row i / 3. In a 300 x 300 view, i = 5 is drawn at
            // (250, 150) with radius 25; selected circles are filled, the others only stroked.
            canvas.drawCircle(cellWidth * (i % 3 + 0.5f), cellHeight * (i / 3 + 0.5f), radius, indexes.contains(i) ? selectedPaint : paint);
        }
    }
}
