/*
 * A single eager instance; init passes the context to NativeContext first and then the context's
 * AssetManager to SecurityTransfer.init.
 */
package com.lms.support.util;

import android.content.Context;

import com.belvabex.core.util.NativeContext;
import com.belvabex.core.util.SecurityTransfer;

/**
 * Start-up of the native core: hands it the application context and the assets it reads.
 */
public class Bootstrap {

    private static final Bootstrap instance = new Bootstrap();

    public static Bootstrap getInstance() {
        return instance;
    }

    public void init(Context context) {
        NativeContext.setAppContext(context);
        SecurityTransfer.init(context.getAssets());
    }
}
