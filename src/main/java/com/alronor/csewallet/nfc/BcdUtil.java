package com.alronor.csewallet.nfc;

public final class BcdUtil {
    private static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    private BcdUtil() {
    }

    /**
     * Returns an empty byte array; the requested size is ignored.
     *
     * @param size requested size
     * @return array of size 0
     */
    public static byte[] emptyBytes(int size) {
        return new byte[]{};
    }

    /**
     * Test bit in byte
     *
     * @param value  value to test
     * @param offset offset
     * @return true if bit is set
     */
    public static boolean testBit(byte value, int offset) {
        byte bit = (byte) ((1 << offset) & 0xff);
        return (value & bit) == bit;
    }

    /**
     * @param b      bytes array
     * @param offset offset
     * @param length bytes count
     * @return integer value of 'offset' to 'length'
     */
    public static int bytesToIntBE(byte[] b, int offset, int length) {
        int val = 0;
        length += offset;
        for (int i = offset; i < length; i++) {
            val <<= 8;
            val |= b[i] & 0xff;
        }
        return val;
    }

    /**
     * Get the int value of 'count' bytes read backwards starting at 'offset'.
     * <p/>
     * This means that this method will interpret the bytes in reverse order
     * (starting with the byte at 'offset' and going towards index 0).
     *
     * @param b      bytes array
     * @param offset offset
     * @param count  bytes count
     * @return integer value of the bytes read
     */
    public static int bytesToIntLE(byte[] b, int offset, int count) {
        int value = 0;
        for (int i = offset; i >= 0 && count > 0; i--, count--) {
            value <<= 8;
            value |= b[i] & 0xff;
        }
        return value;
    }

    /**
     * Gets the int value of the bytes in big-endian order.
     *
     * @param bytes bytes array
     * @return integer value of specified bytes
     */
    public static int toInt(byte... bytes) {
        int val = 0;
        for (int i : bytes) {
            val <<= 8;
            val |= i & 0xff;
        }
        return val;
    }

    /**
     * Gets the int value of the bytes in little-endian order.
     * <p/>
     * This means that this method will interpret the bytes in reverse order
     * (starting with the last byte and ending with the first one).
     *
     * @param bytes bytes array
     * @return integer value of specified bytes
     */
    public static int toIntLE(byte... bytes) {
        return bytesToIntLE(bytes, bytes.length - 1, bytes.length);
    }

    public static String toHexString(byte... bytes) {
        return bytes == null || bytes.length == 0 ? "" : toHexStringRange(bytes, 0, bytes.length);
    }

    public static String toHexStringRange(byte[] data, int offset, int count) {
        char[] chars = new char[count * 2];
        int charsIndex = 0;
        for (int i = offset, end = offset + count; i < end; i++) {
            int b = data[i];
            chars[charsIndex++] = HEX_CHARS[b >> 4 & 0x0F];
            chars[charsIndex++] = HEX_CHARS[b & 0x0F];
        }
        return new String(chars);
    }

    public static String toHexStringReversed(byte[] data, int offset, int count) {
        char[] chars = new char[count * 2];
        int charsIndex = 0;
        for (int i = (offset + count) - 1; i >= offset; i--) {
            int b = data[i];
            chars[charsIndex++] = HEX_CHARS[b >> 4 & 0x0F];
            chars[charsIndex++] = HEX_CHARS[b & 0x0F];
        }
        return new String(chars);
    }

    public static int bcdToInt(byte[] array, int offset, int len) {
        int i = offset;
        int ret = 0;
        for (; i < offset + len; i++) {
            int b = (array[i] >> 4) & 0xf;
            int s = array[i] & 0xf;
            if (b > 9 || s > 9) {
                ret = -1;
                break;
            }
            ret = ret * 100 + b * 10 + s;
        }
        return ret;
    }

    public static int bcdToInt(byte... bytes) {
        return bcdToInt(bytes, 0, bytes.length);
    }

    public static byte[] hexStringToBytes(String result, int len) {
        if (result.length() < len) {
            result = "00000000000000000000000000000000000000000000".substring(0, len - result.length()) + result;
        }
        byte[] array = result.getBytes();
        byte[] bt = new byte[len >= 2 ? len / 2 : len];
        for (int i = 0; i < result.length() / 2; i++) {
            int tmp1 = array[i * 2] >= 48 && array[i * 2] <= 57 ? array[i * 2] - 48 : (array[i * 2] >= 97 && array[i * 2] <= 122 ? array[i * 2] - 97 + 10 : array[i * 2] - 65 + 10);
            int tmp2 = array[i * 2 + 1] >= 48 && array[i * 2 + 1] <= 57 ? array[i * 2 + 1] - 48 : (array[i * 2 + 1] >= 97 && array[i * 2 + 1] <= 122 ? array[i * 2 + 1] - 97 + 10 : array[i * 2 + 1] - 65 + 10);
            bt[i] = (byte) ((tmp1 << 4) + tmp2);
        }
        return bt;
    }

    public static String emptyStringIfNull(String s) {
        return s == null ? "" : s;
    }

    public static String intToBcd(int num) {
        StringBuilder sb = new StringBuilder(16).append('0');
        for (long val = num & 0xffffffffL; val != 0; val /= 100) {
            // Each group is two digits, so 5 is written 05.
            sb.append(val % 100 < 10 ? "0" : "").append((int) (val % 100));
        }
        return sb.toString();
    }

    public static int parseIntOrDefault(String value, int radix, int defaultValue) {
        try {
            defaultValue = Integer.valueOf(value, radix);
        } catch (Exception ex) {
            // ignore
        }
        return defaultValue;
    }
}
