/* Stand-in for the Weex SDK (com.taobao.weex, not served; a JS renderer with native libraries). Weex's CSSShorthand edge/corner keys. */
package com.taobao.weex.dom;

public class CSSShorthand {
    public enum EDGE {
        ALL
    }

    public enum CORNER {
        ALL
    }
}
