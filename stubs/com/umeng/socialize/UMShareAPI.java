// Stand-in for Umeng share (com.umeng.socialize, not served). Signing in through a third-party
// platform app (WeChat) can't be had here, so a profile request is answered as cancelled, on the
// main thread as the SDK does, unless a test's own call to setProfile gives the platform account
// it answers with; no platform activity is ever started, so no result is pending.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {

    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private static volatile Map<String, String> profile;

    public static void setProfile(Map<String, String> profile) {
        UMShareAPI.profile = profile;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> answer = profile;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answer == null) {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                } else {
                    listener.onComplete(platform, ACTION_GET_PROFILE, answer);
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results of platform activities started by getPlatformInfo concern the SDK; none are.
    }
}
