/*
 * RecyclerView adapter base for mixed row kinds that can also set grid span sizes. Row type,
 * layout and holder creation flow as in the multi-type adapter: getItemLayoutType gives the type,
 * getItemLayout gives its layout, and createViewHolder receives both view and type. When it
 * attaches to a RecyclerView that uses a GridLayoutManager, it installs a span lookup that asks
 * getSpanSize3 for each position. Binding runs bindContent, bindExtra and bindAction with the
 * item, and paging uses page, pageSize and the loadingMore flag.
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

public abstract class ProAdapter_Recycler2<T> extends RecyclerView.Adapter {
    protected abstract int getItemLayoutType(int position);

    /**
     * The lookup calls it with the position and that position's view type from getItemViewType as
     * the second argument.
     */
    protected abstract int getSpanSize3(int position, int count);

    protected abstract RecyclerView.ViewHolder createViewHolder(View view, int type);

    protected abstract void bindContent(Object holder, int position, T model);

    protected abstract int getItemLayout(int type);

    protected abstract void bindExtra(Object holder, int position, T model);

    protected abstract void bindAction(Object holder, int position, T model);

    public List<T> data;
    public Context context;
    public Activity activity;
    public LayoutInflater inflater;

    public int page = 0;
    public int pageSize = 20;
    private boolean loadingMore = false;

    public ProAdapter_Recycler2(Activity activity, Context context, List<T> data) {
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
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Each value should lie between 1 and the grid's span count. Example: in a
                    // 2-span grid, returning 2 for a header type makes it fill the row, while
                    // returning 1 places two items side by side.
                    return getSpanSize3(position, getItemViewType(position));
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The item is taken from data at the bound position for each of the three hooks.
        bindContent(viewHolder, i, data.get(i));
        bindExtra(viewHolder, i, data.get(i));
        bindAction(viewHolder, i, data.get(i));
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
     * Applies a pending load. With loadingMore set, page rises by one and the flag clears; without
     * it page is unchanged. Example: page 1, peekNextPage returns 2, nextPage sets page to 2.
     */
    public int nextPage() {
        if (this.loadingMore) {
            this.loadingMore = false;
            this.page++;
        }
        return this.page;
    }

    /**
     * Ends a pending load without changing page, so the next peekNextPage requests the same page.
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
     * The page a pending load targets: page+1 while loadingMore is set, else page.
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
     * Subclasses' ButterKnife fields are bound to the row view when this holder is built.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
