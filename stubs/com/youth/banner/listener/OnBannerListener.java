// Stand-in for youth Banner (com.youth.banner, not served): the page click listener.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
