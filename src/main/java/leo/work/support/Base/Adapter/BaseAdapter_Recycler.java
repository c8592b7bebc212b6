/*
 * Generic RecyclerView adapter base over a list the caller supplies. Every row inflates the one
 * layout from getLayoutId, and the subclass wraps it in a holder. Binding runs bindContent,
 * bindExtra and bindAction in that order for the item at each position. The adapter also keeps
 * paging state. peekNextPage sets the loadingMore flag, nextPage consumes it by advancing page,
 * and cancelLoad clears it without advancing.
 */
package leo.work.support.Base.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.List;

public abstract class BaseAdapter_Recycler<T> extends RecyclerView.Adapter {
    protected abstract int getLayoutId();

    protected abstract RecyclerView.ViewHolder createViewHolder(View view);

    protected abstract void bindContent(Object holder, int position, T model);

    protected abstract void bindExtra(Object holder, int position, T model);

    protected abstract void bindAction(Object holder, int position, T model);

    public List<T> data;
    public Context context;
    public Activity activity;
    public LayoutInflater inflater;

    public int page = 0;
    public int pageSize = 20;
    private boolean loadingMore = false;

    public BaseAdapter_Recycler(Activity activity, Context context, List<T> data) {
        this.activity = activity;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // The list is kept by reference and getItemCount reads its size on every call, so edits to
        // it show once the adapter is notified. A null list makes getItemCount throw.
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent for layout params, but with attachToRoot false because
        // RecyclerView attaches the row itself.
        View root = inflater.inflate(getLayoutId(), viewGroup, false);
        return createViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The item is fetched for each hook, so the list must not change size between
        // RecyclerView's count and this bind.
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
     * Commits a pending load. If loadingMore is set, page goes up by one and the flag clears;
     * otherwise page is returned unchanged. Example: page 0, peekNextPage returns 1, nextPage
     * makes page 1, and a second nextPage still returns 1.
     */
    public int nextPage() {
        if (this.loadingMore) {
            this.loadingMore = false;
            this.page++;
        }
        return this.page;
    }

    /**
     * Clears the pending flag without moving page, so the next peekNextPage targets the same page
     * again.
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
     * The page a pending load aims at: page+1 while loadingMore is set, otherwise page itself.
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
     * Subclasses of this holder get their ButterKnife-annotated fields bound to the row view when
     * constructed.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
