package leo.work.support.c;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Configures a RecyclerView with a vertical list or a grid layout manager and a divider. Each call
 * replaces the layout manager or adds a decoration immediately.
 */
public class RecyclerHelper {

    public static void setLinearLayout(Context context, RecyclerView recyclerView) {
        // Vertical and not reversed, so the first item sits at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    public static void setGridLayout(Context context, RecyclerView recyclerView, int span) {
        // span is the number of columns; GridLayoutManager rejects a value below 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, span));
    }

    public static void addDivider(Context context, RecyclerView recyclerView) {
        // Each call adds another decoration, so calling this twice draws two dividers between
        // items.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
    }
}
