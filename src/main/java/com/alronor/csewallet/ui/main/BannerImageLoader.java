/*
 * Supplies banner images according to the item's runtime type: an AdvertisementModel's pickey or a
 * plain String is resolved through OssManager.getOriginalUrl and loaded from the resulting URL,
 * while an Integer is loaded as a local drawable resource.
 */
package com.alronor.csewallet.ui.main;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.OssManager;

import io.swagger.client.model.AdvertisementModel;

public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object o, ImageView imageView) {
        // Items of any other type leave the view unchanged.
        if (o instanceof AdvertisementModel) {
            final AdvertisementModel advertisementModel = (AdvertisementModel) o;
            ImageLoader.loadImageWithListener(context, OssManager.getInstance().getOriginalUrl(advertisementModel.getPickey()), imageView, null);
        } else if (o instanceof Integer) {
            final int resId = (int) o;
            // Only resource images get CENTER_CROP; the other branches keep whatever scale type
            // the view already has.
            Glide.with(context).load(resId).into(imageView);
            // 设置按宽高比缩放图片尺寸
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        } else if (o instanceof String) {
            final String url = OssManager.getInstance().getOriginalUrl((String) o);
            Glide.with(context).load(url).into(imageView);
        }

    }
}
