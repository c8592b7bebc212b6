/* Stand-in for the Weex SDK (com.taobao.weex, not served; a JS renderer with native libraries). the customised SDK's mini-program bridge that page script calls. */
package com.taobao.weex.adapter;

public interface IWXMPWeexAdapter {
    void bankActive();

    void finish();
}
