package com.lms.support;

import com.alronor.csewallet.R;

/**
 * The resources the support widgets use, taken from the app's generated R.
 */
public final class AppResources {

    public static final class StringRes {
        public static final int app_name = R.string.app_name;
        public static final int str_ok = R.string.str_ok;
        public static final int str_cancel = R.string.str_cancel;
    }

    public static final class LayoutRes {
        public static final int layout_dialog_edit = R.layout.layout_dialog_edit;
        public static final int layout_dialog_loading = R.layout.layout_dialog_loading;
    }

    public static final class IdRes2 {
        public static final int searchC = R.id.searchC;
        public static final int show_message = R.id.show_message;
        public static final int customLoadingImg = R.id.customLoadingImg;
    }
}
