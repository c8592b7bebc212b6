/*
 * Encodes text with ZXing's QR writer into a module matrix and copies it pixel by pixel into an
 * ARGB bitmap. When a logo is given, it scales the logo into a centred square drawn on top.
 */
package com.belvabex.mpweex.zxing.client.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws a QR code as a square bitmap, optionally with a logo in the middle.
 */
public final class QrCodeEncoder {

    /**
     * Returns null when the content cannot be encoded. Content made only of chars up to 0xFF (for
     * example bytes mapped through ISO-8859-1) is encoded as those bytes, other text as UTF-8.
     */
    public static Bitmap encode(String content, int size, int color, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, isLatin1(content) ? "ISO-8859-1" : "UTF-8");
        // A quiet zone of one module around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        if (logo != null) {
            // Highest error correction when a logo is drawn, so the modules it covers can still be
            // recovered.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        }
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            // Empty content, for example, makes the writer throw IllegalArgumentException, so the
            // method returns null here.
            return null;
        }
        // The matrix can be larger than size when the code needs more pixels, so the bitmap takes
        // its dimensions from the matrix.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? color : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // Example: a 500-pixel bitmap gives a 100-pixel logo square at (200, 200); the null
            // source rectangle scales the whole logo into it.
            int logoSize = width / 5;
            int left = (width - logoSize) / 2;
            int top = (height - logoSize) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        }
        return bitmap;
    }

    private static boolean isLatin1(String content) {
        for (int i = 0; i < content.length(); i++) {
            // Any char above 0xFF, such as a CJK character, switches the whole text to UTF-8.
            if (content.charAt(i) > 0xFF) {
                return false;
            }
        }
        return true;
    }
}
