package com.velvetec.util;

public final class VelveTecClientBootBroadcastReceiver {
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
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
        for (int i2 = 0; i2 <= 70; i2++) {
            DIGIT_VALUES[i2] = -1;
        }
        for (int i3 = 0; i3 < 10; i3++) {
            DIGIT_VALUES[i3 + 48] = (byte) i3;
        }
        for (int i4 = 0; i4 < 6; i4++) {
            byte[] bArr = DIGIT_VALUES;
            byte b = (byte) (i4 + 10);
            bArr[i4 + 65] = b;
            bArr[i4 + 97] = b;
        }
    }

    public static String bindIsolatedService(byte[] bArr) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bArr.length; i++) {
            int i2 = bArr[i] & 255;
            sb.append(HEX_HIGH[i2]);
            sb.append(HEX_LOW[i2]);
            if (!(i == bArr.length - 1)) {
                sb.append(':');
            }
        }
        return sb.toString();
    }

    public static String isNeedRetry(byte[] bArr) {
        byte[] bArr2 = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
        byte[] bArr3 = new byte[(bArr.length << 1)];
        for (int i = 0; i < bArr.length; i++) {
            byte b = bArr[i];
            int i2 = i << 1;
            bArr3[i2] = bArr2[(b & 255) >>> 4];
            bArr3[i2 + 1] = bArr2[b & 15];
        }
        return new String(bArr3);
    }
}
