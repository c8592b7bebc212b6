/*
 * Adapts an OkHttp WebSocket to the Weex WebSocket adapter interface. connect opens the socket
 * asynchronously and relays open, text messages, close and failure to the Weex listener. send,
 * close and destroy act on the socket saved at open. Errors from send and close go to the
 * listener's onError, while destroy stays silent.
 */
package com.alronor.csewallet.mpweex;

import android.support.annotation.Nullable;

import com.taobao.weex.appfram.websocket.IWebSocketAdapter;
import com.taobao.weex.appfram.websocket.WebSocketCloseCodes;
import com.taobao.weex.utils.WXLogUtils;

import java.io.EOFException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WeexWebSocket implements IWebSocketAdapter {
    /**
     * Set only when the handshake succeeds in onOpen; until then send reports the socket as not
     * ready.
     */
    private WebSocket socket;

    private IWebSocketAdapter.EventListener listener;

    @Override
    public void connect(String url, @Nullable String protocol, IWebSocketAdapter.EventListener listener) {
        WXLogUtils.d("weex", "websocket connect");
        this.listener = listener;
        // A new client for each connect, with 5-second read, write and connect timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .connectTimeout(5, TimeUnit.SECONDS)
                .build();

        Request.Builder requestBuilder = new Request.Builder();
        // The Weex protocol string becomes the handshake header only when one is given.
        if (protocol != null) {
            requestBuilder.addHeader("Sec-WebSocket-Protocol", protocol);
        }
        WebSocketListener webSocketListener =new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                socket = webSocket;
                WeexWebSocket.this.listener.onOpen();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                WeexWebSocket.this.listener.onMessage(text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                // The base listener method does nothing, so binary frames never reach Weex.
                super.onMessage(webSocket, bytes);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Not forwarded; only onClosed reports a close, always flagged as clean.
                super.onClosing(webSocket, code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                WeexWebSocket.this.listener.onClose(code, reason, true);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                // An EOFException, meaning the stream ended, is reported as a normal close with
                // the CLOSE_NORMAL code and name rather than as an error.
                if (t instanceof EOFException){
                    WeexWebSocket.this.listener.onClose(WebSocketCloseCodes.CLOSE_NORMAL.getCode(), WebSocketCloseCodes.CLOSE_NORMAL.name(), true);
                }else {
                    WeexWebSocket.this.listener.onError(t.getMessage());
                }
            }
        };

        // OkHttp connects in the background, so this returns before onOpen fires.
        client.newWebSocket(requestBuilder.url(url).build(), webSocketListener);
    }

    @Override
    public void send(String data) {
        if (socket != null) {
            try {
                socket.send(data);
            } catch (Exception e) {
                reportError(e.getMessage());
            }
        } else {
            reportError("WebSocket is not ready");
        }
    }

    @Override
    public void close(int code, String reason) {
        // With no open socket, close neither acts nor reports anything.
        if (socket != null) {
            try {
                socket.close(code, reason);
            } catch (Exception e) {
                reportError(e.getMessage());
            }
        }
    }

    @Override
    public void destroy() {
        // Uses the going-away code and swallows failures, unlike close, so teardown never reaches
        // the listener.
        if (socket != null) {
            try {
                socket.close(WebSocketCloseCodes.CLOSE_GOING_AWAY.getCode(), WebSocketCloseCodes.CLOSE_GOING_AWAY.name());
            } catch (Exception ex) {
                // ignore
            }
        }
    }

    private void reportError(String errorMsg) {
        // Covers send or close being called before connect has set a listener.
        if (listener != null) {
            listener.onError(errorMsg);
        }
    }
}
