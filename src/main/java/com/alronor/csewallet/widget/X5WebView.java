/*
 * Only forwards two constructors to the X5 WebView, so code and layouts get that engine's WebView
 * under this name.
 */
package com.alronor.csewallet.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The app's web view, on the X5 engine's WebView.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
