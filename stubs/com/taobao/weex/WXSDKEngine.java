/* Stand-in for the Weex SDK (com.taobao.weex, not served; a JS renderer with native libraries). Weex's WXSDKEngine: initialize keeps the config; modules, components and custom options are
 * recorded by name. */
package com.taobao.weex;

import android.app.Application;

import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.component.WXComponent;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class WXSDKEngine {
    private static final Map<String, Class<? extends WXModule>> MODULES = new LinkedHashMap<>();
    private static final Map<String, Class<? extends WXComponent>> COMPONENTS = new LinkedHashMap<>();
    private static final Map<String, String> CUSTOM_OPTIONS = new LinkedHashMap<>();
    static Application application;
    static InitConfig config = new InitConfig();

    /**
     * Only the app and config are kept here; no native library is loaded and no JS framework is
     * started, unlike Weex, whose isInitialized turns true only once that startup has finished.
     */
    public static void initialize(Application app, InitConfig initConfig) {
        application = app;
        config = initConfig != null ? initConfig : new InitConfig();
    }

    public static boolean isInitialized() {
        return application != null;
    }

    public static void addCustomOptions(String key, String value) {
        CUSTOM_OPTIONS.put(key, value);
    }

    public static boolean registerComponent(String type, Class<? extends WXComponent> clazz) {
        COMPONENTS.put(type, clazz);
        return true;
    }

    public static boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) {
        MODULES.put(moduleName, moduleClass);
        return true;
    }

    public static Map<String, Class<? extends WXModule>> getRegisteredModules() {
        return Collections.unmodifiableMap(MODULES);
    }

    public static Map<String, Class<? extends WXComponent>> getRegisteredComponents() {
        return Collections.unmodifiableMap(COMPONENTS);
    }

    public static Map<String, String> getCustomOptions() {
        return Collections.unmodifiableMap(CUSTOM_OPTIONS);
    }

    public static IWXImgLoaderAdapter getIWXImgLoaderAdapter() {
        return config.imgAdapter;
    }

    public static abstract class DestroyableModule extends WXModule {
        public abstract void destroy();
    }
}
