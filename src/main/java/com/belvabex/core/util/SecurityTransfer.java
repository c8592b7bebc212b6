/*
 * Declares static methods implemented natively in the corejni library.
 */
package com.belvabex.core.util;

import android.content.res.AssetManager;

public class SecurityTransfer {

    static {
        // Runs on first use of the class; if loading fails, initialization fails and none of the
        // methods can be called.
        System.loadLibrary("corejni");
    }

    public static native void init(AssetManager assetManager);

    public static native String getDefaultPrivateKey();

    public static native String getDefaultSalt();

    public static native String getDefaultPwd();

    public static native String encodeBase64(byte[] input);

    public static native String encrpt(byte[] input);

    public static native byte[] decrpt(String str);

    public static native byte[] transfer(byte[] config);

}
