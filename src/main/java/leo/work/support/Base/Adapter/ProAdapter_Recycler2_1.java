/*
 * RecyclerView adapter base for mixed row kinds with optional grid span sizes. Types come from
 * getItemLayoutType, layouts from getItemLayout, and holders from createViewHolder with the type
 * passed along. On attach to a RecyclerView that already uses a GridLayoutManager, it installs a
 * span lookup that defers to getSpanSize4. The bind hooks receive only holder and position, not
 * the item, so subclasses read data themselves. Paging uses page, pageSize and the loadingMore
 * flag in the same way as the other adapters.
 */
package leo.work.support.Base.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.List;

public abstract class ProAdapter_Recycler2_1<T> extends RecyclerView.Adapter {
    protected abstract int getItemLayoutType(int position);

    /**
     * Called by the span lookup with the position and that position's view type as its second
     * argument.
     */
    protected abstract int getSpanSize4(int position, int count);

    protected abstract RecyclerView.ViewHolder createViewHolder(View view, int type);

    /**
     * No model parameter: subclasses read data, or any other source, by position themselves.
     */
    protected abstract void bindContent(Object holder, int position);

    protected abstract int getItemLayout(int type);

    protected abstract void bindExtra(Object holder, int position);

    protected abstract void bindAction(Object holder, int position);

    public List<T> data;
    public Context context;
    public Activity activity;
    public LayoutInflater inflater;

    public int page = 0;
    public int pageSize = 20;
    private boolean loadingMore = false;

    public ProAdapter_Recycler2_1(Activity activity, Context context, List<T> data) {
        this.activity = activity;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutType(position);
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View root = inflater.inflate(getItemLayout(viewType), viewGroup, false);
        return createViewHolder(root, viewType);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Span sizes apply only if a GridLayoutManager is set before the adapter attaches; any
        // other manager is left untouched.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Values should fall between 1 and the span count. Example: a 3-span grid
                    // gives 3 to make a full-width row or 1 for a single cell.
                    return getSpanSize4(position, getItemViewType(position));
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The list is not read here; only getItemCount uses data, through its size.
        bindContent(viewHolder, i);
        bindExtra(viewHolder, i);
        bindAction(viewHolder, i);
    }

    public void openActivity(Class<?> cls) {
        Intent intent = new Intent(context, cls);
        activity.startActivity(intent);
    }

    // marks a load as pending and returns the page it would fetch
    public int peekNextPage() {
        this.loadingMore = true;
        return this.page + 1;
    }

    /**
     * Advances page by one only if peekNextPage marked a load, then clears the mark. Example: page
     * 0, peek returns 1, nextPage returns 1, and a repeat nextPage stays at 1.
     */
    public int nextPage() {
        if (this.loadingMore) {
            this.loadingMore = false;
            this.page++;
        }
        return this.page;
    }

    /**
     * Clears the mark with page unchanged, so a later peek asks for the same page again.
     */
    public int cancelLoad() {
        this.loadingMore = false;
        return this.page;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public int getPage() {
        return page;
    }

    /**
     * page+1 while a load is pending, otherwise the current page.
     */
    public int getNextPageIndex() {
        return this.loadingMore ? (this.page + 1) : this.page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * ButterKnife binds the subclass's annotated fields against itemView on construction.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
