/* Stand-in for the Weex SDK (com.taobao.weex, not served; a JS renderer with native libraries). Weex's WXRenderManager: components by instance id and ref. The stand-in renders no page
 * script, so only components put here exist. */
package com.taobao.weex.ui;

import com.taobao.weex.ui.component.WXComponent;

import java.util.HashMap;
import java.util.Map;

public class WXRenderManager {
    private final Map<String, WXComponent> components = new HashMap<>();

    public void registerComponent(String instanceId, String ref, WXComponent component) {
        components.put(instanceId + "/" + ref, component);
    }

    public WXComponent getWXComponent(String instanceId, String ref) {
        return components.get(instanceId + "/" + ref);
    }
}
