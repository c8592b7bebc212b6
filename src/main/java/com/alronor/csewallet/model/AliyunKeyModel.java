/*
 * Plain holder of one key and url pair; the accessors read and write the fields directly and check
 * nothing.
 */
package com.alronor.csewallet.model;

/**
 * Row of lms_aliyun_key: an OSS object key and its url.
 */
public class AliyunKeyModel {
    private String key;
    private String url;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
