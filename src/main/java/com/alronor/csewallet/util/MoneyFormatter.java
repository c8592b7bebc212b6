/*
 * Static helpers that turn raw values into display text, and none of them keep state. Amounts go
 * through BigDecimal so fen divide into yuan exactly. Spans are applied only where part of the
 * text needs its own size or colour.
 */
package com.alronor.csewallet.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.alronor.csewallet.R;

import java.math.BigDecimal;

/**
 * Display texts: amounts (the server counts in fen) as yuan, names with their gender mark, status
 * labels with the arrow glyph, highlighted titles; and the distance between two map points.
 */
public class MoneyFormatter {

    /** Fen as yuan with two decimals, e.g. 1234 as "12.34". */
    public static String format(Integer fen) {
        return formatMoney(fen == null ? 0 : fen, 2);
    }

    /** Fen as yuan with the given number of decimals. */
    public static String formatMoney(int fen, int scale) {
        // movePointLeft(2) turns fen into yuan without floating-point error, and setScale then
        // rounds half up. For example, 1235 with scale 1 gives 12.35, which rounds to "12.4"; -150
        // with scale 2 gives "-1.50".
        return new BigDecimal(fen).movePointLeft(2).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** The amount followed by its unit, the amount at the given text size in dp. */
    public static SpannableStringBuilder buildAmountText(String amount, String unit, int sizeDp) {
        SpannableStringBuilder text = new SpannableStringBuilder(amount);
        // The size span covers only the amount and is exclusive at its end, so the appended unit
        // keeps the view's own size. The true argument means the size is in dp.
        text.setSpan(new AbsoluteSizeSpan(sizeDp, true), 0, amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text.append(unit);
    }

    /** The name followed by the gender mark (1 male, 2 female). */
    public static String formatNickname(Context context, String name, Integer gender) {
        // An empty or null name becomes "", so a missing name with gender 1 gives just a space and
        // the male sign.
        String shown = TextUtils.isEmpty(name) ? "" : name;
        if (gender != null && gender == 1) {
            return shown + " \u2642";
        }
        if (gender != null && gender == 2) {
            return shown + " \u2640";
        }
        return shown;
    }

    /** A status label followed by the right-arrow glyph of the icon font. */
    public static CharSequence formatStatus(Context context, String status) {
        return status + " " + context.getString(R.string.icon_youjiantou);
    }

    /** A title, in the accent colour when highlighted. */
    public static CharSequence format(Context context, String title, boolean highlighted) {
        if (!highlighted || TextUtils.isEmpty(title)) {
            // The title is returned unchanged, null included, when it is not highlighted or is
            // empty.
            return title;
        }
        SpannableString text = new SpannableString(title);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)), 0, title.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** A distance in metres as metres below 1 km, else as km with one decimal, e.g. 1250 as "1.3km". */
    public static String formatDistance(int metres) {
        if (metres < 1000) {
            // Below 1000 the whole metres are shown. From 1000 the value is rounded half up to
            // tenths of a km, so 1000 and 1049 both give "1.0km".
            return metres + "m";
        }
        return new BigDecimal(metres).movePointLeft(3).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "km";
    }

    /** Metres between two points given in degrees, on a sphere of the earth's mean radius. */
    public static double calculateDistance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        // Uses the haversine formula: a is the squared half-chord between the points, atan2 turns
        // it into the central angle, and the radius in metres scales that angle to a distance.
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
