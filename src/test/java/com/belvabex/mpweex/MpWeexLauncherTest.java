/*
 * Checks what the app's start leaves in the Weex engine under Robolectric. No test code
 * initialises the engine, so every assertion reads the registries that application startup filled:
 * the module names, the classes behind three of them, the mask component, the app-name option and
 * the web-socket adapter.
 */
package com.belvabex.mpweex;

import com.alronor.csewallet.Host;
import com.alronor.csewallet.R;
import com.alronor.csewallet.mpweex.WXLiveBusModule;
import com.alronor.csewallet.mpweex.WeexWebSocket;
import com.belvabex.mpweex.custom.component.MaskComponent;
import com.belvabex.mpweex.module.modal.WXModalModule;
import com.belvabex.mpweex.module.scan.WXScanModule;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The app's start initialises the mini-program engine.
 */
@RunWith(RobolectricTestRunner.class)
public class MpWeexLauncherTest {

    @Test
    public void theAppsStartRegistersTheModulesTheMaskAndTheAdapters() {
        assertTrue(WXSDKEngine.isInitialized());
        // The key set must match exactly, so adding or dropping a module at startup fails here
        // until this list changes too; order does not count because both sides are sets.
        assertEquals(new HashSet<>(Arrays.asList("actionSheet", "modal", "vibration", "volume", "battery", "screen",
                "permissions", "qrcode", "scan", "geo", "call", "sms", "email", "compass", "accelerometer", "liveBus")),
                WXSDKEngine.getRegisteredModules().keySet());
        assertSame(WXModalModule.class, WXSDKEngine.getRegisteredModules().get("modal"));
        assertSame(WXScanModule.class, WXSDKEngine.getRegisteredModules().get("scan"));
        assertSame(WXLiveBusModule.class, WXSDKEngine.getRegisteredModules().get("liveBus"));
        assertSame(MaskComponent.class, WXSDKEngine.getRegisteredComponents().get("mask"));
        // The custom option must equal the app's own name string resource, read through the
        // running application.
        assertEquals(Host.app().getString(R.string.app_name), WXSDKEngine.getCustomOptions().get("appName"));
        assertTrue(WXSDKManager.getInstance().getIWXWebSocketAdapter() instanceof WeexWebSocket);
    }
}
