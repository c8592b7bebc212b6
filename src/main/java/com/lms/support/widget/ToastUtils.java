/*
 * Shows short or long toasts from a string or a resource id, skipping the call when the context is
 * null or a finishing Activity and skipping text that is empty or only whitespace. Every overload
 * ends in showToastFor with a String.
 */
package com.lms.support.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Context context, int resId){
        showToastFor(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text){
        // Text such as "   " trims to an empty string and shows nothing.
        if(!TextUtils.isEmpty(text) && !"".equals(text.trim()))
            showToastFor(context, text, Toast.LENGTH_SHORT);
    }


    public static void showLongToast(Context context, int resId) {
        showToastFor(context, resId, Toast.LENGTH_LONG);
    }

    public static void showLongToast(Context context, String text) {
        if (!TextUtils.isEmpty(text) && !"".equals(text.trim()))
            showToastFor(context, text, Toast.LENGTH_LONG);
    }


    public static void showToastFor(Context context, int resId, int duration){
        // The resource is resolved only after the context check, since getString needs a non-null
        // context.
        if (context != null && !(context != null && (context instanceof Activity) && ((Activity) context).isFinishing()))
            showToastFor(context, context.getString(resId), duration);
    }

    public static void showToastFor(Context context, String text, int duration){
        if (context != null && !(context != null && (context instanceof Activity) && ((Activity) context).isFinishing()))
            if (!TextUtils.isEmpty(text) && !"".equals(text.trim()))
                Toast.makeText(context, text, duration).show();
    }
}
