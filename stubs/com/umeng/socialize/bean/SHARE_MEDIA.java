// Stand-in for Umeng share (com.umeng.socialize, not served): the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Umeng's own enum also lists other platforms, such as QQ and SINA; only WEIXIN is declared
     * here.
     */
    WEIXIN
}
