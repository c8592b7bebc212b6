/*
 * Loads the icon font from the app's assets as a Typeface, through either the App context or a
 * given one; each call creates a new Typeface from the file.
 */
package com.alronor.csewallet.util;

import android.content.Context;
import android.graphics.Typeface;

import com.alronor.csewallet.App;

/**
 * 获取字体文件.
 *
 */
public class IconFontLoader {

    public static final String ICON_FONT_PATH = "fonts/iconfont.ttf";

    public static Typeface getIconFont() {
        return Typeface.createFromAsset(App.getContext().getAssets(),ICON_FONT_PATH);
    }

    public static Typeface getIconFontFromContext(Context context) {
        return Typeface.createFromAsset(context.getAssets(),ICON_FONT_PATH);
    }
}
