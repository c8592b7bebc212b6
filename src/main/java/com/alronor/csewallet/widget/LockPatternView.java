/*
 * Collects a gesture password from touches on a 3 x 3 grid. Each touch event near a cell centre
 * adds that cell once, and onDraw marks the collected cells. Lifting the finger hands a copy of
 * the sequence to the listener. Each ACTION_DOWN starts a new pattern, and clearPattern empties it
 * from outside.
 */
package com.alronor.csewallet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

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
            // The numbering matches LockPatternIndicator's drawing: row 1, column 2 gives 5.
            return row * 3 + column;
        }
    }

    /** Told of the cells of a pattern when the finger is lifted. */
    public interface OnPatternListener {
        void onPatternComplete(List<Cell> pattern);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Cell> pattern = new ArrayList<>();
    private OnPatternListener listener;
    /**
     * When false, cells are still collected and reported; only their marking is hidden.
     */
    private boolean pathShown = true;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(0xFF999999);
        selectedPaint.setColor(0xFF3F88F8);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    /** Whether the cells a finger has passed are marked while it draws. */
    public void setPathShown(boolean pathShown) {
        this.pathShown = pathShown;
    }

    public void clearPattern() {
        pattern.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pattern.clear();
        }
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        int column = (int) (event.getX() / cellWidth);
        int row = (int) (event.getY() / cellHeight);
        // Touches beyond the right or bottom edge give a column or row of 3 or more and are
        // skipped.
        if (column >= 0 && column < 3 && row >= 0 && row < 3) {
            float dx = event.getX() - cellWidth * (column + 0.5f);
            float dy = event.getY() - cellHeight * (row + 0.5f);
            // A hit must lie within a third of the smaller cell side from the centre. A 300 x 300
            // view has 100 px cells, so the limit is about 33 px. Cells already collected are
            // skipped, so each appears once.
            if (Math.hypot(dx, dy) <= Math.min(cellWidth, cellHeight) / 3f && !contains(row * 3 + column)) {
                pattern.add(new Cell(row, column));
                invalidate();
            }
        }
        // Only a non-empty pattern is reported, and as a copy, so a later clearPattern does not
        // change what the listener holds.
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null && !pattern.isEmpty()) {
            listener.onPatternComplete(new ArrayList<>(pattern));
        }
        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }

    private boolean contains(int index) {
        for (Cell cell : pattern) {
            if (cell.getIndex() == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        float radius = Math.min(cellWidth, cellHeight) / 4f;
        for (int i = 0; i < 9; i++) {
            canvas.drawCircle(cellWidth * (i % 3 + 0.5f), cellHeight * (i / 3 + 0.5f), radius, pathShown && contains(i) ? selectedPaint : paint);
        }
    }
}
