/*
 * Answers platform checks, mostly by comparing Build.VERSION.SDK_INT against fixed API levels,
 * plus one check that reads a Settings.Secure value under a key built at runtime by the private
 * decode routine. Each public method also moves the two shared static counters, and several
 * results depend on the counters' parity as well as on the SDK level, so repeated calls on one
 * device can return different answers. ResultCallback(Context) calls setTextAlignment to choose
 * between an integer lookup and a string lookup. decode hands its result back through a
 * one-element array that the caller supplies and then reads.
 */
package com.velvetec.util;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.internal.startForeground;

/**
 * Platform version and device setting checks.
 */
public final class DependenciesNotFoundException {

    /**
     * Shared by every public method. Each update sets one counter to (other + constant) % 128,
     * which keeps both counters in 0..127.
     */
    private static int counterA;
    private static int counterB = 1;

    /**
     * Returns false only when the new counterB is even and the SDK level is below 70; otherwise
     * the method ends with true.
     */
    public static boolean setX() {
        counterB = (counterA + 91) % 128;
        if (counterB % 2 == 0 && Build.VERSION.SDK_INT < 70) {
            return false;
        }
        counterA = (counterB + 113) % 128;
        if (counterA % 2 != 0) {
            int i3 = 31 / 0;
        }
        return true;
    }

    /**
     * Returns true unconditionally; the only effect is the counter update.
     */
    public static boolean ResultCallback() {
        counterB = (counterA + 103) % 128;
        return true;
    }

    /**
     * True on API 31 and above, false below.
     */
    public static boolean bindIsolatedService() {
        counterB = (counterA + 79) % 128;
        if (Build.VERSION.SDK_INT >= 31) {
            counterA = (counterB + 69) % 128;
            return true;
        }
        return false;
    }

    /**
     * Both branches reduce to SDK_INT >= 33. The parity of counterA only picks which branch runs,
     * so on API 33 the method returns true whether counterA is odd or even.
     */
    public static boolean isNeedRetry() {
        counterA = (counterB + 117) % 128;
        boolean supported = false;
        if (counterA % 2 != 0) {
            supported = Build.VERSION.SDK_INT >= 33;
        } else if (Build.VERSION.SDK_INT >= 33) {
            supported = true;
        }
        if (supported) {
            counterA = (counterB + 7) % 128;
            return true;
        }
        return false;
    }

    /**
     * Requires API 29 or higher, then returns the parity of the recomputed counterB: true when it
     * is odd. For example, counterA 10 gives counterB 45, which yields true.
     */
    public static boolean setY() {
        counterA = (counterB + 17) % 128;
        boolean supported = false;
        if (Build.VERSION.SDK_INT >= 29) {
            supported = true;
        }
        if (!supported) {
            return false;
        }
        counterB = (counterA + 35) % 128;
        return counterB % 2 != 0;
    }

    /**
     * True on API 30 and above.
     */
    public static boolean setOnFocusChangeListener() {
        if (Build.VERSION.SDK_INT >= 30) {
            counterA = (counterB + 71) % 128;
            return true;
        }
        counterB = (counterA + 117) % 128;
        return false;
    }

    /**
     * True on API 28 and above.
     */
    public static boolean setNavigationOnClickListener() {
        if (Build.VERSION.SDK_INT < 28) {
            counterB = (counterA + 99) % 128;
            return false;
        }
        counterA = (counterB + 49) % 128;
        return true;
    }

    /**
     * True when the new counterB is even or the device is on API 26 or higher.
     */
    public static boolean getObbDir() {
        counterB = (counterA + 39) % 128;
        if (counterB % 2 == 0 || Build.VERSION.SDK_INT >= 26) {
            return true;
        }
        counterA = (counterB + 77) % 128;
        if (counterA % 2 != 0) {
            throw null;
        }
        return false;
    }

    /**
     * True only when counterB comes out even and SDK_INT equals exactly 107; every other case
     * returns false.
     */
    public static boolean Api$AnyClient() {
        counterB = (counterA + 15) % 128;
        if (counterB % 2 == 0 && Build.VERSION.SDK_INT == 107) {
            counterB = (counterA + 7) % 128;
            return true;
        }
        counterA = (counterB + 123) % 128;
        return false;
    }

    /**
     * Returns true unconditionally after a counter update.
     */
    public static boolean isMyIpServiceRunning() {
        counterA = (counterB + 71) % 128;
        return true;
    }

    /**
     * The first assignment is overwritten at once, so the result is the parity of (counterA + 5) %
     * 128. For example, counterA 0 gives 5, which is odd, so the method returns true.
     */
    public static boolean setLayoutAnimation() {
        counterB = (counterA + 111) % 128;
        counterB = (counterA + 5) % 128;
        return counterB % 2 != 0;
    }

    /**
     * An odd counterB returns true right away. Otherwise the result is true only at API 71 or
     * higher.
     */
    public static boolean setOnDragListener() {
        counterB = (counterA + 93) % 128;
        if (counterB % 2 != 0) {
            return true;
        }
        if (Build.VERSION.SDK_INT < 71) {
            counterB = (counterA + 5) % 128;
            if (counterB % 2 == 0) {
                int i2 = 51 / 0;
            }
            return false;
        }
        return true;
    }

    /**
     * Returns true unconditionally; the second write to counterB replaces the first.
     */
    public static boolean DependenciesNotFoundException() {
        counterB = (counterA + 79) % 128;
        counterB = (counterA + 53) % 128;
        return true;
    }

    /**
     * Picks a lookup through setTextAlignment, which also moves the counters. When that check is
     * true, it reads an integer secure setting and returns true only if the value is nonzero and
     * the updated counterA is even. When it is false, it reads a string secure setting and returns
     * true if the value is non-empty. Both setting keys come out of decode.
     */
    public static boolean ResultCallback(Context context) {
        counterA = (counterB + 95) % 128;
        if (counterA % 2 != 0) {
            setTextAlignment();
            throw null;
        }
        if (setTextAlignment()) {
            int value;
            try {
                ContentResolver contentResolver = context.getContentResolver();
                Object[] out = new Object[1];
                decode(null, null, 127 - (ViewConfiguration.getScrollBarSize() >> 8), "", out);
                value = Settings.Secure.getInt(contentResolver, ((String) out[0]).intern());
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                value = 0;
            }
            if (value != 0) {
                counterA = (counterB + 75) % 128;
                return counterA % 2 == 0;
            }
            return false;
        }
        ContentResolver contentResolver = context.getContentResolver();
        Object[] out = new Object[1];
        decode(null, null, 126 - ExpandableListView.getPackedPositionChild(0L), "", out);
        // TextUtils.isEmpty treats an absent setting (null) and an empty value the same way, so
        // both lead to false.
        if (!TextUtils.isEmpty(Settings.Secure.getString(contentResolver, ((String) out[0]).intern()))) {
            counterB = (counterA + 91) % 128;
            return true;
        }
        return false;
    }

    /**
     * Returns true unconditionally; the second write to counterA replaces the first.
     */
    public static boolean setAlwaysDrawnWithCacheEnabled() {
        counterA = (counterB + 93) % 128;
        counterA = (counterB + 57) % 128;
        return true;
    }

    /**
     * False when counterA is odd and the SDK level is below 100. Otherwise the result is the
     * parity of the new counterB: true when it is odd.
     */
    public static boolean setOnLongClickListener() {
        counterA = (counterB + 71) % 128;
        if (counterA % 2 != 0 && Build.VERSION.SDK_INT < 100) {
            return false;
        }
        counterB = (counterA + 55) % 128;
        return counterB % 2 != 0;
    }

    /**
     * Returns false only when counterA is odd and the device is below API 28; otherwise it returns
     * true. ResultCallback(Context) uses this result to choose which kind of setting it reads.
     */
    public static boolean setTextAlignment() {
        counterA = (counterB + 13) % 128;
        if (counterA % 2 != 0 && Build.VERSION.SDK_INT < 28) {
            return false;
        }
        counterB = (counterA + 55) % 128;
        return true;
    }

    /**
     * Below API 34 the result is always false. On API 34 and higher it is true only when the new
     * counterB is odd.
     */
    public static boolean addTag() {
        boolean supported = false;
        if (Build.VERSION.SDK_INT >= 34) {
            counterB = (counterA + 81) % 128;
            if (counterB % 2 != 0) {
                supported = true;
            }
        } else {
            counterB = (counterA + 85) % 128;
        }
        return supported;
    }

    /**
     * SEED is used twice in decode: XORed into every key-table character and XORed with xorKey to
     * form the offset subtracted from each output character.
     */
    private static final long SEED = 0xf7c4303b78d1ea5cL;
    private static char[] keyChars = {};
    private static int xorKey = 2027023058;
    /**
     * These flags pick which input decode reads: str2's bytes, str's characters, or the int array.
     * Nothing in the shown code assigns either flag.
     */
    private static boolean useFirstPath = true;
    private static boolean useSecondPath = true;
    private static int counterA1 = 1;
    private static int counterB1 = 0;

    // Decodes an obfuscated string and stores it in objArr[0].
    private static void decode(String str, int[] iArr, int i, String str2, Object[] objArr) {
        try {
            byte[] bArr = null;
            if (str2 != null) {
                counterA1 = (counterB1 + 123) % 128;
                if (counterA1 % 2 == 0) {
                    str2.getBytes("ISO-8859-1");
                    ((Object) null).hashCode();
                    throw null;
                }
                bArr = str2.getBytes("ISO-8859-1");
            }
            char[] charArray = str != null ? str.toCharArray() : null;
            startForeground startforeground = new startForeground();
            // The key table is copied and never changed in place. Casting to char keeps only the
            // low 16 bits of each character XORed with SEED.
            char[] rollbackData = keyChars;
            if (rollbackData != null) {
                char[] cArr = new char[rollbackData.length];
                for (int i4 = 0; i4 < rollbackData.length; i4++) {
                    cArr[i4] = (char) (rollbackData[i4] ^ SEED);
                }
                rollbackData = cArr;
            }
            // Keeps the low 32 bits of SEED XOR xorKey. This amount is subtracted from each
            // looked-up key character.
            int i2 = (int) (SEED ^ xorKey);
            if (useFirstPath) {
                startforeground.setY = bArr.length;
                char[] cArr2 = new char[startforeground.setY];
                startforeground.setX = 0;
                while (startforeground.setX < startforeground.setY) {
                    // The output index runs forward while the input is read from its end, so the
                    // output comes out reversed. With three bytes, output 0 reads bArr[2]. Bytes
                    // are signed (-128..127), and i shifts each one into a table index.
                    cArr2[startforeground.setX] = (char) (rollbackData[(bArr[(startforeground.setY - 1) - startforeground.setX] + i)] - i2);
                    startforeground.setX++;
                }
                objArr[0] = new String(cArr2);
                return;
            }
            // Works like the byte path but reads the characters of str and subtracts i from each
            // one to get the table index.
            if (useSecondPath) {
                counterB1 = (counterA1 + 55) % 128;
                startforeground.setY = charArray.length;
                char[] cArr3 = new char[startforeground.setY];
                startforeground.setX = 0;
                while (startforeground.setX < startforeground.setY) {
                    cArr3[startforeground.setX] = (char) (rollbackData[charArray[(startforeground.setY - 1) - startforeground.setX] - i] - i2);
                    startforeground.setX++;
                }
                objArr[0] = new String(cArr3);
                return;
            }
            startforeground.setY = iArr.length;
            char[] cArr4 = new char[startforeground.setY];
            startforeground.setX = 0;
            while (startforeground.setX < startforeground.setY) {
                int i6 = counterA1 + 73;
                counterB1 = i6 % 128;
                int next;
                if (i6 % 2 != 0) {
                    cArr4[startforeground.setX] = (char) ((rollbackData[iArr[((startforeground.setY - 1) >> startforeground.setX)] << i] + i2));
                    next = startforeground.setX;
                } else {
                    cArr4[startforeground.setX] = (char) (rollbackData[iArr[(startforeground.setY - 1) - startforeground.setX] - i] - i2);
                    next = startforeground.setX + 1;
                }
                startforeground.setX = next;
            }
            String str3 = new String(cArr4);
            counterB1 = (counterA1 + 35) % 128;
            objArr[0] = str3;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable as-is without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast is never checked, so a checked exception escapes without a
        // throws clause. The RuntimeException return type lets the caller write throw rethrow(th),
        // which tells the compiler that the catch block cannot finish normally.
        throw (T) thrown;
    }
}
