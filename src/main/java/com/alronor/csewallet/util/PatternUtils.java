/*
 * Geometry and hashing helpers for a lock-pattern widget: dimension parsing, distance and angle
 * between touch points, and two ways to fingerprint a pattern from its cells' indexes. A pattern
 * can be stored as a SHA-1 byte digest and checked with isPatternEqual, or stored as an MD5 hex
 * string and checked with isPatternEqualToString. The two forms differ, so a stored value must be
 * checked with the method that matches how it was made.
 */
package com.alronor.csewallet.util;

import android.content.Context;

import com.alronor.csewallet.widget.LockPatternView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

public class PatternUtils {

    @Deprecated
    public static int parseDimension(Context context, String widthHeight) {
        int width = 0;
        if (widthHeight.contains("dip")) {
            width = dpToPx(context, Float.valueOf(widthHeight.substring(0, widthHeight.indexOf("dip"))));
        } else if (widthHeight.contains("px")) {
            width = (int) Float.valueOf(widthHeight.substring(0, widthHeight.indexOf("px"))).floatValue();
        } else if (widthHeight.contains("@")) {
            width = (int) context.getResources().getDimension(Integer.valueOf(widthHeight.replace("@", ""))
                    .intValue());
        } else {
            throw new IllegalArgumentException("can not use wrap_content or match_parent or fill_parent or others' illegal parameter");
        }

        return width;
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 3 dp at density 1.5
        // is 4.5, plus 0.5 is 5.0, which gives 5.
        return (int) (dp * scale + 0.5f);
    }

    public static boolean isInCircle(float x, float y, float r, float centerPointX, float centerPointY, float locationX) {
        if (Math.sqrt((x - centerPointX + locationX) * (x - centerPointX + locationX)
                + (y - centerPointY + locationX) * (y - centerPointY + locationX)) < r) {
            return true;
        }
        return false;
    }

    public static float distance(float startX, float startY, float endX, float endY) {
        float distance = (float) Math.sqrt((endX - startX) * (endX - startX)
                + (endY - startY) * (endY - startY));
        return distance;
    }

    /**
     * Returns the angle in degrees, from 0 to 180, between the segment and the positive x axis.
     * distance must be the segment's length, e.g. the value from distance(). A zero distance
     * yields NaN.
     */
    public static float angleFromX(float startX, float startY, float endX, float endY, float distance) {
        float angle = (float) Math.toDegrees(Math.acos((endX - startX) / distance));
        return angle;
    }

    /**
     * Same as angleFromX, but measured from the positive y axis.
     */
    public static float angleFromY(float startX, float startY, float endX, float endY, float distance) {
        float angle = (float) Math.toDegrees(Math.acos((endY - startY) / distance));
        return angle;
    }

    public static byte[] patternDigest(List<LockPatternView.Cell> pattern) {
        if (pattern == null) {
            return null;
        }
        final int size = pattern.size();
        byte[] pin = new byte[size];
        for (int i = 0; i < size; i++) {
            LockPatternView.Cell cell = pattern.get(i);
            // Each cell adds one byte, its index cast to byte, so the digest also depends on the
            // order in which the cells were drawn.
            pin[i] = (byte) cell.getIndex();
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            byte[] result = messageDigest.digest(pin);
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return pin;
    }

    public static String patternMd5(List<LockPatternView.Cell> pattern) {
        if (pattern == null) {
            return null;
        }
        final int size = pattern.size();

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size; i++) {
            LockPatternView.Cell cell = pattern.get(i);
            // Indexes are joined as decimal digits with no separator, so cells 0, 4 and 8 become
            // "048" before hashing.
            sb.append(cell.getIndex());
        }
        return Md5Util.md5(sb.toString());
    }

    public static boolean isPatternEqual(List<LockPatternView.Cell> pattern, byte[] patternDigest) {
        if (pattern == null || patternDigest == null) {
            return false;
        }

        byte[] curPatternDigest = patternDigest(pattern);

        // Arrays.equals compares the lengths and then every byte.
        return Arrays.equals(patternDigest, curPatternDigest);
    }

    public static boolean isPatternEqualToString(List<LockPatternView.Cell> pattern, String patternMd5) {
        if (pattern == null || patternMd5 == null) {
            return false;
        }

        String curMd5 = patternMd5(pattern);

        if (curMd5.equals(patternMd5)) {
            return true;
        } else {
            return false;
        }
    }
}
