/* Stand-in for the Weex SDK (com.taobao.weex, not served; a JS renderer with native libraries). Weex's WXImageQuality. */
package com.taobao.weex.dom;

public enum WXImageQuality {
    AUTO
}
