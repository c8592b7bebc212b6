/*
 * Holds one inflated row view and caches its child views by id, so repeated lookups skip
 * findViewById. A new holder stores itself as the row view's tag. get() returns that tag for a
 * recycled view and builds a new holder only when none is given. Because of this, any recycled
 * view passed in must have been created here, or the cast fails. setText2 returns the holder so
 * calls can be chained.
 */
package com.lms.support.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CommonViewHolder2 {
    private final SparseArray<View> views;
    private int position;
    private View convertView;

    //构造
    private CommonViewHolder2(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        this.views = new SparseArray<View>();
        // With attachToRoot false, the parent only supplies layout params and the list adds the
        // view itself.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    //get方法 ，并初始化一个  CommonViewHolder2，
    public static CommonViewHolder2 get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new CommonViewHolder2(context, parent, layoutId, position);
        } else {
            // A reused holder keeps the position it was created with; the position passed in is
            // not stored.
            return (CommonViewHolder2) convertView.getTag();
        }
    }

    //获取convertView
    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            this.views.put(viewId, view);
        }
        return (T) view;
    }

    public int getPosition() {
        return position;
    }

    /**
     * The id must name a TextView or subclass inside this row, or the cast or setText throws.
     */
    public CommonViewHolder2 setText2(int viewId, String text) {
        TextView textview = getView(viewId);
        textview.setText(text);
        return this;
    }

}
