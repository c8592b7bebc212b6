/*
 * Shows a list of AppMenuModel entries as grid cells, each with the menu name, an icon loaded from
 * the entry's icon value, and a tap that opens the entry's URL in CommonWebActivity. The
 * constructor computes the cell size once, and onBindViewHolder applies it to every bound view.
 * The list is held by reference, and getItemCount reads its size on each call.
 */
package com.alronor.csewallet.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lms.support.util2.DisplayUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.ui.webview.CommonWebActivity;
import com.alronor.csewallet.util.ImageLoader;

import io.swagger.client.model.AppMenuModel;

import java.util.List;

public class DynamicAdapter extends RecyclerView.Adapter {

    Activity activity;
    List<AppMenuModel> menuList;
    int itemWidth = 0;
    int itemHeight = 0;

    public DynamicAdapter(Activity activity, List<AppMenuModel> menuList) {
        this.activity = activity;
        this.menuList = menuList;

        // Usable height is the screen minus the status bar, divided by UserSession.feeRate, so that
        // constant sets how many screens' worth the two rows span.
        double screenHeight = (DisplayUtils.getScreenHeight((Context) activity)
                - DisplayUtils.getStatusBarHeight((Context) activity)) / UserSession.feeRate;
        // The cell height is half the usable height minus the space_point5 dimension. For example,
        // 1920 px of screen, 60 px of status bar and a feeRate of 1 give 1860 px; half of that is
        // 930, and a spacing of 8 px leaves 922 px.
        itemHeight = (int) (screenHeight / 2.0 - activity.getResources().getDimension(R.dimen.space_point5));
        // The cell width halves the full screen width with the same spacing removed, fitting two
        // columns. A 1080 px screen with 8 px spacing gives 532 px.
        itemWidth = (int) (DisplayUtils.getScreenWidth((Context) activity) / 2 - activity.getResources().getDimension(R.dimen.space_point5));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_menu, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final AppMenuModel menu = menuList.get(position);

        // The cast requires the RecyclerView to use a GridLayoutManager. Layout params of any
        // other type make it throw ClassCastException.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
        lp.height = itemHeight;
        lp.width = itemWidth;
        viewHolder.itemView.setLayoutParams(lp);

        viewHolder.nameTxt.setText(menu.getMenuname());

        ImageLoader.loadImageFull(activity, menu.getIcon(), true, R.mipmap.ic_launcher, R.mipmap.ic_launcher, null, viewHolder.iconImg, null);

        // The listener captures the final menu entry bound at this moment. Rebinding a recycled
        // view sets a new listener, so a tap always opens the current entry's URL.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CommonWebActivity.class);
                intent.putExtra("url", menu.getUrl());
                intent.putExtra("type", CommonWebActivity.WebPageType.DY_MENU);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields before onBindViewHolder reads them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear)
        LinearLayout linear;
        @BindView(R.id.iconImg)
        ImageView iconImg;
        @BindView(R.id.nameTxt)
        TextView nameTxt;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
