/* Stand-in for the Weex SDK (com.taobao.weex, not served; a JS renderer with native libraries). Weex's WXRenderStrategy. */
package com.taobao.weex.common;

public enum WXRenderStrategy {
    APPEND_ASYNC
}
