/*
 * Joins SwipeRefreshLayout's pull gesture with an end-of-list check on a RecyclerView, and both
 * use the same spinner state. A single delayed Runnable ends that state, and every finish method
 * first drops any pending run of it.
 */
package com.alronor.csewallet.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.alronor.csewallet.common.ClickCallback;

/**
 * Pull-to-refresh around a list that also loads more when the list is scrolled to its end:
 * pulling calls the callback's onExecute, reaching the end its onBegin. The list owner ends either
 * with finishRefresh or finishRefreshDelayed.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    private static final long FINISH_DELAY_MILLIS = 500;

    /**
     * Kept as one instance so that removeCallbacks can find and drop a pending delayed finish.
     */
    private final Runnable finishRefresh = new Runnable() {
        @Override
        public void run() {
            setRefreshing(false);
        }
    };

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableLoadMore(RecyclerView recyclerView, final ClickCallback callback) {
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                callback.onExecute();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // The refreshing state marks a load in progress, so the end of the list loads once.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !view.canScrollVertically(1) && !isRefreshing()) {
                    // canScrollVertically(1) is false when nothing lies below, so a list shorter
                    // than the screen also triggers this once scrolling stops.
                    setRefreshing(true);
                    callback.onBegin();
                }
            }
        });
    }

    public void finishRefresh() {
        // Dropping the pending delayed finish stops it from later hiding the spinner of a refresh
        // that starts afterwards.
        removeCallbacks(finishRefresh);
        setRefreshing(false);
    }

    public void finishRefreshDelayed() {
        removeCallbacks(finishRefresh);
        // A second call within 500 ms restarts the wait instead of queueing a second finish.
        postDelayed(finishRefresh, FINISH_DELAY_MILLIS);
    }

    public void cancelFinishRefresh() {
        // The spinner stays until finishRefresh or another delayed finish ends it.
        removeCallbacks(finishRefresh);
    }
}
