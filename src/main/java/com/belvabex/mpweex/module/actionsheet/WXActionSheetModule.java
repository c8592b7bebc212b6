/*
 * Weex module that shows a native action sheet built from script options and reports the user's
 * choice through one callback. create reads title, message and items and configures a
 * WXActionSheet builder. It attaches a listener that turns item clicks, cancel and errors into
 * result maps of "success", "cancel" or "error". The shown sheet is kept so that destroy can
 * dismiss it along with the module.
 */
package com.belvabex.mpweex.module.actionsheet;

import com.belvabex.mpweex.ui.WXAbstractActivity;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WXActionSheetModule extends WXSDKEngine.DestroyableModule {
    private WXActionSheet mActionSheet;
    @JSMethod
    public void create(Map<String, Object> options, final JSCallback callback) {
        Object title = options.get("title");
        Object message = options.get("message");
        Object item = options.get("items");
        // The builder needs a WXAbstractActivity. In any other context nothing is shown and the
        // callback is never invoked.
        if (mWXSDKInstance.getContext() instanceof WXAbstractActivity) {
            WXActionSheet.ActionSheetBuilder builder = WXActionSheet
                    .createBuilder((WXAbstractActivity) mWXSDKInstance.getContext());
            if (title != null) builder.setTitle(String.valueOf(title));
            if (message != null) builder.setMessage(String.valueOf(message));
            // Items are passed only when they are given as a list. Any other value leaves the
            // builder without items.
            if (item != null && item instanceof List) {
                builder.setItems((List) item);
            }
            builder.setListener(new WXActionSheet.OnActionSheetListener() {
                @Override
                public void onItemClick(int index, String message) {
                    Map<String, Object> data = new HashMap<>(2);
                    data.put("index", index);
                    data.put("message", message);
                    Map<String, Object> result = new HashMap<>(2);
                    result.put("result", "success");
                    result.put("data", data);
                    callback.invoke(result);
                }

                @Override
                public void onCancel() {
                    Map<String, Object> result = new HashMap<>(2);
                    result.put("result", "cancel");
                    result.put("data", null);
                    callback.invoke(result);
                }


                @Override
                public void onError(String message) {
                    Map<String, Object> result = new HashMap<>(2);
                    result.put("result", "error");
                    result.put("data", message);
                    callback.invoke(result);
                }
            });

            // Only the most recent sheet is kept, so an earlier one can no longer be reached by
            // destroy.
            mActionSheet = builder.show();
        }
    }

    @Override
    public void destroy() {
        if (mActionSheet != null) {
            mActionSheet.dismiss();
        }
    }
}
