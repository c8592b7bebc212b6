/*
 * A plain page whose only change is playing slide transitions when it finishes.
 */
package com.belvabex.mpweex.ui;

import com.taobao.weex.R;

public class WXPageActivity extends WXAbstractActivity {

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.mpweex_slide_left_in, R.anim.mpweex_slide_right_out);
    }
}
