/* Stand-in for the Weex SDK (com.taobao.weex, not served; a JS renderer with native libraries). Weex's WXSDKInstance in the app's customised SDK form (public (Context, mpId) constructor,
 * page/mini-program params, mini-program bridge, location provider). It runs no page script:
 * renderByUrl "renders" a plain View into the render container and reports it to the render
 * listener on the main thread. callModuleMethod is the bridge's side of a page script's module
 * call: the modules the engine registered, one of each per instance, their JS methods and the
 * activity results, permission answers and destroy handed on to them. */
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
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;
import com.belvabex.mpweex.location.LocationProvider;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.adapter.IWXMPWeexAdapter;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXRenderStrategy;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class WXSDKInstance {
    private static final AtomicInteger IDS = new AtomicInteger();
    /** The JS thread, where methods marked uiThread=false run. */
    private static final ExecutorService JS_THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "JSThread");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, WXModule> mModules = new LinkedHashMap<>();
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

    /**
     * No bundle is fetched or run here, unlike Weex, which loads the script at url and renders its
     * elements. An empty frame is reported as created and then rendered at once. Its sizes are
     * those of a view not yet laid out, so normally 0 by 0.
     */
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

    /**
     * Calls a registered module's JS method as page script does: the arguments (JSON values or
     * callbacks) are converted to the method's parameter types, and the call runs on the main
     * thread, or on the JS thread when the method says uiThread=false.
     */
    public void callModuleMethod(String moduleName, String methodName, Object... args) {
        final WXModule module = getModule(moduleName);
        for (final Method method : module.getClass().getMethods()) {
            JSMethod jsMethod = method.getAnnotation(JSMethod.class);
            if (jsMethod == null || !method.getName().equals(methodName)) {
                continue;
            }
            Type[] types = method.getGenericParameterTypes();
            final Object[] values = new Object[types.length];
            for (int i = 0; i < types.length && i < args.length; i++) {
                values[i] = args[i] instanceof JSCallback ? args[i] : TypeUtils.cast(args[i], types[i], ParserConfig.getGlobalInstance());
            }
            Runnable call = new Runnable() {
                @Override
                public void run() {
                    try {
                        method.invoke(module, values);
                    } catch (Exception e) {
                        throw new RuntimeException(moduleName + "." + methodName, e);
                    }
                }
            };
            if (jsMethod.uiThread()) {
                mHandler.post(call);
            } else {
                JS_THREAD.execute(call);
            }
            return;
        }
        throw new IllegalArgumentException("no JS method " + moduleName + "." + methodName);
    }

    private synchronized WXModule getModule(String moduleName) {
        WXModule module = mModules.get(moduleName);
        if (module == null) {
            Class<? extends WXModule> type = WXSDKEngine.getRegisteredModules().get(moduleName);
            if (type == null) {
                throw new IllegalArgumentException("no module " + moduleName);
            }
            try {
                module = type.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(moduleName, e);
            }
            module.mWXSDKInstance = this;
            mModules.put(moduleName, module);
        }
        return module;
    }

    private synchronized ArrayList<WXModule> modules() {
        return new ArrayList<>(mModules.values());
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

    /**
     * This always returns false, so back never reaches the page. Weex first fires the root
     * component's back-item event and returns true when the page listens for it.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Modules are not asked here, unlike Weex, which hands the menu to each of the instance's
     * modules before returning true.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (WXModule module : modules()) {
            module.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (WXModule module : modules()) {
            module.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Start, resume, pause and stop do nothing here, unlike Weex, which passes each on to the
     * instance's modules and page.
     */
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
        for (WXModule module : modules()) {
            if (module instanceof WXSDKEngine.DestroyableModule) {
                ((WXSDKEngine.DestroyableModule) module).destroy();
            }
        }
        synchronized (this) {
            mModules.clear();
        }
    }
}
