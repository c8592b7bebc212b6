/*
 * Thin wrappers over the me.iwf.photopicker builder that open its photo grid with preview off and
 * return the selection to the activity under requestCode.
 */
package com.alronor.csewallet.util;

import android.app.Activity;

/**
 * 图片选择工具类
 */
public class PhotoPicker {

    public static final int DEFAULT_MODE = 1;

    public static void openPicker(Activity activity, int requestCode) {

        // One photo, two columns, camera tile shown, GIFs hidden.
        openPickerWithOptions(activity, DEFAULT_MODE, 2, true, false, requestCode);
    }

    public static void openPickerWithCount(Activity activity, int count, int requestCode) {

        openPickerWithOptions(activity, count, 3, true, false, requestCode);
    }

    /**
     * mode is passed as the maximum photo count and columnHeight as the number of grid columns.
     */
    public static void openPickerWithOptions(Activity activity, int mode, int columnHeight, boolean showCamera, boolean showGif,
                                             int requestCode) {

        me.iwf.photopicker.PhotoPicker.builder()
                .setPhotoCount(mode)
                .setGridColumnCount(columnHeight)
                .setShowCamera(showCamera)
                .setShowGif(showGif)
                .setPreviewEnabled(false)
                .start(activity, requestCode);
    }
}
