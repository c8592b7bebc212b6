/*
 * Adds a gap below every item, the last one included.
 */
package com.alronor.csewallet.common;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of a vertical list: a gap of the spacing below each item.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public DividerItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With a spacing of 8, every item gets 8 px under it, the last one too, and the first has
        // no gap above.
        outRect.set(0, 0, 0, spacing);
    }
}
