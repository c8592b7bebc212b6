/*
 * Declares a handler that is given a ResultCallback, which reports either a JSON options object
 * with a result string or an error message.
 */
package com.belvabex.mpweex.location;

import com.alibaba.fastjson.JSONObject;

public interface LocationHandler {

    /**
     * 设置结果回调
     *
     * @param callback 结果回调
     */
    void setLocationProvider(ResultCallback callback);

    interface ResultCallback {
        void onSuccess(JSONObject options, String result);

        void onError(String errorMsg);
    }
}
