/*
 * Each call returns a new adapter, so every Weex WebSocket gets its own socket and listener.
 */
package com.alronor.csewallet.mpweex;

import com.taobao.weex.appfram.websocket.IWebSocketAdapter;
import com.taobao.weex.appfram.websocket.IWebSocketAdapterFactory;

public class WeexWebSocketFactory implements IWebSocketAdapterFactory {
    @Override
    public IWebSocketAdapter createWebSocketAdapter() {
        return new WeexWebSocket();
    }
}
