/*
 * Stores the latest visibility hint in userVisible and calls onVisible every time the hint becomes
 * true. onVisible can therefore run many times for one fragment.
 */
package com.alronor.csewallet.ui.base;

import com.lms.support.ui.YiBaseFragment;

public  abstract  class BaseLazyFragment  extends YiBaseFragment{
    protected boolean userVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        }
    }

    /**
     * Fragment visible
     */
    protected abstract void onVisible();
}
