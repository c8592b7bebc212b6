/*
 * Shows a list of image paths as square thumbnails a fifth of the screen wide, where the special
 * entry "add image" acts as a button that opens the photo picker. Real paths load through
 * ImageLoader and open a full view dialog on tap; while showDeleteButton is true, they also show a
 * delete button that removes the path from the shared list and redraws every cell. The add entry
 * casts the activity to RepotAddActivity, so only that screen may hold a list containing the
 * placeholder.
 */
package com.alronor.csewallet.ui.mine.report.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lms.support.util2.DisplayUtils;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.PhotoPicker;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.mine.report.RepotAddActivity;
import com.alronor.csewallet.widget.PhotoViewDialog;

import java.util.List;

public class ReportImagesAdapter extends RecyclerView.Adapter {
    BaseActivity activity;
    List<String> images;
    /**
     * Read only in onBindViewHolder, so a change takes effect on cells bound after it is set, or
     * after a notify call.
     */
    boolean showDeleteButton = true;

    public ReportImagesAdapter(BaseActivity activity, List<String> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_report_image, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        int screenSize = DisplayUtils.getScreenWidth((Context) activity);
        // On a 1080 pixel wide screen, each thumbnail is 216 by 216 pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenSize / 5, screenSize / 5);
        viewHolder.imageView.setLayoutParams(params);
        String path = images.get(position);
        // the "add image" entry is a placeholder that opens the photo picker
        if (path.equals("add image")) {
            viewHolder.deleteImageView.setVisibility(View.GONE);
            viewHolder.imageView.setImageResource(R.mipmap.icon_add_photo);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The size counts the placeholder too: with the placeholder and one picture,
                    // the size is 2, so the picker is asked for up to 2 more; at size 4, a toast
                    // is shown instead.
                    if (images.size() < 4) {
                        PhotoPicker.openPickerWithCount((RepotAddActivity) activity, (4 - images.size()), 1);
                    } else {
                        ToastUtils.showToast(activity, "最多选择三张图片");
                    }

                }
            });
        } else {
            ImageLoader.loadImage((Object) activity, (Object) path, viewHolder.imageView);
            if (showDeleteButton) {
                viewHolder.deleteImageView.setVisibility(View.VISIBLE);
                viewHolder.deleteImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is the one captured at bind time; after the removal,
                        // notifyDataSetChanged rebinds every cell, so each listener gets its new
                        // index.
                        images.remove(position);
                        notifyDataSetChanged();
                    }
                });
            } else {
                viewHolder.deleteImageView.setVisibility(View.GONE);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new PhotoViewDialog().showUrlDialog(activity, path);


                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public void setShowDeleteButton(boolean showDeleteButton) {
        this.showDeleteButton = showDeleteButton;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.deleteImageView)
        ImageView deleteImageView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
