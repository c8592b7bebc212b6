/*
 * Configures a RecyclerView with a layout manager, an item animator and a spacing decoration for
 * linear, grid or staggered-grid lists. The variants without a spacing argument read a dimension
 * resource, truncate it to whole pixels and hand it to the matching WithSpacing variant, which
 * does the real setup. Each call adds one more decoration, so calling setup twice on the same
 * RecyclerView stacks the spacing.
 */
package com.alronor.csewallet.util;

import android.app.Activity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.alronor.csewallet.R;
import com.alronor.csewallet.common.DividerGridItemDecoration;
import com.alronor.csewallet.common.DividerHorizontalItemDecoration;
import com.alronor.csewallet.common.DividerItemDecoration;

public class RecyclerLayoutHelper {

    public void setupLinearLayout(Activity activity, RecyclerView recyclerView, int orientation) {
        // getDimension returns pixels as a float, and the cast drops the fraction, so 8.75 becomes
        // 8.
        int space = (int) activity.getResources().getDimension(R.dimen.space01);
        setupLinearLayoutWithSpacing(activity, recyclerView, orientation, space);
    }

    public void setupLinearLayoutWithSpacing(Activity activity, RecyclerView recyclerView, int orientation, int spacing) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, orientation,
                false);
        recyclerView.setLayoutManager(layoutManager);
        // Spacing of zero or less adds no decoration at all; any orientation other than VERTICAL
        // gets the horizontal divider.
        if (spacing > 0) {
            if (orientation == LinearLayoutManager.VERTICAL)
                recyclerView.addItemDecoration(new DividerItemDecoration(spacing));
            else
                recyclerView.addItemDecoration(new DividerHorizontalItemDecoration(spacing));
        }
        // The animator is set whether or not spacing was applied.
        recyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    public void setupGridLayout(Activity activity, RecyclerView recyclerView, int gridSize) {
        // Grids take their default spacing from the activity margin, not from space01 as linear
        // lists do.
        int space = (int) activity.getResources().getDimension(R.dimen.activity_vertical_margin);
        setupGridLayoutWithSpacing(activity, recyclerView, gridSize, space);
    }

    public void setupGridLayoutWithSpacing(Activity activity, RecyclerView recyclerView, int gridSize, int spacing) {
        GridLayoutManager layoutManager = new GridLayoutManager(activity, gridSize);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // As in the linear case, only positive spacing adds a decoration.
        if (spacing > 0) recyclerView.addItemDecoration(new DividerGridItemDecoration(spacing));
    }

    /**
     * No decoration or animator is set here, and the direction is always vertical, with gridSize
     * as the number of columns.
     */
    public void setupStaggeredGridLayout(RecyclerView recyclerView, int gridSize) {
        StaggeredGridLayoutManager layoutManager = new
                StaggeredGridLayoutManager(gridSize, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }
}
