package com.alronor.csewallet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The 3 x 3 grid of the gesture password.
 */
public class LockPatternView extends View {

    /** One point of the grid, numbered row by row from 0 to 8. */
    public static class Cell {
        final int row;
        final int column;

        public Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getIndex() {
            return row * 3 + column;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(0xFF999999);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        float radius = Math.min(cellWidth, cellHeight) / 4f;
        for (int i = 0; i < 9; i++) {
            canvas.drawCircle(cellWidth * (i % 3 + 0.5f), cellHeight * (i / 3 + 0.5f), radius, paint);
        }
    }
}
