/*
 * Wraps Glide so that images load into ImageView objects with shared defaults. Every public load
 * method funnels into loadImageFull. That method picks a request bound to the given Fragment,
 * Activity or Context and wraps remote string keys in OssGlideUrl. It then applies placeholder and
 * error drawables, an optional transformation, an optional listener and the caching choice before
 * loading into the view. Errors while building the request, including a missing view, are caught
 * and printed and never reach the caller. The remaining methods pause, resume and clear Glide's
 * requests and caches.
 */
package com.alronor.csewallet.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lms.support.util.YiLogger;
import com.alronor.csewallet.R;
import com.alronor.csewallet.common.CircleCropTransformation;
import com.alronor.csewallet.common.OssGlideUrl;

/**
 * 按需加载图片
 *
 */
public class ImageLoader {

    /**
     * 构建基本的Glide对象
     */
    private static <C, K> DrawableTypeRequest<K> buildRequest(C context, K url) throws Exception {
        // Checks run from most to least specific: an Activity is also a Context, so testing
        // Context first would lose the Activity-bound lifecycle. Both Fragment types are tried
        // first. Anything else throws, and loadImageFull catches it.
        DrawableTypeRequest request;
        if (context instanceof Fragment) {
            request = Glide.with((Fragment) context).load(url);
        }
        else if (context instanceof android.app.Fragment) {
            request = Glide.with((android.app.Fragment) context).load(url);
        }
        else if (context instanceof Activity) {
            request = Glide.with((Activity) context).load(url);
        }
        else if (context instanceof Context) {
            request = Glide.with((Context) context).load(url);
        } else {
            throw new Exception("context have no a parant to attach ,and DrawableTypeRequest is null");
        }
        return request;
    }

    public static <K> void loadAvatar(Context context, K url, ImageView imageView) {
        // Avatars are cropped to a circle and show the default avatar both while loading and when
        // loading fails.
        loadImageFull(context, url, true, R.mipmap.icon_default_avatar, R.mipmap.icon_default_avatar, new CircleCropTransformation(context), imageView, null);
    }

    public static <K> void loadCompanyLogo(Context context, K url, ImageView imageView) {
        loadImageFull(context, url, true, R.mipmap.icon_default_company_logo, R.mipmap.icon_default_company_logo, new CircleCropTransformation(context), imageView, null);
    }

    public static <K> void loadChargeIcon(Context context, ImageView imageView) {
        // Passes an empty key, so the load always fails and the charge icon, set as the error
        // drawable, is what appears.
        loadImageFull(context, "", true, R.drawable.icon_record_charge, R.drawable.icon_record_charge, new CircleCropTransformation(context), imageView, null);
    }

    public static <C, K> void loadImage(C context, K url, ImageView imageView) {
        // -1 for both drawables selects the shared placeholder and error shapes in loadImageFull.
        loadImageFull(context, url, true, -1, -1, null, imageView, null);
    }

    public static <C, K> void loadImageWithListener(C context, K url, ImageView imageView, ImageLoadListener listener) {
        // Here both the loading and the failure picture are bg_adv_default.
        loadImageFull(context, url, true, R.drawable.bg_adv_default, R.drawable.bg_adv_default, null, imageView, listener);
    }

    public static <C, K> void loadImageOrNot(C context, K url, boolean isCached, ImageView imageView) {
        // With isCached false, both the disk cache and the memory cache are skipped, so a changed
        // image under the same key is fetched again.
        loadImageFull(context, url, isCached, -1, -1, null, imageView, null);
    }

    public static <C, K> void loadImageWithTransformOptional(C context,
                                                             K url, boolean isCached, BitmapTransformation transformation,
                                                             ImageView imageView) {
        loadImageFull(context, url, isCached, -1, -1, transformation, imageView, null);
    }

    public static <C, K> void loadImageWithTransform(C context,
                                                     K url, BitmapTransformation transformation,
                                                     ImageView imageView) {
        loadImageFull(context, url, true, -1, -1, transformation, imageView, null);
    }

    public static <C, K> void loadImageWithTransformAndListener(C context,
                                                                K url, BitmapTransformation transformation,
                                                                ImageView imageView, ImageLoadListener listener) {
        loadImageFull(context, url, true, -1, -1, transformation, imageView, listener);
    }

    public static <C, K> void loadImageFull(C context, K url, boolean isCached,
                                            int loadingResId, int errorResId, BitmapTransformation transformation,
                                            ImageView imageView, ImageLoadListener listener) {

        try {
            // Only String keys are examined. A Uri, File or other model leaves str null, and
            // TextUtils.isEmpty(null) is true, so the model goes to Glide unwrapped.
            String str = null;
            if (url instanceof String) {
                str = (String) url;
            }
            DrawableTypeRequest request;
            // A local file (a picked photo) or no key at all is no URL: Glide reads the one as a
            // path and shows the error picture for the other.
            if (TextUtils.isEmpty(str) || str.startsWith("/") || str.startsWith("file://")) {
                request = buildRequest(context, url);
            } else {
                request = buildRequest(context, new OssGlideUrl(str));
            }
            // -1 means use the default; any other value is taken as a drawable resource id.
            if (loadingResId == -1) {
                request.placeholder(R.drawable.shape_glide_normal_holder);
            } else {
                request.placeholder(loadingResId);
            }
            if (errorResId == -1) {
                request.error(R.drawable.shape_glide_normal_error);
            } else {
                request.error(errorResId);
            }
            if (transformation != null) {
                request.transform(new BitmapTransformation[]{transformation});
            }
            if (listener != null) {
                request.listener(new GlideRequestListener(listener));
            }
            if (!isCached) {
                request.diskCacheStrategy(DiskCacheStrategy.NONE);
                request.skipMemoryCache(true);
            }
            request.dontAnimate();
            // A null view throws so that the catch below prints the stack trace; nothing is loaded
            // then.
            if (imageView != null) {
                request.into(imageView);
            } else {
                throw new NullPointerException(
                        "imageView is null POINT,please set imageView");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The model type is generic, so any load key can be passed back to the caller.
     */
    public interface ImageLoadListener {

        <K> void onResourceReady(GlideDrawable resource, K model,
                                 Target<GlideDrawable> target,
                                 boolean isFirstResource, boolean isFromMemoryCache);

        <K> void onLoadFailed(Exception e, K model,
                              Target<GlideDrawable> target,
                              boolean isFirstResource);

    }

    /**
     * Adapts an ImageLoadListener to Glide's RequestListener. Both methods return false, so Glide
     * still sets the image or error drawable itself after the callback.
     */
    public static class GlideRequestListener<K> implements RequestListener<K, GlideDrawable> {

        /**
         * Never null when built by loadImageFull, which creates this wrapper only for a non-null
         * listener.
         */
        ImageLoadListener listener;

        public GlideRequestListener(ImageLoadListener listener) {
            super();
            this.listener = listener;
        }

        @Override
        public boolean onException(Exception e, K model,
                         Target<GlideDrawable> target,
                         boolean isFirstResource) {
            YiLogger.getInstance().infoFormat("onLoadingError %s", e.fillInStackTrace());
            listener.onLoadFailed(e, model, target, isFirstResource);
            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource,
                         K model, Target<GlideDrawable> target,
                         boolean isFirstResource, boolean isFromMemoryCache) {
            YiLogger.getInstance().info("onResourceReady");
            listener.onResourceReady(resource, model, target, isFirstResource, isFromMemoryCache);
            return false;
        }

    }

    /**
     * Glide requires the memory clear on the main thread, so this method and clearAllImageCaches
     * are called from it.
     */
    public static void clearMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }

    /**
     * Pauses the context's requests rather than dropping them; they restart only after
     * resumeRequests.
     */
    public static void cancelRequests(Context context) {
        YiLogger.getInstance().warn("取消请求");
        Glide.with(context).pauseRequests();
    }

    public static void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    public static void clearDiskCacheAsync(Context context) {
        // Glide's disk clear must run off the main thread, so each call starts a new thread and
        // returns before the clear finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    /**
     * The disk clear runs in the background while the memory clear runs at once, so the disk may
     * still hold images when this returns.
     */
    public static void clearAllImageCaches(Context context) {
        clearDiskCacheAsync(context);
        clearMemoryCache(context);
    }
}
