/*
 * A Weex component whose native view is an empty FrameLayout, created anew for each instance;
 * everything else comes from WXComponent.
 */
package com.belvabex.mpweex.custom.component;

import android.content.Context;
import android.widget.FrameLayout;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.component.WXComponent;

/**
 * The "mask" element of mini-program pages: a plain frame laid over the page.
 */
public class MaskComponent extends WXComponent<FrameLayout> {

    public MaskComponent(WXSDKInstance instance) {
        super(instance);
    }

    @Override
    protected FrameLayout initComponentHostView(Context context) {
        return new FrameLayout(context);
    }
}
