/*
 * An EditText held to a single line that rejects any insertion containing a character in the
 * ranges of emojiFilter's pattern; each constructor appends the shared static filter after any
 * filters already installed.
 */
package com.lms.support.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YiEditText extends EditText {


    public YiEditText(Context context) {
        super(context);
        installEmojiFilter();
    }

    public YiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        installEmojiFilter();
    }

    public YiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        installEmojiFilter();
    }

    private void installEmojiFilter() {
        //单行显示
        setLines(1);
        InputFilter[] filters = getFilters();
        // Copying the existing filters keeps those set from XML, such as a length limit, and puts
        // the new filter last in the chain.
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[newFilters.length - 1] = emojiFilter;
        setFilters(newFilters);
    }


    public static InputFilter emojiFilter = new InputFilter() {
        String emojiRegex = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
        Pattern emojiPattern = Pattern.compile(emojiRegex, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter
                (CharSequence source, int
                        start, int
                        end, Spanned dest, int dstart, int dend) {
            // The whole source is matched, not only start to end, and one match rejects the
            // insertion: pasting "ab" followed by one matching character inserts nothing, while
            // returning null keeps the text as typed.
            Matcher matcher = emojiPattern.
                    matcher(source);
            if (
                    matcher.find()) {
                return "";
            }
            return null;
        }
    };

}
