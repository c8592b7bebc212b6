/*
 * Routes messages posted to a main-looper Handler to a callback the caller supplies, so background
 * threads can send work that the callback handles on the UI thread.
 */
package com.lms.support.async;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * Handler分发器，用于后台线程与UI线程之间的双向通讯
 */
public class HandlerDispatcher {

    private Handler handler;
    private MessageCallback callback;
    private Context context;

    public HandlerDispatcher(Context context, MessageCallback callback) {
        this.context = context;
        this.callback = callback;
        // Bound to the main looper, so handleMessage, and through it dispatch, runs on the UI
        // thread whichever thread sends the message.
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                dispatch(msg);
            }
        };
    }

    /**
     * 自定义的消息分发方法
     */
    public void dispatch(Message message) {
        // The callback must be non-null, and a direct call to dispatch runs on the caller's
        // thread.
        callback.onMessage(message);
    }

    /**
     * 获取UI线程Handle
     */
    public Handler getHandler() {
        return handler;
    }

    public interface MessageCallback {

        void onMessage(Message msg);

        Handler createHandler();
    }

}
