/*
 * Every constructor sets the icon typeface after the superclass has read its attributes. The icon
 * font therefore replaces any typeface set in XML or a style, whichever constructor the inflater
 * or code uses.
 */
package com.alronor.csewallet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alronor.csewallet.util.IconFontLoader;

/**
 * A TextView drawn in the app's icon font, so icon-string resources show as glyphs.
 */
public class IconTextView extends TextView {

    public IconTextView(Context context) {
        super(context);
        setTypeface(IconFontLoader.getIconFont());
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(IconFontLoader.getIconFont());
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(IconFontLoader.getIconFont());
    }
}
