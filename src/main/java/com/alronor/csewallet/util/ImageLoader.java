package com.alronor.csewallet.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.g_2;
import com.bumptech.glide.load.b.c_2;
import com.lms.support.util.AppLogger;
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
    private static <C, K> g_2<K> buildRequest(C context, K url) throws Exception {
        g_2 request;
        if (context instanceof Fragment) {
            request = com.bumptech.glide.l.a((Fragment) context).a(url);
        }
        else if (context instanceof android.app.Fragment) {
            request = com.bumptech.glide.l.a((android.app.Fragment) context).a(url);
        }
        else if (context instanceof Activity) {
            request = com.bumptech.glide.l.a((Activity) context).a(url);
        }
        else if (context instanceof Context) {
            request = com.bumptech.glide.l.c((Context) context).a(url);
        } else {
            throw new Exception("context have no a parant to attach ,and DrawableTypeRequest is null");
        }
        return request;
    }

    public static <K> void loadAvatar(Context context, K url, ImageView imageView) {
        loadImageFull(context, url, true, R.mipmap.icon_default_avatar, R.mipmap.icon_default_avatar, new CircleCropTransformation(context), imageView, null);
    }

    public static <K> void loadCompanyLogo(Context context, K url, ImageView imageView) {
        loadImageFull(context, url, true, R.mipmap.icon_default_company_logo, R.mipmap.icon_default_company_logo, new CircleCropTransformation(context), imageView, null);
    }

    public static <K> void loadChargeIcon(Context context, ImageView imageView) {
        loadImageFull(context, "", true, R.drawable.icon_record_charge, R.drawable.icon_record_charge, new CircleCropTransformation(context), imageView, null);
    }

    public static <C, K> void loadImage(C context, K url, ImageView imageView) {
        loadImageFull(context, url, true, -1, -1, null, imageView, null);
    }

    public static <C, K> void loadImageWithListener(C context, K url, ImageView imageView, ImageLoadListener listener) {
        loadImageFull(context, url, true, R.drawable.bg_adv_default, R.drawable.bg_adv_default, null, imageView, listener);
    }

    public static <C, K> void loadImageOrNot(C context, K url, boolean isCached, ImageView imageView) {
        loadImageFull(context, url, isCached, -1, -1, null, imageView, null);
    }

    public static <C, K> void loadImageWithTransformOptional(C context,
                                                             K url, boolean isCached, com.bumptech.glide.load.resource.bitmap.e transformation,
                                                             ImageView imageView) {
        loadImageFull(context, url, isCached, -1, -1, transformation, imageView, null);
    }

    public static <C, K> void loadImageWithTransform(C context,
                                                     K url, com.bumptech.glide.load.resource.bitmap.e transformation,
                                                     ImageView imageView) {
        loadImageFull(context, url, true, -1, -1, transformation, imageView, null);
    }

    public static <C, K> void loadImageWithTransformAndListener(C context,
                                                                K url, com.bumptech.glide.load.resource.bitmap.e transformation,
                                                                ImageView imageView, ImageLoadListener listener) {
        loadImageFull(context, url, true, -1, -1, transformation, imageView, listener);
    }

    public static <C, K> void loadImageFull(C context, K url, boolean isCached,
                                            int loadingResId, int errorResId, com.bumptech.glide.load.resource.bitmap.e transformation,
                                            ImageView imageView, ImageLoadListener listener) {

        try {
            String str = null;
            if (url instanceof String) {
                str = (String) url;
            }
            g_2 request;
            if (str == null) {
                request = buildRequest(context, url);
            } else {
                request = buildRequest(context, new OssGlideUrl(str));
            }
            if (loadingResId == -1) {
                request.d(R.drawable.shape_glide_normal_holder);
            } else {
                request.d(loadingResId);
            }
            if (errorResId == -1) {
                request.j(R.drawable.shape_glide_normal_error);
            } else {
                request.j(errorResId);
            }
            if (transformation != null) {
                request.a(new com.bumptech.glide.load.resource.bitmap.e[]{transformation});
            }
            if (listener != null) {
                request.a(new GlideRequestListener(listener));
            }
            if (!isCached) {
                request.a(c_2.NONE);
                request.a(true);
            }
            request.f();
            if (imageView != null) {
                request.a(imageView);
            } else {
                throw new NullPointerException(
                        "imageView is null POINT,please set imageView");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface ImageLoadListener {

        <K> void onResourceReady(com.bumptech.glide.load.resource.b.b_2 resource, K model,
                                 com.bumptech.glide.f.b.m<com.bumptech.glide.load.resource.b.b_2> target,
                                 boolean isFirstResource, boolean isFromMemoryCache);

        <K> void onLoadFailed(Exception e, K model,
                              com.bumptech.glide.f.b.m<com.bumptech.glide.load.resource.b.b_2> target,
                              boolean isFirstResource);

    }

    public static class GlideRequestListener<K> implements com.bumptech.glide.f.f<K, com.bumptech.glide.load.resource.b.b_2> {

        ImageLoadListener listener;

        public GlideRequestListener(ImageLoadListener listener) {
            super();
            this.listener = listener;
        }

        @Override
        public boolean a(Exception e, K model,
                         com.bumptech.glide.f.b.m<com.bumptech.glide.load.resource.b.b_2> target,
                         boolean isFirstResource) {
            AppLogger.getInstance().infoFormat("onLoadingError %s", e.fillInStackTrace());
            listener.onLoadFailed(e, model, target, isFirstResource);
            return false;
        }

        @Override
        public boolean a(com.bumptech.glide.load.resource.b.b_2 resource,
                         K model, com.bumptech.glide.f.b.m<com.bumptech.glide.load.resource.b.b_2> target,
                         boolean isFirstResource, boolean isFromMemoryCache) {
            AppLogger.getInstance().info("onResourceReady");
            listener.onResourceReady(resource, model, target, isFirstResource, isFromMemoryCache);
            return false;
        }

    }

    public static void clearMemoryCache(Context context) {
        com.bumptech.glide.l.b(context).k();
    }

    public static void cancelRequests(Context context) {
        AppLogger.getInstance().warn("取消请求");
        com.bumptech.glide.l.c(context).c();
    }

    public static void resumeRequests(Context context) {
        com.bumptech.glide.l.c(context).e();
    }

    public static void clearDiskCacheAsync(Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                com.bumptech.glide.l.b(context).l();
            }
        }).start();
    }

    public static void clearAllImageCaches(Context context) {
        clearDiskCacheAsync(context);
        clearMemoryCache(context);
    }
}
