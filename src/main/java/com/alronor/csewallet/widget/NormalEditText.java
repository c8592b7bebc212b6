/*
 * Only forwards its three constructors to YiEditText, so every behaviour of the box comes from
 * YiEditText.
 */
package com.alronor.csewallet.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lms.support.widget.YiEditText;

/**
 * The single-line edit box of the login and form screens (no emoji).
 */
public class NormalEditText extends YiEditText {

    public NormalEditText(Context context) {
        super(context);
    }

    public NormalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
