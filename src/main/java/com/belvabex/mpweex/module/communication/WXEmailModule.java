/*
 * Opens a mail app with the given recipients, subject and body filled in. Every address must pass
 * isEmail before an intent is built. An empty list or the first invalid address ends with an error
 * result. Otherwise a mailto intent is started and "success" is reported, which means only that
 * the app was launched.
 */
package com.belvabex.mpweex.module.communication;

import android.content.Intent;
import android.net.Uri;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WXEmailModule extends WXModule {

    @JSMethod
    public void invoke(String[] to, HashMap<String, String> options, JSCallback callback) {
        if (null == to || to.length < 1) {
            if (null != callback) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("result", "error");
                params.put("message", "non-to");
                callback.invoke(params);
            }
            return;
        }

        // Stops at the first invalid address, so one callback reports the error and later
        // addresses go unchecked.
        for (String to_ : to) {
            if (!isEmail(to_)) {
                if (null != callback) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("result", "error");
                    params.put("message", "illegal email address");
                    callback.invoke(params);
                }
                return;
            }
        }

        String email = "";
        for (int i = 0; i < to.length; i++) {
            email += to[i] + (i == to.length - 1 ? "" : ";");
        }

        Uri uri = Uri.parse("mailto:" + email);
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        // Subject and text extras are added only when options is given; a missing key still puts
        // an empty string.
        if (null != options) {
            String subject = "";
            String body = "";
            if (options.containsKey("subject")) {
                subject = options.get("subject");
            }
            if (options.containsKey("body")) {
                body = options.get("body");
            }
            it.putExtra(Intent.EXTRA_SUBJECT, subject);
            it.putExtra(Intent.EXTRA_TEXT, body);
        }
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mWXSDKInstance.getContext().startActivity(it);

        if (null != callback) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("result", "success");
            callback.invoke(params);
        }
    }

    public static boolean isEmail(String email) {
        String regex = "^(\\w)+([\\.\\-\\_]\\w+)*@(\\w)+(([\\.\\-\\_]\\w+)+)$";

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(email);

        return matcher.matches();

    }
}
