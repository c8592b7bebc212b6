/*
 * ListView adapter base over a list the caller supplies, with the same paging state as the
 * recycler bases. getView reuses the recycled convertView and the holder stored in its tag. It
 * creates both from getLayoutId and createViewHolder only when convertView is null. It then runs
 * bindContent (empty by default), bindExtra and bindAction for the item. The paging methods share
 * page, pageSize and the private loadingMore flag.
 */
package leo.work.support.Base.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected abstract int getLayoutId();

    protected abstract ListViewHolder createViewHolder(View view);

    protected abstract void bindExtra(Object holder, int position, T model);

    /**
     * Optional hook with an empty body. Unlike bindExtra and bindAction, subclasses need not
     * override it.
     */
    protected void bindContent(Object holder, int position, T model) {

    }

    protected abstract void bindAction(Object holder, int position, T model);

    public List<T> data;
    public Context context;
    public Activity activity;
    public LayoutInflater inflater;

    public int page = 0;
    public int pageSize = 20;
    private boolean loadingMore = false;

    public BaseListAdapter(Activity activity, Context context, List<T> data) {
        this.context = context;
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.context);
        this.data = data;
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public Object getItem(int i) {
        return this.data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so an item's id changes when items before it are
        // inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ListViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(getLayoutId(), null);
            viewHolder = createViewHolder(convertView);
            // The holder is stored in the view's tag, so a recycled convertView returns it without
            // new view lookups.
            convertView.setTag(viewHolder);
        } else {
            // The cast relies on every convertView having come from this getView with a
            // ListViewHolder in its tag.
            viewHolder = (ListViewHolder) convertView.getTag();
        }
        T model = this.data.get(i);
        bindContent(viewHolder, i, model);
        bindExtra(viewHolder, i, model);
        bindAction(viewHolder, i, model);
        return convertView;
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
     * Advances page only when a load was marked pending, then clears the mark. Example: page 2,
     * peekNextPage gives 3, nextPage sets page to 3; calling nextPage without a new peek leaves it
     * at 3.
     */
    public int nextPage() {
        if (this.loadingMore) {
            this.loadingMore = false;
            this.page += 1;
        }
        return this.page;
    }

    /**
     * Drops the pending mark and keeps page, so a retry asks for the same next page.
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
     * Returns page+1 while a load is pending, else the current page.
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
     * Plain holder with no view of its own; ButterKnife binds the subclass's annotated fields to
     * the row view.
     */
    public static class ListViewHolder {
        public ListViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
