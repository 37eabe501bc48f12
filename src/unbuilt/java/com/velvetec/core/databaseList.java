/*
 * Builds and caches a list of entries that describe the JCA security providers installed in the
 * process. Each entry holds the provider's name and version. When services are requested, it also
 * holds a service count and a comma-joined algorithm list, passed through a method called by
 * reflection. The public static method reuses the cached list unless it is empty or the private
 * overload reports missing algorithms; otherwise it rebuilds the list from
 * Security.getProviders(). The rebuild and its failure path call static methods found by
 * reflection, with each resolved Method kept in a shared map under an integer key. The instance
 * getters read the per-entry fields.
 */
package com.velvetec.core;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.internal.openFileOutput;

import java.lang.reflect.Method;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class databaseList {
    /**
     * decodeStateA and decodeStateB are only touched inside decode, and every assignment reduces
     * them modulo 128, so they stay in 0..127.
     */
    private static int decodeStateA;
    private static int decodeStateB = 1;
    /**
     * counterA and counterB are shared by every method here and kept in 0..127 by the modulo after
     * each update; their parity picks between branches in several methods.
     */
    private static int counterA = 1;
    /**
     * Set once by initXorKey from the static initializer, before any call to decode can read it.
     */
    private static int xorKey;
    /**
     * The list handed out by the public method; a successful rebuild replaces it with a new list,
     * while the failure and null-provider paths clear it in place.
     */
    private static List<databaseList> providerCache;
    private static int counterB;
    /**
     * Stays null unless the entry was built with showService true.
     */
    private String algorithms;
    private String name;
    private String version;
    /**
     * Stays 0 unless the entry was built with showService true.
     */
    private int serviceCount = 0;

    static {
        initXorKey();
        // Starting empty forces the first call to the public method to rebuild.
        providerCache = new ArrayList<>();
        int next = counterA + 37;
        counterB = next % 128;
        int parity = next % 2;
    }

    /**
     * Returns the shared cache, rebuilding it first when it is empty or the overload returns true.
     * Example: a first call with false fills only name and version; a later call with true can
     * find algorithms null on the first entry and rebuild with service data.
     */
    public static List<databaseList> ResultCallback(boolean showService) {
        try {
            int unused = 2 % 2;
            // Short-circuit evaluation means the overload is only consulted when the cache already
            // has entries.
            if (providerCache.isEmpty() || ResultCallback(showService, providerCache)) {
                try {
                    int rotation = AndroidCharacter.getMirror('0') - 14;
                    int offset = -16777091 - Color.rgb(0, 0, 0);
                    int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 39;
                    Object[] anObject = new Object[1];
                    decode(false, rotation, "", offset, length, anObject);
                    // The decoded text becomes the String argument of the reflected setY call
                    // below.
                    String text = ((String) anObject[0]).intern();
                    try {
                        Object[] args = new Object[2];
                        args[1] = text;
                        args[0] = false;
                        // The target method is resolved once and kept in the shared cache
                        Object method = com.velvetec.client.isNeedRetry.ICoreLogger.get(525277295);
                        // On a miss, the class comes from bindIsolatedService with three computed
                        // arguments, the method is found by name and parameter types, and it is
                        // stored under the same key so later calls skip the lookup.
                        if (method == null) {
                            method = ((Class) com.velvetec.client.isNeedRetry.bindIsolatedService(43
                                    - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    Drawable.resolveOpacity(0, 0) + 5790,
                                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                    .getMethod("setY", boolean.class, String.class);
                            com.velvetec.client.isNeedRetry.ICoreLogger.put(525277295, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        // Method.invoke wraps target exceptions in InvocationTargetException;
                        // rethrowing the cause surfaces the original. An Exception then reaches
                        // the catch at the end of the rebuild, and an Error reaches the outermost
                        // catch.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // getProviders returns the installed providers in preference order.
                    java.security.Provider[] providers = Security.getProviders();
                    if (providers != null) {
                        // Entries go into a fresh list that only replaces the cache once every
                        // provider is processed, so a failure midway never leaves a half-filled
                        // cache.
                        List<databaseList> cryptoProviders = new ArrayList<>();
                        int next = counterA + 41;
                        counterB = next % 128;
                        int parity = next % 2;
                        for (java.security.Provider p : providers) {
                            databaseList cr = new databaseList();
                            cr.name = p.getName();
                            // getVersion returns a double, so a version of 1 is stored as "1.0".
                            cr.version = String.valueOf(p.getVersion());
                            Set<Provider.Service> services = p.getServices();
                            // Without showService, serviceCount stays 0 and algorithms stays null
                            // for this entry.
                            if (showService) {
                                StringBuilder builder = new StringBuilder();
                                cr.serviceCount = services.size();
                                Iterator<Provider.Service> iterator = services.iterator();
                                while (iterator.hasNext()) {
                                    int step = counterA + 19;
                                    counterB = step % 128;
                                    int stepParity = step % 2;
                                    Provider.Service service = iterator.next();
                                    // Each algorithm gets a leading comma, so services SHA-256 and
                                    // AES build ",SHA-256,AES" in the set's iteration order.
                                    builder.append(',').append(service.getAlgorithm());
                                }
                                String joined;
                                // A provider with no services leaves the builder empty, and joined
                                // becomes "".
                                if (builder.length() <= 0) {
                                    joined = builder.toString();
                                } else {
                                    int step = counterA + 71;
                                    counterB = step % 128;
                                    int stepParity = step % 2;
                                    // drop the leading separator
                                    joined = stepParity != 0 ? builder.substring(1) : builder.substring(1);
                                    int after = counterB + 7;
                                    counterA = after % 128;
                                    int afterParity = after % 2;
                                }
                                String str;
                                try {
                                    // The joined list goes to the reflected method named
                                    // ICoreLogger, and its String result, not the raw list, is
                                    // stored as algorithms.
                                    Object[] args = {joined};
                                    Object method = com.velvetec.client.isNeedRetry.ICoreLogger.get(1793358891);
                                    if (method == null) {
                                        method = ((Class) com.velvetec.client.isNeedRetry.bindIsolatedService(35
                                                - ImageFormat.getBitsPerPixel(0),
                                                MotionEvent.axisFromString("") + 6336,
                                                (char) (ViewConfiguration.getMinimumFlingVelocity()
                                                >> 16))).getMethod("ICoreLogger", String.class);
                                        com.velvetec.client.isNeedRetry.ICoreLogger.put(1793358891, method);
                                    }
                                    str = (String) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                                cr.algorithms = str;
                            }
                            cryptoProviders.add(cr);
                        }
                        // The cache is replaced only after every provider has an entry.
                        providerCache = cryptoProviders;
                    } else {
                        // Reached when getProviders yields null.
                        int next = counterA + 1;
                        counterB = next % 128;
                        int parity = next % 2;
                        // Parity chooses between two sets of decode arguments; both paths then
                        // pass the decoded text to the same cached method, key 1175808230, named
                        // isNeedRetry.
                        if (parity != 0) {
                            int nullRotation = 113 << (byte) KeyEvent.getModifierMetaStateMask();
                            float complexToFloat = TypedValue.complexToFloat(1);
                            int nullOffset = 36 >>> (complexToFloat > 2.0F ? 1 : complexToFloat == 2.0F ? 0 : -1);
                            int nullLength = 111 - (KeyEvent.getMaxKeyCode() >>> 124);
                            anObject = new Object[1];
                            decode(false, nullRotation, "", nullOffset, nullLength, anObject);
                            String nullText = ((String) anObject[0]).intern();
                            try {
                                Object[] args = {nullText};
                                Object method = com.velvetec.client.isNeedRetry.ICoreLogger.get(1175808230);
                                if (method == null) {
                                    method = ((Class) com.velvetec.client.isNeedRetry.bindIsolatedService(43
                                            - KeyEvent.getDeadChar(0, 0),
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5790,
                                            (char) Color.blue(0))).getMethod("isNeedRetry", String.class);
                                    com.velvetec.client.isNeedRetry.ICoreLogger.put(1175808230, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                        } else {
                            int nullRotation = (byte) KeyEvent.getModifierMetaStateMask() + 17;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int nullOffset = 123 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            int nullLength = 47 - (KeyEvent.getMaxKeyCode() >> 16);
                            anObject = new Object[1];
                            // Unlike the other decode calls here, this one asks for the reverse
                            // step.
                            decode(true, nullRotation, "", nullOffset, nullLength, anObject);
                            String nullText = ((String) anObject[0]).intern();
                            try {
                                Object[] args = {nullText};
                                Object method = com.velvetec.client.isNeedRetry.ICoreLogger.get(1175808230);
                                if (method == null) {
                                    method = ((Class) com.velvetec.client.isNeedRetry.bindIsolatedService(42
                                            - TextUtils.lastIndexOf("", '0', 0),
                                            5790 - (ViewConfiguration.getTouchSlop() >> 8),
                                            (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1)))
                                            .getMethod("isNeedRetry", String.class);
                                    com.velvetec.client.isNeedRetry.ICoreLogger.put(1175808230, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                        }
                        // Clearing leaves the returned list empty, and the next call will try to
                        // rebuild.
                        providerCache.clear();
                        int after = counterB + 5;
                        counterA = after % 128;
                        if (after % 2 == 0) {
                            int ignored = 4 / 5;
                        }
                    }
                } catch (Exception e) {
                    // Catches any Exception from the rebuild, including causes unwrapped from the
                    // reflected calls above.
                    Object[] messageArgs = new Object[1];
                    int errRotation = (KeyEvent.getMaxKeyCode() >> 16) + 28;
                    int errOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 123;
                    int errLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 50;
                    Object[] anObject1 = new Object[1];
                    decode(false, errRotation, "", errOffset, errLength, anObject1);
                    String errText = ((String) anObject1[0]).intern();
                    // getMessage may be null; it is passed as the sole element of the Object[]
                    // argument either way.
                    messageArgs[0] = e.getMessage();
                    try {
                        // Argument order matches the lookup below: Throwable, boolean, String,
                        // Object[].
                        Object[] args = new Object[4];
                        args[3] = messageArgs;
                        args[2] = errText;
                        args[1] = false;
                        args[0] = e;
                        Object method = com.velvetec.client.isNeedRetry.ICoreLogger.get(-1232323954);
                        if (method == null) {
                            int classA = (ViewConfiguration.getTapTimeout() >> 16) + 43;
                            int classB = ExpandableListView.getPackedPositionGroup(0L) + 5790;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) com.velvetec.client.isNeedRetry.bindIsolatedService(classA, classB,
                                    (char) (-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
                                    .getMethod("setX", Throwable.class, boolean.class, String.class, Object[].class);
                            com.velvetec.client.isNeedRetry.ICoreLogger.put(-1232323954, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // On failure the caller receives an empty cache, and the next call attempts a
                    // rebuild.
                    providerCache.clear();
                }
            }
            // Hands out the shared list itself, so a later failed rebuild that clears it in place
            // also empties the caller's list.
            return providerCache;
        } catch (Throwable undeclared) {
            // Passes any Throwable, checked or not, out of a method that declares none.
            throw rethrow(undeclared);
        }
    }

    // True when services are requested but the cached first entry has no algorithm list
    private static boolean ResultCallback(boolean showService, List<databaseList> cachedProviders) {
        int unused = 2 % 2;
        int next = counterB + 75;
        int state = next % 128;
        counterA = state;
        int parity = next % 2;
        // Only the first cached entry is checked; an empty algorithms string counts the same as
        // null, and an empty list or a false flag yields false.
        if (showService) {
            state += 85;
            counterB = state % 128;
            if (state % 2 != 0) {
                cachedProviders.iterator().hasNext();
                ((Object) null).hashCode();
                throw null;
            }
            Iterator<databaseList> iterator = cachedProviders.iterator();
            if (iterator.hasNext()) {
                int step = counterA + 95;
                counterB = step % 128;
                databaseList first;
                if (step % 2 != 0) {
                    first = iterator.next();
                    String cached = first.algorithms;
                    int ignored = 64 / 0;
                    if (cached == null) {
                        return true;
                    }
                } else {
                    first = iterator.next();
                    if (first.algorithms == null) {
                        return true;
                    }
                }
                if (!first.algorithms.isEmpty()) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the provider name captured from Provider.getName() during the rebuild.
     */
    public final String bindIsolatedService() {
        int unused = 2 % 2;
        int current = counterA;
        int next = current + 71;
        counterB = next % 128;
        int parity = next % 2;
        String result = this.name;
        int after = current + 113;
        counterB = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Returns the version as formatted by String.valueOf during the rebuild, such as "1.0".
     */
    public final String isNeedRetry() {
        int unused = 2 % 2;
        int next = counterB + 49;
        counterA = next % 128;
        int parity = next % 2;
        String result = this.version;
        if (parity == 0) {
            int ignored = 96 / 0;
        }
        return result;
    }

    /**
     * Returns the transformed algorithm list, or null if the entry was built without services.
     */
    public final String ResultCallback() {
        int unused = 2 % 2;
        int next = counterA + 75;
        counterB = next % 128;
        int parity = next % 2;
        String result = algorithms;
        if (parity != 0) {
            int ignored = 65 / 0;
        }
        return result;
    }

    /**
     * Returns the provider's service count, or 0 if the entry was built without services.
     */
    public final int setY() {
        int unused = 2 % 2;
        int current = counterA;
        int next = current + 77;
        counterB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        int result = this.serviceCount;
        current += 7;
        counterB = current % 128;
        int parity = current % 2;
        return result;
    }

    /**
     * Builds a string of length chars into out[0]. Each char of encoded is raised by offset and
     * then lowered by a value derived from xorKey and a fixed long, with the char compound
     * assignment keeping 16 bits. The result can then be rotated and reversed.
     */
    private static void decode(boolean reverse, int rotation, String encoded, int offset, int length, Object[] out) {
        int unused = 2 % 2;
        int current = decodeStateA;
        int next = current + 123;
        decodeStateB = next % 128;
        if (next % 2 == 0) {
            int ignored = 51 / 0;
        }
        char[] source;
        if (encoded == null) {
            source = null;
        } else {
            current += 65;
            decodeStateB = current % 128;
            int parity = current % 2;
            source = encoded.toCharArray();
        }
        // The openFileOutput instance holds the loop index (isNeedRetry), the current source char
        // (setY) and the rotation amount (ResultCallback).
        openFileOutput state = new openFileOutput();
        char[] cArr = new char[length];
        state.isNeedRetry = 0;
        // Reads source by index up to length, so encoded must supply at least length chars.
        while (state.isNeedRetry < length) {
            state.setY = source[state.isNeedRetry];
            cArr[state.isNeedRetry] = (char) (offset + state.setY);
            cArr[state.isNeedRetry] -= (int) (xorKey ^ 0x855fcffe0e3e31b3L);
            state.isNeedRetry++;
        }
        // rotate left by the given amount
        if (rotation > 0) {
            state.ResultCallback = rotation;
            char[] cArr2 = new char[length];
            // With length 5 and rotation 2, "abcde" is copied, "ab" lands at positions 3..4 and
            // "cde" at 0..2, giving "cdeab"; rotation must not exceed length.
            System.arraycopy(cArr, 0, cArr2, 0, length);
            System.arraycopy(cArr2, 0, cArr, length - state.ResultCallback, state.ResultCallback);
            System.arraycopy(cArr2, state.ResultCallback, cArr, 0, length - state.ResultCallback);
        }
        // The reverse step allocates a separate array, because reading and writing the same array
        // in place would overwrite chars before they are read.
        if (reverse) {
            int step = decodeStateB + 119;
            decodeStateA = step % 128;
            char[] cArr3;
            if (step % 2 != 0) {
                cArr3 = new char[length];
                state.isNeedRetry = 1;
            } else {
                cArr3 = new char[length];
                state.isNeedRetry = 0;
            }
            while (state.isNeedRetry < length) {
                int inner = decodeStateA + 89;
                decodeStateB = inner % 128;
                int nextIndex;
                if (inner % 2 == 0) {
                    cArr3[state.isNeedRetry] = cArr[state.isNeedRetry + length >>> 1];
                    nextIndex = state.isNeedRetry;
                } else {
                    // This branch fills the output from the end, so "cdeab" becomes "baedc".
                    cArr3[state.isNeedRetry] = cArr[length - state.isNeedRetry - 1];
                    nextIndex = state.isNeedRetry + 1;
                }
                state.isNeedRetry = nextIndex;
            }
            cArr = cArr3;
        }
        // The caller reads the string back from out[0] and interns it.
        out[0] = new String(cArr);
    }

    /**
     * Called only from the static initializer, so the key is in place before any decode runs.
     */
    static void initXorKey() {
        xorKey = 238956970;
    }

    /**
     * The unchecked cast to T is erased at runtime, so the compiler treats the throw as unchecked.
     * The RuntimeException return type lets callers write "throw rethrow(t)", but the method never
     * returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
