/*
 * Turns byte arrays into hexadecimal text. The static initializer builds the lookup tables once.
 * bindIsolatedService gives uppercase digit pairs joined by colons, and isNeedRetry gives
 * lowercase pairs with no separator.
 */
package com.velvetec.util;

public final class VelveTecClientBootBroadcastReceiver {
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    /**
     * Indexed by unsigned byte value: HEX_HIGH holds the digit for the upper nibble and HEX_LOW
     * the digit for the lower one. For example, 0xAF maps to 'A' and 'F'.
     */
    private static final char[] HEX_HIGH = new char[256];
    private static final char[] HEX_LOW = new char[256];
    private static final byte[] DIGIT_VALUES;

    static {
        int i = 0;
        while (i < 256) {
            HEX_HIGH[i] = HEX_DIGITS[(i >> 4) & 15];
            HEX_LOW[i] = HEX_DIGITS[i & 15];
            i++;
        }
        DIGIT_VALUES = new byte[103];
        for (int index = 0; index <= 70; index++) {
            DIGIT_VALUES[index] = -1;
        }
        for (int digit = 0; digit < 10; digit++) {
            // Maps each hex digit's ASCII code to its value. For example, '7' maps to 7, and both
            // 'b' and 'B' map to 11.
            DIGIT_VALUES[digit + '0'] = (byte) digit;
        }
        for (int letter = 0; letter < 6; letter++) {
            byte value = (byte) (letter + 10);
            DIGIT_VALUES[letter + 'A'] = value;
            DIGIT_VALUES[letter + 'a'] = value;
        }
    }

    /**
     * For example, {0x0A, (byte) 0xFF} gives "0A:FF". An empty array gives an empty string,
     * because no colon is added after the last byte.
     */
    public static String bindIsolatedService(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // The mask turns a signed byte such as -1 into 255 so it can be used as a table index.
            int value = bytes[i] & 255;
            sb.append(HEX_HIGH[value]);
            sb.append(HEX_LOW[value]);
            if (i != bytes.length - 1) {
                sb.append(':');
            }
        }
        return sb.toString();
    }

    public static String isNeedRetry(byte[] bytes) {
        byte[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        // The output needs two characters per byte, so its length is bytes.length doubled.
        byte[] chars = new byte[(bytes.length << 1)];
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            int index = i << 1;
            // Shifting the masked byte right by 4 gives the upper nibble (0..15), and b & 15 gives
            // the lower one. For example, {0x0A, (byte) 0xFF} gives "0aff".
            chars[index] = digits[(b & 255) >>> 4];
            chars[index + 1] = digits[b & 15];
        }
        return new String(chars);
    }
}
