/*
 * Turns bytes into Base64 characters through an alphabet chosen by the caller. Each 3-byte group
 * becomes four characters, and a short last group is padded.
 */
package lib.base64.codec;

/**
 * Base64 encoding over a given 64-character alphabet and padding character.
 */
public class Base64Encoder {

    private final char[] alphabet;
    private final char pad;

    /**
     * The alphabet needs at least 64 characters, since indexes run 0 to 63.
     */
    public Base64Encoder(String alphabet, char pad) {
        this.alphabet = alphabet.toCharArray();
        this.pad = pad;
    }

    public char[] encode(byte[] data) {
        // Four characters for each started group of three: 1 byte gives 4 and 4 bytes give 8.
        char[] out = new char[(data.length + 2) / 3 * 4];
        int o = 0;
        for (int i = 0; i < data.length; i += 3) {
            int b0 = data[i] & 0xff;
            int b1 = i + 1 < data.length ? data[i + 1] & 0xff : 0;
            int b2 = i + 2 < data.length ? data[i + 2] & 0xff : 0;
            out[o++] = alphabet[b0 >> 2];
            out[o++] = alphabet[((b0 & 0x03) << 4) | (b1 >> 4)];
            // One leftover byte, e.g. 77, gives indexes 19 and 16, then two pads.
            out[o++] = i + 1 < data.length ? alphabet[((b1 & 0x0f) << 2) | (b2 >> 6)] : pad;
            out[o++] = i + 2 < data.length ? alphabet[b2 & 0x3f] : pad;
        }
        return out;
    }
}
