/*
 * Turns each log call into an entry and, while enabled, chains one write request per entry onto a
 * single WorkManager continuation so the writes run in order. Each entry also goes to an optional
 * listener held through a weak reference. The file name is fixed in the constructor from the
 * prefix and a suffix that depends on persist. ResultCallback passes that file name to a broadcast
 * helper when a context is available. A private lock guards the continuation, separately from the
 * instance monitor taken by the synchronized methods.
 */
package com.velvetec.platform.logger;

import android.content.Context;

import com.velvetec.internal.ExistingWorkPolicy;
import com.velvetec.internal.GeofencingApi;
import com.velvetec.internal.createPackageContext;
import com.velvetec.internal.sendStickyOrderedBroadcast;
import com.velvetec.internal.setClipToPadding;
import com.velvetec.platform.workmanager.OneTimeWorkRequest;
import com.velvetec.platform.workmanager.WorkContinuation;
import com.velvetec.platform.workmanager.WorkManager;

import java.lang.ref.WeakReference;

public final class CoreLoggerImpl implements ICoreLogger {
    /**
     * counterA and counterB are touched only by decode, and stateA and stateB by the other
     * methods; all four are static, so every instance reads and writes the same values.
     */
    private static int counterA = 0;
    private static int counterB;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Source characters for decode, set once here; decode masks a copy and never changes this
     * array.
     */
    private static char[] encoded;
    /**
     * Tail of the write chain, guarded by lock; it stays null until an entry is enqueued while a
     * context is available.
     */
    private WorkContinuation continuation;
    private WeakReference<setClipToPadding> paddingRef;
    private Object lock = new Object();
    private String name;
    private boolean persist;
    private boolean enabled;
    private String fileName;
    /**
     * The listener is held weakly so the logger does not keep it alive; null means no listener,
     * set by setListener and cleared by reset.
     */
    private WeakReference<isNeedRetry> listenerRef;

    static {
        char[] chars = new char[4];
        chars[0] = '\ucd99';
        chars[1] = '\ucd25';
        chars[2] = '\ucd40';
        chars[3] = '\ucd4f';
        encoded = chars;
        counterB = 1;
    }

    /**
     * fileName is "geocomplylog_core_" plus the prefix plus a short suffix whose params differ by
     * persist. enabled starts true, so each entry is queued for writing.
     */
    public CoreLoggerImpl(String corePrefix, boolean persist, boolean unusedFlag) {
        this.name = corePrefix;
        this.persist = persist;
        this.enabled = true;
        if (persist) {
            StringBuilder baseA = new StringBuilder("geocomplylog_core_").append(corePrefix);
            Object[] decoded = new Object[1];
            // params is {start, count, shift, rotation}; here two chars are taken from offset 0,
            // and the non-null flags string turns on the expansion pass in decode.
            decode("\0\0", new int[]{0, 2, 137, 2}, true, decoded);
            this.fileName = baseA.append(((String) decoded[0]).intern()).toString();
        } else {
            StringBuilder baseB = new StringBuilder("geocomplylog_core_").append(corePrefix);
            Object[] decoded = new Object[1];
            // With null flags the expansion pass is skipped; two chars are taken from offset 2 and
            // rotated by 1.
            decode(null, new int[]{2, 2, 96, 1}, true, decoded);
            this.fileName = baseB.append(((String) decoded[0]).intern()).toString();
        }
        this.listenerRef = null;
    }

    /**
     * Builds an entry from the current wall-clock time, type, source, the level's own value and
     * the message, queues it for writing while enabled, then hands it to the listener if one is
     * still reachable.
     */
    @Override
    public final synchronized void setY(String type, String source, ICoreLogger.setY level, String message) {
        // A null message is logged as an empty string, so the builder never receives null.
        if (message == null) {
            stateA = ((stateB + 67) % 128);
            message = "";
        }
        // CoreLoggers.getPadding returns what CoreLoggerImpl.getPadding returns, which is null, so
        // each case only makes that call and breaks; the level does not change what is written.
        // The call can still create the default logger in CoreLoggers.
        switch (level) {
            case INFO:
                if (CoreLoggers.getPadding() != null) {
                    stateA = ((stateB + 91) % 128);
                    CoreLoggers.getPadding();
                }
                break;
            case WARNING:
                if (CoreLoggers.getPadding() != null) {
                    CoreLoggers.getPadding();
                    stateA = ((stateB + 77) % 128);
                }
                break;
            case ERROR:
                if (CoreLoggers.getPadding() != null) {
                    stateA = ((stateB + 97) % 128);
                    CoreLoggers.getPadding();
                }
                break;
            case EXCEPTION:
                if (CoreLoggers.getPadding() != null) {
                    CoreLoggers.getPadding();
                    stateA = ((stateB + 37) % 128);
                }
                break;
            case CRITICAL:
                if (CoreLoggers.getPadding() != null) {
                    int step = (stateB + 67) % 128;
                    stateA = step;
                    CoreLoggers.getPadding();
                    if (step % 2 != 0) {
                        int i5 = 56 / 0;
                    }
                }
                break;
            default:
                break;
        }
        ExistingWorkPolicy.isNeedRetry entryBuilder = new ExistingWorkPolicy.isNeedRetry()
                .ResultCallback(System.currentTimeMillis()).setY(type).setX(source)
                .bindIsolatedService(level.ResultCallback()).isNeedRetry(message);
        ExistingWorkPolicy entry = new ExistingWorkPolicy(entryBuilder);
        // enabled is set true in the constructor and not changed in this class, so every entry is
        // queued here.
        if (this.enabled) {
            enqueue(this.fileName, entry, this.persist);
        }
        // The reference is read once into a local; if the listener has been collected, get returns
        // null and no one is notified.
        WeakReference<isNeedRetry> ref = this.listenerRef;
        if (ref != null) {
            stateA = ((stateB + 39) % 128);
            isNeedRetry listener = ref.get();
            if (listener != null) {
                listener.isNeedRetry(entry);
            }
        }
    }

    /**
     * Passes this logger's file name to sendBroadcast; the entries already chained are not
     * touched.
     */
    @Override
    public final synchronized void ResultCallback() {
        int step = (stateB + 97) % 128;
        stateA = step;
        sendBroadcast(this.fileName);
        if (step % 2 != 0) {
            int i = 91 / 0;
        }
        int next = (stateB + 25) % 128;
        stateA = next;
        if (next % 2 != 0) {
            int i = 61 / 0;
        }
    }

    /**
     * A null listener leaves any earlier listener in place instead of clearing it.
     */
    public final synchronized void setListener(isNeedRetry listener) {
        int step = (stateB + 101) % 128;
        stateA = step;
        if (step % 2 == 0) {
            if (listener != null) {
                this.listenerRef = new WeakReference<>(listener);
            }
            stateB = ((stateA + 43) % 128);
            return;
        }
        throw null;
    }

    /**
     * Always returns null after updating stateA.
     */
    public final setClipToPadding getPadding() {
        int current = stateB;
        stateA = ((current + 7) % 128);
        stateA = ((current + 57) % 128);
        return null;
    }

    /**
     * Drops the listener and padding references; the continuation and any writes already queued
     * are kept.
     */
    public final synchronized void reset() {
        stateA = ((stateB + 67) % 128);
        this.listenerRef = null;
        this.paddingRef = null;
        stateB = ((stateA + 83) % 128);
    }

    // Chains a write request after any previously queued ones.
    private void enqueue(String fileName, ExistingWorkPolicy entry, boolean persist) {
        // The worker is built before taking the lock, with the entry's setY string as its only
        // line and the persist flag passed through.
        OneTimeWorkRequest worker = LoggerWorker.isNeedRetry(fileName, new String[]{entry.setY()}, persist);
        synchronized (this.lock) {
            WorkContinuation workContinuation = this.continuation;
            // The first entry that finds a context starts the chain with beginWith, and later
            // entries append with then, so each write runs after the previous one.
            if (workContinuation == null) {
                if (GeofencingApi.setX() != null) {
                    this.continuation = WorkManager.getInstance(GeofencingApi.setX()).beginWith(worker);
                }
            } else {
                this.continuation = workContinuation.then(worker);
            }
            // With no context yet there is no chain, and the entry is dropped.
            if (this.continuation != null) {
                this.continuation.enqueue();
            }
        }
    }

    /**
     * Static helper; it reads the context from GeofencingApi.setX and calls
     * sendStickyOrderedBroadcast.setY only when that context is non-null.
     */
    private static void sendBroadcast(String fileName) {
        int step = (stateA + 113) % 128;
        stateB = step;
        if (step % 2 == 0) {
            GeofencingApi.setX();
            throw null;
        }
        Context ctx = GeofencingApi.setX();
        if (ctx != null) {
            sendStickyOrderedBroadcast.setY(ctx, fileName);
        }
        int next = (stateA + 59) % 128;
        stateB = next;
        if (next % 2 == 0) {
            int i = 49 / 0;
        }
    }

    // Decodes an obfuscated string described by params into result[0].
    private static void decode(String flags, int[] params, boolean reverse, Object[] result) {
        // The steps run in a fixed order: mask, slice, optional expansion, rotation, reversal,
        // shift. Any throwable, including an encoding failure, leaves through rethrow unchecked.
        try {
            byte[] bits = null;
            // The ISO-8859-1 bytes of flags give one byte per character, and a byte equal to 1
            // selects the +1 form in the expansion pass.
            if (flags != null) {
                int step = (counterB + 57) % 128;
                counterA = step;
                if (step % 2 != 0) {
                    bits = flags.getBytes("ISO-8859-1");
                    int i = 8 / 0;
                } else {
                    bits = flags.getBytes("ISO-8859-1");
                }
            }
            createPackageContext cursor = new createPackageContext();
            int start = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encoded;
            if (source != null) {
                int step = (counterA + 67) % 128;
                counterB = step;
                int length;
                char[] unmasked;
                if (step % 2 == 0) {
                    length = source.length;
                    unmasked = new char[length];
                } else {
                    length = source.length;
                    unmasked = new char[length];
                }
                for (int i = 0; i < length; i++) {
                    // Each char is XORed with the long mask, and the cast back to char keeps only
                    // its low 16 bits.
                    unmasked[i] = (char) (int) (source[i] ^ 0x2b3b24befd76cdffL);
                }
                source = unmasked;
            }
            char[] chars = new char[count];
            // Copies count chars from offset start; if start plus count exceeds the source length,
            // arraycopy throws.
            System.arraycopy(source, start, chars, 0, count);
            if (bits != null) {
                counterA = ((counterB + 31) % 128);
                char[] expanded = new char[count];
                cursor.ResultCallback = 0;
                char previous = '\0';
                while (cursor.ResultCallback < count) {
                    if (bits[cursor.ResultCallback] == 1) {
                        // Each output char is twice the input plus the bit minus the previous
                        // output, so each depends on the one before; input 5, bit 1 and previous 3
                        // give 5*2+1-3 = 8.
                        expanded[cursor.ResultCallback] = (char) (chars[cursor.ResultCallback] * 2 + 1 - previous);
                    } else {
                        expanded[cursor.ResultCallback] = (char) (chars[cursor.ResultCallback] * 2 - previous);
                    }
                    previous = expanded[cursor.ResultCallback];
                    cursor.ResultCallback++;
                }
                chars = expanded;
            }
            // Moves the first rotation chars to the end: with count 2 and rotation 1, "ab" becomes
            // "ba".
            if (rotation > 0) {
                char[] copy = new char[count];
                System.arraycopy(chars, 0, copy, 0, count);
                int split = count - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[count];
                cursor.ResultCallback = 0;
                while (cursor.ResultCallback < count) {
                    reversed[cursor.ResultCallback] = chars[count - cursor.ResultCallback - 1];
                    cursor.ResultCallback++;
                }
                chars = reversed;
            }
            // In the branch that advances the index, each char is lowered by params[2]; for
            // example, 'd' (100) with a value of 3 becomes 'a' (97).
            if (shift > 0) {
                counterB = ((counterA + 97) % 128);
                cursor.ResultCallback = 0;
                while (cursor.ResultCallback < count) {
                    int step = (counterB + 7) % 128;
                    counterA = step;
                    int next;
                    if (step % 2 != 0) {
                        chars[cursor.ResultCallback] = (char) (chars[cursor.ResultCallback] << params[5]);
                        next = cursor.ResultCallback % 1;
                    } else {
                        chars[cursor.ResultCallback] = (char) (chars[cursor.ResultCallback] - params[2]);
                        next = cursor.ResultCallback + 1;
                    }
                    cursor.ResultCallback = next;
                }
            }
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged and callers need
        // no throws clause; the RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
