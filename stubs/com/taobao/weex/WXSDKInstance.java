/* Stand-in for the Weex SDK (com.taobao.weex, not served; a JS renderer with native libraries). Weex's WXSDKInstance in the app's customised SDK form (public (Context, mpId) constructor,
 * page/mini-program params, mini-program bridge, location provider). It runs no page script:
 * renderByUrl "renders" a plain View into the render container and reports it to the render
 * listener on the main thread. */
package com.taobao.weex;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.belvabex.mpweex.location.LocationProvider;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.adapter.IWXMPWeexAdapter;
import com.taobao.weex.common.WXRenderStrategy;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class WXSDKInstance {
    private static final AtomicInteger IDS = new AtomicInteger();
    private final Context mContext;
    private final String mMpId;
    private final String mInstanceId = String.valueOf(IDS.incrementAndGet());
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IWXRenderListener mRenderListener;
    private RenderContainer mRenderContainer;
    private IWXMPWeexAdapter mMPWeexAdapter;
    private String mBundleUrl;
    private String mPageUrl;
    private JSONObject mPageParams;
    private JSONObject mParams;
    private boolean mDestroyed;

    public WXSDKInstance(Context context, String mpId) {
        mContext = context;
        mMpId = mpId;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        mRenderListener = listener;
    }

    public void setRenderContainer(RenderContainer container) {
        mRenderContainer = container;
    }

    public void setBundleUrl(String url) {
        mBundleUrl = url;
    }

    public String getBundleUrl() {
        return mBundleUrl;
    }

    public void setPageParams(JSONObject pageParams) {
        mPageParams = pageParams;
    }

    public void setParams(JSONObject params) {
        mParams = params;
    }

    public void setMPWeexAdapter(IWXMPWeexAdapter adapter) {
        mMPWeexAdapter = adapter;
    }

    public IWXMPWeexAdapter getMPWeexAdapter() {
        return mMPWeexAdapter;
    }

    public String getPageUrl() {
        return mPageUrl;
    }

    public void renderByUrl(String pageName, final String url, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        mPageUrl = url;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed || mRenderListener == null) {
                    return;
                }
                View view = new FrameLayout(mContext);
                if (mRenderContainer != null) {
                    mRenderContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                mRenderListener.onViewCreated(WXSDKInstance.this, view);
                mRenderListener.onRenderSuccess(WXSDKInstance.this, view.getWidth(), view.getHeight());
            }
        });
    }

    public Context getContext() {
        return mContext;
    }

    public String getInstanceId() {
        return mInstanceId;
    }

    public String getMpId() {
        return mMpId;
    }

    public IWXImgLoaderAdapter getImgLoaderAdapter() {
        return WXSDKEngine.getIWXImgLoaderAdapter();
    }

    public LocationProvider getLocationProvider() {
        return WXSDKEngine.config.locationProvider;
    }

    public boolean onBackPressed() {
        return false;
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onActivityStart() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
        destroy();
    }

    public void destroy() {
        mDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        mRenderListener = null;
    }
}
