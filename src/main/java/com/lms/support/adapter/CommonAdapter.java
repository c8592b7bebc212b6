/*
 * Base adapter for list-style views: subclasses give a row layout id and a convert() that fills
 * one row. getView asks CommonViewHolder2 for a holder, which inflates the layout only when no
 * recycled view is offered. It passes that holder and the item at the position to convert, then
 * returns the holder's row view. Count and items are read from the list given to the constructor
 * each time, so changes to that list show after notifyDataSetChanged.
 */
package com.lms.support.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> data;
    protected LayoutInflater inflater;
    protected final int layoutId;

    //构造器中初始化数据集和布局
    public CommonAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.data = data;
        this.layoutId = layoutId;
    }

    //基本的一些方法
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    /**
     * Runs on every getView, for new and recycled rows alike, so it must set every child view it
     * touches; otherwise values from the item shown there before stay visible.
     */
    public abstract void convert(CommonViewHolder2 helper, T item);


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //通过ViewHolder得到一个item布局的View ，以便为View中的控件设置数据
        CommonViewHolder2 viewHolder = getViewHolder(position, convertView, parent);
        //calls the abstract convert() method
        convert(viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }

    private CommonViewHolder2 getViewHolder(int position, View convertView, ViewGroup parent) {
        return CommonViewHolder2.get(context, convertView, parent, layoutId, position);
    }


}
