/*
 * Adds space only around the first three grid items: position 0 gets right and bottom space,
 * position 1 bottom, position 2 right. Every later item gets none.
 */
package com.alronor.csewallet.ui.home.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MenuItemDecoration extends RecyclerView.ItemDecoration {
  private int offset;

  public MenuItemDecoration(int offset) {
    this.offset = offset;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    if (parent.getChildPosition(view) == 0) {
      outRect.right = offset;
      outRect.bottom = offset;
    }

    if (parent.getChildPosition(view) == 1) {
      outRect.bottom = offset;
    }

    if (parent.getChildPosition(view) == 2) {
      outRect.right = offset;
    }
  }
}
