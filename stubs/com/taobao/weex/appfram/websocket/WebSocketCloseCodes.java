/* Stand-in for the Weex SDK (com.taobao.weex, not served; a JS renderer with native libraries). Weex's WebSocketCloseCodes (RFC 6455 close codes). */
package com.taobao.weex.appfram.websocket;

public enum WebSocketCloseCodes {
    CLOSE_NORMAL(1000),
    CLOSE_GOING_AWAY(1001);

    private final int code;

    WebSocketCloseCodes(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
