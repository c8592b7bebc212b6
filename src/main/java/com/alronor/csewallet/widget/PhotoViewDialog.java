/*
 * Each show call builds a new full-screen black dialog holding one ImageView and displays it. The
 * view is then filled from a URL or a drawable resource, so the loaders draw into a dialog already
 * on screen.
 */
package com.alronor.csewallet.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alronor.csewallet.util.ImageLoader;

/**
 * Shows one picture full screen; a tap closes it.
 */
public class PhotoViewDialog {

    public void showUrlDialog(Context context, String url) {
        ImageView imageView = show(context);
        ImageLoader.loadImage(context, url, imageView);
    }

    public void showUrlDialogWithDefault(Context context, int defaultResId, String url) {
        ImageView imageView = show(context);
        // defaultResId is passed for both resource arguments of loadImageFull.
        ImageLoader.loadImageFull(context, url, true, defaultResId, defaultResId, null, imageView, null);
    }

    public void showResDialog(Context context, int resId) {
        show(context).setImageResource(resId);
    }

    private ImageView show(Context context) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        // FIT_CENTER fits the whole picture on screen without cropping and keeps its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The whole picture is the close target; the dialog is final so this listener can reach
        // it.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
        return imageView;
    }
}
