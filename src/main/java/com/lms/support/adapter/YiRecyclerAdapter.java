/*
 * RecyclerView adapter base with an optional header view at position 0, followed by one row per
 * data item. Subclasses create and bind item holders. This class maps adapter positions to data
 * indices, subtracting one when a header exists. It also wires click and long-click listeners at
 * bind time and makes the header span the full width in grid and staggered-grid layouts.
 * setHeaderView and setData send the change notifications.
 */
package com.lms.support.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class YiRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Serves both as the header's view type and as its adapter position, 0.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    private View headerView;
    /**
     * Starts as the adapter's own empty list; the list constructor replaces it with the caller's
     * list, which setData then clears and refills in place.
     */
    private List<T> data = new ArrayList<>();
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    public YiRecyclerAdapter() {
        super();
    }

    /**
     * The list must not be null, since getItemCount reads its size.
     */
    public YiRecyclerAdapter(List<T> data) {
        this.data = data;
    }

    /**
     * 设置item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 设置item长按监听
     */
    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * 为RecyclerView 添加headView
     */
    public void setHeaderView(View headerView) {
        boolean hadHeader = this.headerView != null;
        this.headerView = headerView;
        // The header is always at position 0: an old one is reported removed and a new one
        // inserted, so the count stays right when it is replaced or taken away.
        if (hadHeader) {
            notifyItemRemoved(TYPE_HEADER);
        }
        if (headerView != null) {
            notifyItemInserted(TYPE_HEADER);
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setData(List<T> data) {
        // A null list keeps the old data, but still triggers a full refresh; so does the adapter's
        // own list, which clearing would empty.
        if (data != null && data != this.data) {
            this.data.clear();
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 重写getItemViewType
     */
    @Override
    public int getItemViewType(int position) {
        // Without a header, position 0 is an ordinary item.
        if (headerView == null) {
            return TYPE_ITEM;
        }
        if (position == TYPE_HEADER) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    /**
     * ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each header holder created wraps the same single header view instance.
        if (headerView != null && viewType == TYPE_HEADER) {
            return new Holder(headerView);
        } else {
            return onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int itemPosition = 0;

        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        } else {
            // With a header, layout position 3 maps to data index 2, so data.get(2) is bound;
            // without one, it maps to 3.
            itemPosition = getDataPosition(holder);
            final int dataPosition = itemPosition;
            final T item = data.get(itemPosition);
            onBindItemViewHolder(holder, dataPosition, item);
            // Listeners are set again on every bind and capture this bind's index and item, so a
            // recycled row reports what it shows now. A listener registered later only reaches
            // rows when they are bound again.
            if (clickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickListener.onItemClick(dataPosition, item);
                    }
                });
            }
            if (longClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        longClickListener.onItemLongClick(dataPosition, item);
                        // Consumes the long press, so no click fires after it.
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Grid layouts get a span lookup that gives the header all spans and each item one; with 3
        // spans, the header takes 3. The layout manager must be set before the adapter is
        // attached, or no lookup is installed.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_HEADER ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            // Only the header spans the whole row; a recycled holder gets its span set again.
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(getItemViewType(holder.getLayoutPosition()) == TYPE_HEADER);
        }
    }

    /**
     * Uses the position from the last layout pass. With a header, the header's own holder would
     * map to -1, which is why binding returns before calling this for it.
     */
    public int getDataPosition(RecyclerView.ViewHolder holder) {
        int itemPosition;
        int layoutPosition = holder.getLayoutPosition();
        if (headerView == null) {
            itemPosition = layoutPosition;
        } else {
            itemPosition = layoutPosition - 1;
        }
        return itemPosition;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header; 5 items plus a header give 6.
        if (headerView == null) {
            return data.size();
        } else {
            return data.size() + 1;
        }
    }

    /**
     * Every row reaching here gets viewType TYPE_ITEM unless getItemViewType is overridden.
     */
    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    /**
     * position is the data index, already adjusted for the header, not the adapter position.
     */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, T item);

    /**
     * 自定义item监听
     */
    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(int position, T item);
    }

    /**
     * Plain holder used only to wrap the header view.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }


}
