/* Stand-in for the Weex SDK (com.taobao.weex, not served; a JS renderer with native libraries). Weex's RenderContainer: the frame an instance renders into. */
package com.taobao.weex;

import android.content.Context;
import android.widget.FrameLayout;

public class RenderContainer extends FrameLayout {
    public RenderContainer(Context context) {
        super(context);
    }
}
