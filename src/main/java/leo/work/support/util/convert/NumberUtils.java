/*
 * Lenient int parsing: surrounding spaces are trimmed, and null, blank or out-of-range text such
 * as "3000000000" gives 0.
 */
package leo.work.support.util.convert;

public class NumberUtils {

    /**
     * The number in the text, or 0 when it is not one.
     */
    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
