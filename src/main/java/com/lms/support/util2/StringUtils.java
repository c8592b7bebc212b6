/*
 * True for null or empty text; text made only of whitespace is not empty.
 */
package com.lms.support.util2;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
