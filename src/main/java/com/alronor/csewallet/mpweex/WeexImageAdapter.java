/*
 * Serves the two image needs of Weex pages. setImage hands the view to the app's ImageLoader, and
 * downloadImage fetches a bitmap with Glide and reports it through the strategy's listener. Both
 * pass the address through ApiClient.resolve first.
 */
package com.alronor.csewallet.mpweex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alronor.csewallet.util.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

import io.swagger.client.ApiClient;

/**
 * Loads the images of mini-program pages with Glide; addresses go to the server of the base-path
 * setting, like every address the app names.
 */
public class WeexImageAdapter implements IWXImgLoaderAdapter {

    @Override
    public void setImage(Context context, String url, ImageView view, WXImageQuality quality, WXImageStrategy strategy) {
        // Quality and strategy are not used here; every image is loaded the same way.
        ImageLoader.loadImage(context, ApiClient.resolve(url), view);
    }

    /**
     * The strategy's download listener gets the bitmap, or null when loading fails.
     */
    @Override
    public void downloadImage(Context context, final String url, WXImageQuality quality, final WXImageStrategy strategy) {
        // The load runs asynchronously, so this method returns before the listener is told
        // anything.
        Glide.with(context).load(ApiClient.resolve(url)).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The listener gets the url as the page passed it, not the resolved one, so the
                // page can match the answer to the address it asked for.
                strategy.getImageDownloadListener().onImageFinish(url, resource, true, null);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                strategy.getImageDownloadListener().onImageFinish(url, null, false, null);
            }
        });
    }
}
