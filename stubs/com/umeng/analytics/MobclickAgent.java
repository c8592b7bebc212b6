// Stand-in for Umeng analytics (com.umeng.analytics, not served; its statistics cloud can't be
// reached). Each event is written to the log instead of being sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        Log.i(TAG, "session resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "session pause " + context.getClass().getName());
    }

    public static void onPageStart(String pageName) {
        Log.i(TAG, "page start " + pageName);
    }

    public static void onPageEnd(String pageName) {
        Log.i(TAG, "page end " + pageName);
    }

    public static void onProfileSignIn(String id) {
        Log.i(TAG, "profile sign in " + id);
    }
}
