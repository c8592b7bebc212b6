/*
 * Base for fragments that reports each resume and pause to the analytics agent as the start and
 * end of a page. The page is named by the concrete class's simple name.
 */
package com.alronor.csewallet.ui.base;

import com.lms.support.ui.YiBaseFragment;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends YiBaseFragment {
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());

    }
}
