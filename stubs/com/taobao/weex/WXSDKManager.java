/* Stand-in for the Weex SDK (com.taobao.weex, not served; a JS renderer with native libraries). Weex's WXSDKManager, with the customised SDK's bank adapter getter. */
package com.taobao.weex;

import com.belvabex.mpweex.location.LocationHandler;
import com.taobao.weex.appfram.websocket.IWebSocketAdapter;
import com.taobao.weex.ui.WXRenderManager;

public class WXSDKManager {
    private static final WXSDKManager INSTANCE = new WXSDKManager();
    private final WXRenderManager renderManager = new WXRenderManager();

    public static WXSDKManager getInstance() {
        return INSTANCE;
    }

    public WXRenderManager getWXRenderManager() {
        return renderManager;
    }

    public LocationHandler getIWXBankAdapter() {
        return WXSDKEngine.config.bankAdapter;
    }

    /** A new socket from the factory the app handed in, or null without one (the webSocket module's source). */
    public IWebSocketAdapter getIWXWebSocketAdapter() {
        return WXSDKEngine.config.webSocketAdapterFactory == null ? null : WXSDKEngine.config.webSocketAdapterFactory.createWebSocketAdapter();
    }
}
