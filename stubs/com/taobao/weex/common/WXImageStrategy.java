/* Stand-in for the Weex SDK (com.taobao.weex, not served; a JS renderer with native libraries). Weex's WXImageStrategy in the app's customised SDK form (with a download listener). */
package com.taobao.weex.common;

import android.graphics.Bitmap;

import java.util.Map;

public class WXImageStrategy {
    private ImageDownloadListener imageDownloadListener;

    public void setImageDownloadListener(ImageDownloadListener listener) {
        imageDownloadListener = listener;
    }

    public ImageDownloadListener getImageDownloadListener() {
        return imageDownloadListener;
    }

    public interface ImageDownloadListener {
        void onImageFinish(String url, Bitmap bitmap, boolean result, Map extra);
    }
}
