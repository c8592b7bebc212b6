/*
 * Glide URL whose cache key ignores the signed query of an object-storage link. The same image
 * fetched with a new signature therefore hits the same cache entry.
 */
package com.alronor.csewallet.common;

import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;

public class OssGlideUrl extends GlideUrl {

    private String url;

    public OssGlideUrl(String url) {
        super(url);
        this.url = url;
    }

    @Override
    public String getCacheKey() {
        // For example, a.jpg?OSSAccessKeyId=k&Signature=s is keyed as a.jpg. Without an access
        // key, or with no '?' after the first character, Glide's default key is kept.
        return hasOssAccessKey() && !TextUtils.isEmpty(getProcessedUrl()) ?
                getProcessedUrl() : super.getCacheKey();
    }

    // Drops the signed query part, keeping only an x-oss-process parameter if present
    private String getProcessedUrl(){
        String processedUrl = null;
        int keyIndex = url.indexOf("?");
        if(keyIndex > 0){
            processedUrl = url.substring(0, keyIndex);
            int processIndex = url.indexOf("x-oss-process");
            if(processIndex > 0){
                processedUrl += "?" + url.substring(processIndex);
            }
        }
        return processedUrl;
    }

    public boolean hasOssAccessKey() {
        return (!TextUtils.isEmpty(url)) &&
                (url.contains("&OSSAccessKeyId=")
                        || url.contains("?OSSAccessKeyId="));
    }

}
