/*
 * Static front end that keeps one shared logger and forwards level helpers to its setY with type
 * "CORE". init installs a non-persistent logger named by a prefix; otherwise the first use creates
 * a persistent one with the prefix "platform_file". The format variants go through MessageFormat,
 * and the throwable variant logs the caller's message, the exception's class and message, and up
 * to ten stack frames. decode rebuilds a string from an int array with a keyed Feistel-style loop
 * over keyTable.
 */
package com.velvetec.platform.logger;

import com.velvetec.internal.setClipToPadding;
import com.velvetec.internal.setOnTouchListener;

import java.text.MessageFormat;

public final class CoreLoggers {
    private static int counterA = 0;
    private static int counterB;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Eighteen masked ints; decode unmasks them into sixteen round keys plus two final keys.
     */
    private static int[] keyTable;
    /**
     * volatile so the unlocked read in getLogger sees a logger published by another thread.
     */
    private static volatile ICoreLogger logger;

    static {
        int[] table = new int[18];
        table[0] = -1042389220;
        table[1] = -49299393;
        table[2] = -1733916798;
        table[3] = 1442817119;
        table[4] = 1043387861;
        table[5] = -110869134;
        table[6] = 1882435950;
        table[7] = 1345775441;
        table[8] = -444832521;
        table[9] = -1968152367;
        table[10] = 376582533;
        table[11] = 890208777;
        table[12] = 62963549;
        table[13] = -413643074;
        table[14] = -348230379;
        table[15] = -1072763695;
        table[16] = -1843888606;
        table[17] = -2032118001;
        keyTable = table;
        counterB = 1;
    }

    /**
     * Replaces any current logger with a non-persistent one for filePrefix; entries logged earlier
     * stay on the previous logger's chain.
     */
    public static void init(String filePrefix) {
        int step = (stateA + 25) % 128;
        stateB = step;
        int i = step % 2;
        createLogger(filePrefix);
        if (i == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        stateB = ((stateA + 93) % 128);
    }

    private static synchronized void createLogger(String filePrefix) {
        // Runs under the class lock, the same lock getLogger takes on its slow path, so the two
        // never race to assign.
        logger = new CoreLoggerImpl(filePrefix, false, false);
        int step = (stateB + 3) % 128;
        stateA = step;
        if (step % 2 != 0) {
            int i = 92 / 0;
        }
    }

    private static ICoreLogger getLogger() {
        int step = (stateB + 121) % 128;
        stateA = step;
        // The fast path reads the volatile field without locking.
        ICoreLogger current = logger;
        if (current == null) {
            // Checked again under the class lock that init also takes, so a logger set by init
            // or by another first call is kept rather than replaced.
            synchronized (CoreLoggers.class) {
                if (logger == null) {
                    // The default logger uses the prefix "platform_file" with persist set to true.
                    logger = new CoreLoggerImpl("platform_file", true, false);
                }
                current = logger;
            }
        }
        int next = (stateA + 69) % 128;
        stateB = next;
        if (next % 2 == 0) {
            int i = 10 / 0;
        }
        return current;
    }

    /**
     * A null listener is ignored. The cast holds because both places that create the logger
     * construct CoreLoggerImpl.
     */
    public static synchronized void setListener(isNeedRetry listener) {
        int step = (stateB + 43) % 128;
        stateA = step;
        if (step % 2 == 0) {
            if (listener != null) {
                ((CoreLoggerImpl) getLogger()).setListener(listener);
                int next = (stateB + 41) % 128;
                stateA = next;
                if (next % 2 != 0) {
                    int i = 4 / 3;
                }
            }
            return;
        }
        throw null;
    }

    /**
     * Returns CoreLoggerImpl.getPadding, which is null, though the call still creates the default
     * logger if none exists.
     */
    public static setClipToPadding getPadding() {
        setClipToPadding client;
        int step = (stateA + 25) % 128;
        stateB = step;
        if ((step % 2 == 0 ? '\b' : 'N') != 'N') {
            client = ((CoreLoggerImpl) getLogger()).getPadding();
            int i2 = 2 / 0;
        } else {
            client = ((CoreLoggerImpl) getLogger()).getPadding();
        }
        stateB = ((stateA + 23) % 128);
        return client;
    }

    /**
     * Clears the listener and padding references on the current logger, creating the default
     * logger first if none exists.
     */
    public static synchronized void reset() {
        int step = (stateB + 25) % 128;
        stateA = step;
        ((CoreLoggerImpl) getLogger()).reset();
        int next = (stateB + 57) % 128;
        stateA = next;
        if (next % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Hands the current logger's file name to its broadcast helper through ResultCallback.
     */
    public static void flush() {
        int step = (stateA + 91) % 128;
        stateB = step;
        getLogger().ResultCallback();
        int next = (stateB + 109) % 128;
        stateA = next;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Logged at INFO with an empty source.
     */
    public static void info(String infoMsg) {
        int step = (stateA + 71) % 128;
        stateB = step;
        getLogger().setY("CORE", "", ICoreLogger.setY.INFO, infoMsg);
        stateA = ((stateB + 39) % 128);
    }

    /**
     * args fill MessageFormat placeholders; "{0} of {1}" with 3 and 5 gives "3 of 5".
     */
    public static void infoFormat(String format, Object... args) {
        int step = (stateA + 1) % 128;
        stateB = step;
        int i = step % 2;
        info(MessageFormat.format(format, args));
        if (i == 0) {
            int i2 = 10 / 0;
        }
    }

    public static void exception(String exceptionMsg) {
        int step = (stateB + 119) % 128;
        stateA = step;
        getLogger().setY("CORE", "", ICoreLogger.setY.EXCEPTION, exceptionMsg);
        if (step % 2 != 0) {
            int i = 31 / 0;
        }
    }

    public static void exceptionFormat(String format, Object... args) {
        int step = (stateB + 35) % 128;
        stateA = step;
        int i = step % 2;
        exception(MessageFormat.format(format, args));
        if (i != 0) {
            throw null;
        }
    }

    /**
     * Writes three EXCEPTION entries in order: the caller's formatted message, then the class name
     * and message of e, then the stack trace. A null message from e is formatted as "null".
     */
    public static void exception(Throwable e, String exceptionMsg, Object... formatArgs) {
        int step = (stateB + 93) % 128;
        stateA = step;
        exception(MessageFormat.format(exceptionMsg, formatArgs));
        exception(MessageFormat.format("Exception: {0} - {1}", e.getClass().getName(), e.getMessage()));
        logStackTrace(e);
        stateB = ((stateA + 79) % 128);
    }

    /**
     * The caller picks the level, and key becomes the entry's source.
     */
    public static void log(String key, ICoreLogger.setY logLevel, String infoMsg) {
        int step = (stateA + 69) % 128;
        stateB = step;
        if (step % 2 == 0) {
            getLogger().setY("CORE", key, logLevel, infoMsg);
            throw null;
        }
        getLogger().setY("CORE", key, logLevel, infoMsg);
    }

    // Logs at most the first ten frames, each followed by a decoded string.
    private static void logStackTrace(Throwable e) {
        StringBuilder stackSb = new StringBuilder();
        // stackCtr starts at 1 and is checked before each append, so frames 1 to 10 are written
        // and an 11th ends the loop; shorter traces simply run out.
        int stackCtr = 1;
        int stackLimit = 10;
        for (StackTraceElement stackTraceElement : e.getStackTrace()) {
            if (stackCtr > stackLimit) {
                break;
            }
            stateB = ((stateA + 11) % 128);
            StringBuilder line = stackSb.append(stackTraceElement);
            Object[] decoded = new Object[1];
            // The length is the thread id shifted right by 22, plus one; any id below 4194304
            // gives 0+1 = 1 char. Two ints yield four chars, so a length above 4 makes decode
            // throw.
            decode(new int[]{-2026386947, 625109515}, (android.os.Process.myTid() >> 22) + 1, decoded);
            line.append(((String) decoded[0]).intern());
            stackCtr++;
            int step = (stateA + 77) % 128;
            stateB = step;
            if (step % 2 == 0) {
                int i = 4 / 3;
            }
        }
        // All frames are joined into one string and logged as a single entry.
        exception(MessageFormat.format("StackTrace: {0}", stackSb.toString()));
    }

    // Decodes an obfuscated string of the given length into result[0].
    private static void decode(int[] encoded, int length, Object[] result) {
        setOnTouchListener block = new setOnTouchListener();
        char[] chunk = new char[4];
        // Each pair of ints yields four chars, so output holds twice as many chars as there are
        // ints; an odd-length input throws on the second read of the last pair.
        char[] output = new char[encoded.length * 2];
        int[] keys = keyTable;
        if (keys != null) {
            int step = (counterB + 115) % 128;
            counterA = step;
            int unmaskedLen;
            int[] unmasked;
            if (step % 2 != 0) {
                unmaskedLen = keys.length;
                unmasked = new int[unmaskedLen];
            } else {
                unmaskedLen = keys.length;
                unmasked = new int[unmaskedLen];
            }
            // keys is used only for its length, which sizes roundKeys.
            for (int i = 0; i < unmaskedLen; i++) {
                int inner = (counterA + 81) % 128;
                counterB = inner;
                if (inner % 2 == 0) {
                    unmasked[i] = (int) (keys[i] & 0xc4f116612d94f34bL);
                } else {
                    unmasked[i] = (int) (keys[i] ^ 0xc4f116612d94f34bL);
                }
            }
            keys = unmasked;
        }
        int keyLen = keys.length;
        int[] roundKeys = new int[keyLen];
        int[] source = keyTable;
        if (source != null) {
            int sourceLen = source.length;
            int[] unmasked = new int[sourceLen];
            // The round keys come from a separate unmasking of keyTable, with each entry XORed
            // with the low 32 bits of the mask.
            for (int i = 0; i < sourceLen; i++) {
                counterA = ((counterB + 1) % 128);
                unmasked[i] = (int) (source[i] ^ 0xc4f116612d94f34bL);
            }
            source = unmasked;
        }
        System.arraycopy(source, 0, roundKeys, 0, keyLen);
        block.setY = 0;
        while (block.setY < encoded.length) {
            counterA = ((counterB + 89) % 128);
            chunk[0] = (char) (encoded[block.setY] >> 16);
            chunk[1] = (char) encoded[block.setY];
            chunk[2] = (char) (encoded[block.setY + 1] >> 16);
            chunk[3] = (char) encoded[block.setY + 1];
            // The pair is split into 16-bit halves and joined again into a 32-bit left half and
            // right half.
            block.setX = (chunk[0] << 16) + chunk[1];
            block.isNeedRetry = (chunk[2] << 16) + chunk[3];
            setOnTouchListener.bindIsolatedService(roundKeys);
            int step = (counterA + 3) % 128;
            counterB = step;
            if (step % 2 == 0) {
                int i4 = 5 / 3;
            }
            // In each of sixteen rounds, left is XORed with that round's key, right becomes the
            // function of left XOR right, and the halves swap.
            for (int round = 0; round < 16; round++) {
                block.setX ^= roundKeys[round];
                block.isNeedRetry = setOnTouchListener.bindIsolatedService(block.setX) ^ block.isNeedRetry;
                int temp = block.setX;
                block.setX = block.isNeedRetry;
                block.isNeedRetry = temp;
                counterA = ((counterB + 91) % 128);
            }
            // The swap from the last round is undone, then right is XORed with key 16 and left
            // with key 17.
            int temp2 = block.setX;
            block.setX = block.isNeedRetry;
            block.isNeedRetry = temp2;
            block.isNeedRetry ^= roundKeys[16];
            block.setX ^= roundKeys[17];
            chunk[0] = (char) (block.setX >>> 16);
            chunk[1] = (char) block.setX;
            chunk[2] = (char) (block.isNeedRetry >>> 16);
            chunk[3] = (char) block.isNeedRetry;
            setOnTouchListener.bindIsolatedService(roundKeys);
            output[block.setY * 2] = chunk[0];
            output[(block.setY * 2) + 1] = chunk[1];
            output[(block.setY * 2) + 2] = chunk[2];
            output[(block.setY * 2) + 3] = chunk[3];
            block.setY += 2;
        }
        // Only the first length chars are kept, so any unused chars of the last block are dropped.
        result[0] = new String(output, 0, length);
    }
}
