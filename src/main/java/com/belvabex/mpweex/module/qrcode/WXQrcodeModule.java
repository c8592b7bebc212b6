/*
 * Renders a QR code into the ImageView behind a Weex component and reports "success" or "cancel"
 * to an optional JS callback. gen checks the ref and options and finds the component through the
 * render manager. When a logo URL is given, gen first downloads the logo through the instance's
 * image loader. It then hands everything to genQrcode, which encodes off the UI thread with an
 * AsyncTask and, back on the UI thread, sets the bitmap and invokes the callback. Invalid input
 * returns a cancel result before any work starts.
 */
package com.belvabex.mpweex.module.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.belvabex.mpweex.dialog.DialogUtils;
import com.belvabex.mpweex.zxing.client.android.QrCodeEncoder;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.dom.WXImageQuality;
import com.taobao.weex.ui.component.WXComponent;

import java.util.HashMap;
import java.util.Map;

public class WXQrcodeModule extends WXModule {

    private static final String SUCCESS = "success";
    private static final String CANCEL = "cancel";
    private static final String RESULT = "result";

    /**
     * Options read from json are content, type, size, color and logo. Only content and a size of
     * at least 1 are required; the rest fall back to defaults inside genQrcode.
     */
    @JSMethod
    public void gen(@NonNull final String ref, @NonNull JSONObject json, @Nullable final JSCallback callback) {
        if (TextUtils.isEmpty(ref) || json == null) {
            if (callback != null) {
                Map<String, String> result = new HashMap<>();
                result.put(RESULT, CANCEL);
                callback.invoke(result);
            }
            return;
        }

        // The lookup uses this instance's id, so a ref from another instance or an unknown ref
        // yields null, which the check below turns into a cancel result.
        WXComponent componentTmp = WXSDKManager.getInstance().getWXRenderManager().getWXComponent(mWXSDKInstance.getInstanceId(), ref);
        final String content = json.getString("content");
        final String type = json.getString("type");
        final Integer size = json.getInteger("size");
        final String color = json.getString("color");
        final String logo = json.getString("logo");
        final WXComponent component = componentTmp;

        // The host view must be an ImageView because onPostExecute casts it to one. A size of 0 or
        // less, or no size at all, is rejected here rather than passed to the encoder.
        if (component == null || component.getHostView() == null || !(component.getHostView() instanceof ImageView) || TextUtils.isEmpty(content) || size == null || size < 1) {
            if (callback != null) {
                Map<String, String> result = new HashMap<>();
                result.put(RESULT, CANCEL);
                callback.invoke(result);
            }
            return;
        }

        if (!TextUtils.isEmpty(logo)) {
            WXImageStrategy wxImageStrategy = new WXImageStrategy();
            wxImageStrategy.setImageDownloadListener(new WXImageStrategy.ImageDownloadListener() {
                @Override
                public void onImageFinish(String url, Bitmap bitmap, boolean fromCache, Map userInfo) {
                    // Generation waits for this listener, so the callback is invoked only after
                    // the logo download has reported back.
                    genQrcode(content, type, color, size, bitmap, component, callback);
                }
            });
            mWXSDKInstance.getImgLoaderAdapter().downloadImage(mWXSDKInstance.getContext(), logo, WXImageQuality.AUTO, wxImageStrategy);
        } else {
            genQrcode(content, type, color, size, null, component, callback);
        }
    }

    private void genQrcode(final String content, final String type, final String color, final int size, final Bitmap logo, final WXComponent component, final JSCallback callback) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // Black is the default color. An unparsable color string makes Color.parseColor
                // throw, and the catch below keeps black.
                int colorInt = Color.BLACK;
                try {
                    if (!TextUtils.isEmpty(color)) {
                        colorInt = Color.parseColor(color);
                    }
                } catch (Exception e) {
                }

                String wxContent = content;
                // For type "base64" the decoded bytes become a string with ISO-8859-1, which maps
                // each byte to exactly one char, so binary payloads survive. If decoding fails,
                // the raw content is encoded unchanged.
                if ("base64".equals(type)) {
                    try {
                        byte[] byteContents = Base64.decode(content, Base64.NO_WRAP);
                        wxContent = new String(byteContents, "ISO-8859-1");
                    } catch (Exception e) {
                    }
                }

                // size is passed through DialogUtils.dipToPx with the instance context before
                // encoding. A null bitmap from the encoder becomes a cancel result in
                // onPostExecute.
                return QrCodeEncoder.encode(wxContent, DialogUtils.dipToPx(mWXSDKInstance.getContext(), size), colorInt, logo);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                Map<String, String> result = new HashMap<>();
                // onPostExecute runs on the UI thread, which is why the view is updated here and
                // not in doInBackground.
                if (bitmap != null) {
                    result.put(RESULT, SUCCESS);
                    ((ImageView) component.getHostView()).setImageBitmap(bitmap);
                } else {
                    result.put(RESULT, CANCEL);
                }
                if (callback != null) {
                    callback.invoke(result);
                }
            }
        }.execute();
    }
}
