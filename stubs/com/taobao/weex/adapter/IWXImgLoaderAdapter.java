/* Stand-in for the Weex SDK (com.taobao.weex, not served; a JS renderer with native libraries). Weex's image loader adapter in the app's customised SDK form (5-argument setImage, downloadImage). */
package com.taobao.weex.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

public interface IWXImgLoaderAdapter {
    void setImage(Context context, String url, ImageView view, WXImageQuality quality, WXImageStrategy strategy);

    void downloadImage(Context context, String url, WXImageQuality quality, WXImageStrategy strategy);
}
