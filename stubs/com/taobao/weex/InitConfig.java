/* Stand-in for the Weex SDK (com.taobao.weex, not served; a JS renderer with native libraries). Weex's InitConfig, with the adapters the app's customised SDK hands to instances. */
package com.taobao.weex;

import com.belvabex.mpweex.location.LocationHandler;
import com.belvabex.mpweex.location.LocationProvider;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.appfram.websocket.IWebSocketAdapterFactory;

public class InitConfig {
    IWXImgLoaderAdapter imgAdapter;
    LocationProvider locationProvider;
    LocationHandler bankAdapter;
    IWebSocketAdapterFactory webSocketAdapterFactory;

    public static class Builder {
        private final InitConfig config = new InitConfig();

        public Builder setImgAdapter(IWXImgLoaderAdapter adapter) {
            config.imgAdapter = adapter;
            return this;
        }

        public Builder setLocationProvider(LocationProvider provider) {
            config.locationProvider = provider;
            return this;
        }

        public Builder setBankAdapter(LocationHandler handler) {
            config.bankAdapter = handler;
            return this;
        }

        public Builder setWebSocketAdapterFactory(IWebSocketAdapterFactory factory) {
            config.webSocketAdapterFactory = factory;
            return this;
        }

        /**
         * This hands back the one config the builder fills, so a setter called after build still
         * changes it; Weex's own builder copies its fields into a new InitConfig on each build.
         */
        public InitConfig build() {
            return config;
        }
    }
}
