/*
 * Offsets each grid cell by half the spacing on every side.
 */
package com.alronor.csewallet.common;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of a grid: half the spacing on every side of each item, so neighbours are a full spacing apart.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public DividerGridItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division: a spacing of 5 gives 2 px per side, so neighbours end up 4 apart and
        // the outer edges 2.
        outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
    }
}
