/*
 * Adds a gap to the right of every item, the last one included.
 */
package com.alronor.csewallet.common;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of a horizontal list: a gap of the spacing right of each item.
 */
public class DividerHorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public DividerHorizontalItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With a spacing of 8, each item, the last one too, gets 8 px on its right and nothing
        // elsewhere.
        outRect.set(0, 0, spacing, 0);
    }
}
