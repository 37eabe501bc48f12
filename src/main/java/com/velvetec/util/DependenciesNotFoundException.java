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

    private static int counterA;
    private static int counterB = 1;

    public static boolean setX() {
        int i = 2 % 2;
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

    public static boolean ResultCallback() {
        int i = 2 % 2;
        counterB = (counterA + 103) % 128;
        int i2 = counterB % 2;
        return true;
    }

    public static boolean bindIsolatedService() {
        int i = 2 % 2;
        counterB = (counterA + 79) % 128;
        int i2 = counterB % 2;
        if ((Build.VERSION.SDK_INT >= 31 ? 'I' : 'P') == 'I') {
            counterA = (counterB + 69) % 128;
            int i3 = counterA % 2;
            return true;
        }
        return false;
    }

    public static boolean isNeedRetry() {
        int i = 2 % 2;
        counterA = (counterB + 117) % 128;
        boolean z = false;
        if ((counterA % 2 == 0 ? (char) 26 : 4) != 26) {
            z = Build.VERSION.SDK_INT >= 33;
        } else if (Build.VERSION.SDK_INT >= 33) {
            z = true;
        }
        if (z) {
            counterA = (counterB + 7) % 128;
            int i2 = counterA % 2;
            return true;
        }
        return false;
    }

    public static boolean setY() {
        int i = 2 % 2;
        counterA = (counterB + 17) % 128;
        boolean z = false;
        if (Build.VERSION.SDK_INT >= 29) {
            z = true;
        }
        if (!z) {
            return false;
        }
        counterB = (counterA + 35) % 128;
        return counterB % 2 != 0;
    }

    public static boolean setOnFocusChangeListener() {
        int i = 2 % 2;
        if ((Build.VERSION.SDK_INT < 30 ? '.' : 'U') == 'U') {
            counterA = (counterB + 71) % 128;
            int i2 = counterA % 2;
            return true;
        }
        counterB = (counterA + 117) % 128;
        int i2 = counterB % 2;
        return false;
    }

    public static boolean setNavigationOnClickListener() {
        int i = 2 % 2;
        if ((Build.VERSION.SDK_INT >= 28 ? (char) 25 : 31) == 31) {
            counterB = (counterA + 99) % 128;
            int i2 = counterB % 2;
            return false;
        }
        counterA = (counterB + 49) % 128;
        int i2 = counterA % 2;
        return true;
    }

    public static boolean getObbDir() {
        int i = 2 % 2;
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

    public static boolean Api$AnyClient() {
        int i = 2 % 2;
        counterB = (counterA + 15) % 128;
        if (counterB % 2 == 0 && Build.VERSION.SDK_INT == 107) {
            counterB = (counterA + 7) % 128;
            int i3 = counterB % 2;
            return true;
        }
        counterA = (counterB + 123) % 128;
        int i3 = counterA % 2;
        return false;
    }

    public static boolean isMyIpServiceRunning() {
        int i = 2 % 2;
        counterA = (counterB + 71) % 128;
        int i2 = counterA % 2;
        return true;
    }

    public static boolean setLayoutAnimation() {
        int i = 2 % 2;
        counterB = (counterA + 111) % 128;
        int i2 = counterB % 2;
        counterB = (counterA + 5) % 128;
        return counterB % 2 != 0;
    }

    public static boolean setOnDragListener() {
        int i = 2 % 2;
        counterB = (counterA + 93) % 128;
        if ((counterB % 2 == 0 ? 'W' : '$') != 'W') {
            return true;
        }
        if (!(Build.VERSION.SDK_INT >= 71)) {
            counterB = (counterA + 5) % 128;
            if (counterB % 2 == 0) {
                int i2 = 51 / 0;
            }
            return false;
        }
        return true;
    }

    public static boolean DependenciesNotFoundException() {
        int i = 2 % 2;
        counterB = (counterA + 79) % 128;
        int i2 = counterB % 2;
        counterB = (counterA + 53) % 128;
        int i4 = counterB % 2;
        return true;
    }

    public static boolean ResultCallback(Context context) {
        int i = 2 % 2;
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
        if (!TextUtils.isEmpty(Settings.Secure.getString(contentResolver, ((String) out[0]).intern()))) {
            counterB = (counterA + 91) % 128;
            int i4 = counterB % 2;
            return true;
        }
        return false;
    }

    public static boolean setAlwaysDrawnWithCacheEnabled() {
        int i = 2 % 2;
        counterA = (counterB + 93) % 128;
        int i2 = counterA % 2;
        counterA = (counterB + 57) % 128;
        int i4 = counterA % 2;
        return true;
    }

    public static boolean setOnLongClickListener() {
        int i = 2 % 2;
        counterA = (counterB + 71) % 128;
        if (counterA % 2 != 0 && Build.VERSION.SDK_INT < 100) {
            return false;
        }
        counterB = (counterA + 55) % 128;
        return counterB % 2 != 0;
    }

    public static boolean setTextAlignment() {
        int i = 2 % 2;
        counterA = (counterB + 13) % 128;
        if (counterA % 2 != 0 && Build.VERSION.SDK_INT < 28) {
            return false;
        }
        counterB = (counterA + 55) % 128;
        int i3 = counterB % 2;
        return true;
    }

    public static boolean addTag() {
        boolean z = false;
        int i = 2 % 2;
        boolean z2 = Build.VERSION.SDK_INT >= 34;
        if (z2) {
            counterB = (counterA + 81) % 128;
            if (counterB % 2 != 0) {
                z = true;
            }
        } else {
            counterB = (counterA + 85) % 128;
            int i3 = counterB % 2;
        }
        return z;
    }

    private static final long SEED = 0xf7c4303b78d1ea5cL;
    private static char[] keyChars = {};
    private static int xorKey = 2027023058;
    private static boolean useFirstPath = true;
    private static boolean useSecondPath = true;
    private static int counterA1 = 1;
    private static int counterB1 = 0;

    // Decodes an obfuscated string and stores it in objArr[0].
    private static void decode(String str, int[] iArr, int i, String str2, Object[] objArr) {
        try {
            int i3 = 2 % 2;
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
            char[] rollbackData = keyChars;
            if (rollbackData != null) {
                char[] cArr = new char[rollbackData.length];
                for (int i4 = 0; i4 < rollbackData.length; i4++) {
                    cArr[i4] = (char) (rollbackData[i4] ^ SEED);
                }
                rollbackData = cArr;
            }
            int i2 = (int) (SEED ^ xorKey);
            if (useFirstPath) {
                startforeground.setY = bArr.length;
                char[] cArr2 = new char[startforeground.setY];
                startforeground.setX = 0;
                while (startforeground.setX < startforeground.setY) {
                    cArr2[startforeground.setX] = (char) (rollbackData[(bArr[(startforeground.setY - 1) - startforeground.setX] + i)] - i2);
                    startforeground.setX++;
                }
                objArr[0] = new String(cArr2);
                return;
            }
            if (useSecondPath) {
                counterB1 = (counterA1 + 55) % 128;
                int i5 = counterB1 % 2;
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
            int i7 = counterB1 % 2;
            objArr[0] = str3;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable as-is without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
