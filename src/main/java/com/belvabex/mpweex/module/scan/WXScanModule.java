/*
 * Opens WXScanActivity for a result and relays the outcome to JS. scan stores the callback and
 * starts the activity with a title and a base64 flag. onActivityResult turns RESULT_OK into
 * success, with the "result" extra under "data", and any other result code into cancel. destroy
 * answers a still pending scan with cancel.
 */
package com.belvabex.mpweex.module.scan;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.belvabex.mpweex.ui.WXAbstractActivity;
import com.belvabex.mpweex.ui.WXScanActivity;
import com.taobao.weex.R;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

public class WXScanModule extends WXSDKEngine.DestroyableModule {

    private static final int REQCODE_SCAN = 1;
    private static final String DATA = "data";
    private static final String RESULT = "result";
    private static final String CANCEL = "cancel";
    private static final String SUCCESS = "success";

    /**
     * Holds the pending scan's callback; it is null when no scan is outstanding. It is cleared
     * after each invoke so a later result or destroy cannot call it a second time, and a second
     * scan overwrites the first one's callback.
     */
    private JSCallback mCallback = null;

    @JSMethod
    public void scan(JSONObject obj, JSCallback error) {
        mCallback = error;
        Intent intent = new Intent(mWXSDKInstance.getContext(), WXScanActivity.class);
        intent.putExtra("paramsStr", "{\"title\": \"" + mWXSDKInstance.getContext().getString(R.string.mpweex_scan) + "\"}");
        // fastjson's getBooleanValue yields false when the key is absent, so scans default to
        // plain text.
        intent.putExtra("base64", obj.getBooleanValue("base64"));
        ((WXAbstractActivity) mWXSDKInstance.getContext()).startActivityForResult(intent, REQCODE_SCAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other activity results delivered to this module carry a different request code and are
        // ignored.
        if (requestCode == REQCODE_SCAN) {
            Map<String, String> result = new HashMap<>();
            if (resultCode == Activity.RESULT_OK) {
                result.put(RESULT, SUCCESS);
                // A success with no Intent still reports success, just without a "data" entry.
                if (data != null) {
                    result.put(DATA, data.getStringExtra("result"));
                }
            } else {
                result.put(RESULT, CANCEL);
            }
            if (mCallback != null) {
                mCallback.invoke(result);
                mCallback = null;
            }
        }
    }

    @Override
    public void destroy() {
        if (mCallback != null) {
            Map<String, String> result = new HashMap<>();
            result.put(RESULT, CANCEL);
            mCallback.invoke(result);
            mCallback = null;
        }
    }
}
