/*
 * Shows the start page with its back button hidden and, before rendering, installs a script-facing
 * adapter on weexInstance. Its bankActive method asks the SDK's bank adapter for a location behind
 * a progress dialog. On success it points the page params at "/charge.js", may set the title,
 * stores the location as pageParams and renders on the UI thread. On error it shows a toast. Its
 * finish method closes the activities for this instance's mp id, and finishing this activity plays
 * bottom-in and bottom-out transitions.
 */
package com.belvabex.mpweex.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;
import com.belvabex.mpweex.dialog.DialogUtils;
import com.belvabex.mpweex.location.LocationHandler;
import com.belvabex.mpweex.util.ActivityUtil;
import com.taobao.weex.R;
import com.taobao.weex.adapter.IWXMPWeexAdapter;
import com.taobao.weex.WXSDKManager;

public class WXIndexActivity extends WXAbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBackButton();
    }

    @Override
    protected void onBeforeRender() {
        // The adapter is attached before super.onBeforeRender() runs, so it is already in place
        // when the base class continues its pre-render work.
        weexInstance.setMPWeexAdapter(new IWXMPWeexAdapter() {
            // Methods marked @JavascriptInterface are called from script on a thread other than
            // the UI thread, which is why finish below and the success path post their UI work
            // with runOnUiThread.
            @JavascriptInterface
            @Override
            public void bankActive() {
                // A null adapter means no location can be fetched, so the user only gets the toast
                // in the else branch and no dialog is shown.
                LocationHandler provider = WXSDKManager.getInstance().getIWXBankAdapter();
                if (provider != null) {
                    // The dialog is opened before the request and dismissed on both the success
                    // path and the error path.
                    final Dialog progressDialog = DialogUtils.showProgressDialog(weexInstance.getContext(), null, true, null);
                    provider.setLocationProvider(new LocationHandler.ResultCallback() {
                        @Override
                        public void onSuccess(JSONObject location, final String locationCityCode) {
                            // On success the target page is always "/charge.js". The title key is
                            // only written for a non-empty city code, so an empty or null code
                            // leaves any earlier title in params.
                            params.put("page", "/charge.js");

                            if (!TextUtils.isEmpty(locationCityCode)) {
                                params.put("title", locationCityCode);
                            }
                            // The location object becomes the whole pageParams, replacing whatever
                            // was there before renderPage runs.
                            pageParams = location;
                            // The location callback may arrive off the main thread, so dismissing,
                            // setting the title and rendering are posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    if (!TextUtils.isEmpty(locationCityCode)) {
                                        setTitle(locationCityCode);
                                    }
                                    renderPage();
                                }
                            });
                        }

                        @Override
                        public void onError(String error) {
                            progressDialog.dismiss();
                            DialogUtils.showToast(weexInstance.getContext(), 1, "center", error);
                        }
                    });
                } else {
                    DialogUtils.showToast(weexInstance.getContext(), 1, "center", "IWXBankAdapter is null.");
                }
            }

            @JavascriptInterface
            @Override
            public void finish() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Posted to the UI thread because this is called from script; every
                        // activity tied to this instance's mp id is finished, not only this one.
                        ActivityUtil.finishActivities(weexInstance.getMpId());
                    }
                });
            }
        });

        super.onBeforeRender();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so these animations replace the default close transition.
        overridePendingTransition(R.anim.mpweex_bottom_in, R.anim.mpweex_bottom_out);
    }
}
