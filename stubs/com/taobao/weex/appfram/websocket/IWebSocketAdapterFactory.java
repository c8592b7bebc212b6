/* Stand-in for the Weex SDK (com.taobao.weex, not served; a JS renderer with native libraries). Weex's IWebSocketAdapterFactory. */
package com.taobao.weex.appfram.websocket;

public interface IWebSocketAdapterFactory {
    IWebSocketAdapter createWebSocketAdapter();
}
