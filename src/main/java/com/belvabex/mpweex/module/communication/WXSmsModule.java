/*
 * Opens the messaging app with recipients and body prefilled, after checking each number with
 * WXCallModule.isPhone. An empty list or an invalid number ends with an error result. Otherwise
 * "success" is reported once the activity is started.
 */
package com.belvabex.mpweex.module.communication;

import android.content.Intent;
import android.net.Uri;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;

public class WXSmsModule extends WXModule {

    @JSMethod
    public void invoke(String[] to, String body, JSCallback callback) {
        if (null == to || to.length < 1) {
            if (null != callback) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("result", "error");
                params.put("message", "non-number");
                callback.invoke(params);
            }
            return;
        }

        for (String phone : to) {
            if (!WXCallModule.isPhone(phone)) {
                if (null != callback) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("result", "error");
                    params.put("message", "illegal number");
                    callback.invoke(params);
                }
                return;
            }
        }

        String numbers = "";
        for (int i = 0; i < to.length; i++) {
            // Numbers are joined with ";", so ["10086", "123"] gives the URI "smsto:10086;123".
            numbers += to[i] + (i == to.length - 1 ? "" : ";");
        }

        Uri uri = Uri.parse("smsto:" + numbers);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        // A null body is sent as an empty string, so the extra is always present.
        it.putExtra("sms_body", null == body ? "" : body);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mWXSDKInstance.getContext().startActivity(it);

        if (null != callback) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("result", "success");
            callback.invoke(params);
        }
    }
}
