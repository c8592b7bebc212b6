/*
 * RecyclerView adapter base for lists with several row kinds. getItemViewType forwards to
 * getItemLayoutType. onCreateViewHolder inflates the layout that getItemLayout returns for that
 * type and passes the type on to createViewHolder. Binding runs bindContent, bindExtra and
 * bindAction for the item at each position. The page, pageSize and loadingMore fields carry the
 * same load-more steps as the other adapters.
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

public abstract class ProAdapter_Recycler<T> extends RecyclerView.Adapter {
    protected abstract int getItemLayoutType(int position);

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

    public ProAdapter_Recycler(Activity activity, Context context, List<T> data) {
        this.activity = activity;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // Each value returned here comes back as viewType in onCreateViewHolder, so getItemLayout
        // and createViewHolder must handle every value used. Example: if position 0 returns 1 and
        // the rest return 0, RecyclerView makes holders of both types and reuses each only for
        // rows of the same type.
        return getItemLayoutType(position);
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent only
        // supplies layout params.
        View root = inflater.inflate(getItemLayout(viewType), viewGroup, false);
        return createViewHolder(root, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The model is read from data at the bound position for each hook, so the list must match
        // the count RecyclerView last saw.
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
     * Advances page only after a peekNextPage and clears the mark. Example: page 0, peek returns
     * 1, nextPage returns 1; nextPage again returns 1.
     */
    public int nextPage() {
        if (this.loadingMore) {
            this.loadingMore = false;
            this.page++;
        }
        return this.page;
    }

    /**
     * Clears the pending mark and leaves page as it was, so the same next page is requested again.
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
     * Gives page+1 while a load is pending, page otherwise.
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
     * ButterKnife binds the subclass's annotated fields to itemView at construction.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
