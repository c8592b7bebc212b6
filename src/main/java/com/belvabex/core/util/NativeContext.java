/*
 * Static holder for the app Context; getAppContext returns null until setAppContext is called.
 */
package com.belvabex.core.util;

import android.content.Context;

public class NativeContext {

    private static Context sAppContext;

    public static Context getAppContext() {
        return sAppContext;
    }

    public static void setAppContext(Context appContext) {
        NativeContext.sAppContext = appContext;
    }

}
