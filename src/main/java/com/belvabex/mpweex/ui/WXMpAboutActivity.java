/*
 * A page with no action-bar buttons that plays a slide-left-in and slide-right-out transition when
 * it finishes.
 */
package com.belvabex.mpweex.ui;

import com.taobao.weex.R;

public class WXMpAboutActivity extends WXAbstractActivity {

    @Override
    protected void initActionBarButtons() {
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.mpweex_slide_left_in, R.anim.mpweex_slide_right_out);
    }
}
