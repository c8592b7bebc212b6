/*
 * Wraps a fixed list of ImageViews; each page is the view itself, added when the page is
 * instantiated and removed when it is destroyed.
 */
package com.alronor.csewallet.ui.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Pages of a ViewPager, one given ImageView each.
 */
public class ImageViewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<ImageView> images;

    public ImageViewPagerAdapter(Context context, List<ImageView> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so a plain identity check
        // matches page to key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = images.get(position);
        // A view can have only one parent, so this works only while destroyItem has removed the
        // view from any earlier add.
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view frees it to be added again when the pager returns to this position.
        container.removeView((View) object);
    }
}
