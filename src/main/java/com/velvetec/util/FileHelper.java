/*
 * Reads and writes text files in the app's private file storage through a Context, either line by
 * line or as one string, and rewrites a file by reading its lines, editing them and writing them
 * back through writeLinesInternal. Every method is static and synchronized on the class, so calls
 * run one at a time and share the counters stateA and stateB, which each file method updates with
 * fixed offsets modulo 128. The read and write methods catch I/O errors and print them instead of
 * throwing, so a missing file gives an empty result. Each stream they open goes to
 * ICoreLogger.ResultCallback in a finally block.
 */
package com.velvetec.util;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.internal.getFloat;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public final class FileHelper {
    // Counters that drive the opaque branches in the file helpers.
    private static int stateA;
    private static int stateB = 1;
    // Counters that are only touched by decode().
    private static int decodeStateA;
    private static int decodeStateB = 1;
    /**
     * Mixed with a fixed constant in decode to form the multiplier applied to each char index.
     */
    private static long key = -7332829354744332855L;
    /**
     * Holds a single element that decode reads by absolute index start plus the loop index.
     */
    private static char[] keyChars = {'\u23df'};

    /**
     * Does nothing when context is null or the named file is absent; getFileStreamPath resolves
     * name inside the app's private files directory.
     */
    public static synchronized void deleteFile(Context context, String name) {
        stateB = (stateA + 7) % 128;
        if (context != null) {
            stateB = (stateA + 115) % 128;
            File file = context.getFileStreamPath(name);
            if (file != null && file.exists()) {
                int next = stateB + 117;
                stateA = next % 128;
                if (next % 2 != 0) {
                    file.delete();
                    throw new NullPointerException();
                }
                // The boolean from File.delete is discarded, so callers cannot tell whether the
                // file was actually removed.
                file.delete();
            }
        }
    }

    /**
     * Unlike deleteFile, this does not check context for null. File.lastModified returns 0 for a
     * missing file, so callers cannot tell that case from a file stamped at the epoch.
     */
    public static synchronized long lastModified(Context context, String name) {
        stateA = (stateB + 35) % 128;
        File file = context.getFileStreamPath(name);
        long result = file.lastModified();
        stateB = (stateA + 17) % 128;
        return result;
    }

    public static synchronized boolean fileExists(Context context, String name) {
        int next = stateA + 69;
        stateB = next % 128;
        boolean result;
        if (next % 2 == 0) {
            File file = context.getFileStreamPath(name);
            result = file.exists();
            stateA = 73 / 0;
        } else {
            // Resolves name against the private files directory and reports File.exists for it.
            File file = context.getFileStreamPath(name);
            result = file.exists();
        }
        return result;
    }

    /**
     * Opens with MODE_APPEND, so new lines go after any existing content. Each element gets a
     * trailing newline: {"a","b"} appends "a\nb\n".
     */
    public static synchronized void writeLines(Context context, String name, String[] lines) {
        FileOutputStream fileOutputStream = null;
        BufferedWriter bufferedWriter = null;
        try {
            fileOutputStream = context.openFileOutput(name, Context.MODE_APPEND);
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(fileOutputStream));
            for (int i = 0, length = lines.length; i < length; i++) {
                stateA = (stateB + 103) % 128;
                bufferedWriter.write(lines[i]);
                bufferedWriter.write('\n');
                stateB = (stateA + 5) % 128;
            }
            // Pushes buffered text into the stream before the finally block hands both objects to
            // ICoreLogger.ResultCallback.
            bufferedWriter.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ICoreLogger.ResultCallback(bufferedWriter);
            ICoreLogger.ResultCallback(fileOutputStream);
        }
    }

    /**
     * Truncates the file with MODE_PRIVATE and writes each line with nothing inserted between
     * them. A decoded terminator is appended to any line that does not already end with the
     * decoded suffix, so that terminator is the only separator.
     */
    private static synchronized void writeLinesInternal(Context context, String name, String[] lines) {
        FileOutputStream fileOutputStream = null;
        BufferedWriter bufferedWriter = null;
        try {
            fileOutputStream = context.openFileOutput(name, Context.MODE_PRIVATE);
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(fileOutputStream));
            for (int i = 0, length = lines.length; i < length; i++) {
                int next = stateB + 99;
                stateA = next % 128;
                String value = lines[i];
                // Uptime and ViewConfiguration values feed the decode arguments; both branches put
                // the suffix in out[0] for the endsWith check below.
                long uptime = SystemClock.uptimeMillis();
                Object[] suffix = new Object[1];
                if (next % 2 != 0) {
                    decode((char) (-1 >> (uptime < 1L ? -1 : uptime == 1L ? 0 : 1)),
                            ViewConfiguration.getLongPressTimeout() + 104,
                            0 % (ViewConfiguration.getMinimumFlingVelocity() << 22), suffix);
                } else {
                    decode((char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1),
                            ViewConfiguration.getLongPressTimeout() >> 16,
                            1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), suffix);
                }
                // endsWith compares by content, so a line that already ends with the suffix is
                // written unchanged, and intern only returns the canonical copy.
                if (value.endsWith(((String) suffix[0]).intern())) {
                    stateA = (stateB + 67) % 128;
                } else {
                    // Lines without the terminator get it appended before writing.
                    StringBuilder builder = new StringBuilder().append(value);
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    Object[] terminator = new Object[1];
                    // A second decode call builds the terminator, taking its arguments from
                    // getPackedPositionChild, elapsed CPU time and the maximum drawing cache size.
                    decode((char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                            1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1, terminator);
                    value = builder.append(((String) terminator[0]).intern()).toString();
                }
                bufferedWriter.write(value);

                stateA = (stateB + 29) % 128;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            ICoreLogger.ResultCallback(bufferedWriter);
            ICoreLogger.ResultCallback(fileOutputStream);
        }
    }

    /**
     * Overwrites the file with content exactly as given and adds no newline.
     */
    public static synchronized void writeString(Context context, String name, String content) {
        FileOutputStream fileOutputStream = null;
        BufferedWriter bufferedWriter = null;
        try {
            fileOutputStream = context.openFileOutput(name, Context.MODE_PRIVATE);
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(fileOutputStream));
            bufferedWriter.write(content);

            stateB = (stateA + 69) % 128;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            ICoreLogger.ResultCallback(bufferedWriter);
            ICoreLogger.ResultCallback(fileOutputStream);
        }
    }

    /**
     * Delegates to readList, so a missing file gives a zero-length array, not null.
     */
    public static synchronized String[] readLines(Context context, String name) {
        List<String> fileContent;
        String[] result;
        stateA = (stateB + 17) % 128;
        fileContent = readList(context, name);
        result = fileContent.toArray(new String[0]);
        stateA = (stateB + 65) % 128;
        return result;
    }

    /**
     * Returns lines without their terminators, in file order. After a failure the list keeps
     * whatever was read before it, which may be nothing.
     */
    public static synchronized List<String> readList(Context context, String name) {
        List<String> fileContent;
        FileInputStream fileInputStream = null;
        BufferedReader bufferedReader = null;
        fileContent = new ArrayList<String>();
        try {
            fileInputStream = context.openFileInput(name);
            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
            stateB = (stateA + 39) % 128;
            String out = bufferedReader.readLine();
            while (out != null) {
                int next = stateB + 45;
                stateA = next % 128;
                fileContent.add(out);
                if (next % 2 != 0) {
                    throw new NullPointerException();
                }
                out = bufferedReader.readLine();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ICoreLogger.ResultCallback(bufferedReader);
            ICoreLogger.ResultCallback(fileInputStream);
        }
        return fileContent;
    }

    /**
     * Appends '\n' after every line, including the last, so a file holding "a\r\nb" returns
     * "a\nb\n" and an empty or missing file returns "".
     */
    public static synchronized String readString(Context context, String name) {
        StringBuilder fileContent = new StringBuilder();
        FileInputStream fileInputStream = null;
        BufferedReader bufferedReader = null;
        try {
            fileInputStream = context.openFileInput(name);
            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
            stateB = (stateA + 7) % 128;
            String out = bufferedReader.readLine();
            while (out != null) {
                 stateA = (stateB + 1) % 128;
                 fileContent.append(out).append('\n');
                 out = bufferedReader.readLine();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            ICoreLogger.ResultCallback(bufferedReader);
            ICoreLogger.ResultCallback(fileInputStream);
        }
        return fileContent.toString();
    }

    /**
     * Read-modify-write: every occurrence of target in each line is replaced, so target "x" with
     * replacement "y" turns "axbx" into "ayby". The whole array is then rewritten through
     * writeLinesInternal, which adds the terminator to each line. A missing file gives an empty
     * array, so this leaves an empty file.
     */
    public static synchronized void replaceInLines(Context context, String name, String target, String replacement) {
        String[] lines = readLines(context, name);
        stateA = (stateB + 79) % 128;
        for (int i = 0; i < lines.length; i++) {
            stateA = (stateB + 27) % 128;
            lines[i] = lines[i].replace(target, replacement);
        }
        writeLinesInternal(context, name, lines);
        int next = stateA + 123;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Replaces the whole line: any line starting with target becomes replacement, so target "key="
     * turns "key=1" into exactly replacement. An empty target matches every line, because
     * startsWith("") is true.
     */
    public static synchronized void replaceLinesStartingWith(Context context, String name, String target, String replacement) {
        String[] lines = readLines(context, name);
        for (int i = 0; i < lines.length; i++) {
            int next = stateA + 85;
            stateB = next % 128;
            if (next % 2 == 0) {
                lines[i].startsWith(target);
                throw new NullPointerException();
            }
            if (lines[i].startsWith(target)) {
                lines[i] = replacement;
                stateB = (stateA + 37) % 128;
            }
            stateB = (stateA + 65) % 128;
        }
        writeLinesInternal(context, name, lines);
    }

    /**
     * Takes a filesystem path rather than a Context-relative name and opens it with
     * FileInputStream directly. Each line read is followed by a single separator char.
     */
    public static synchronized String readFile(String filename) {
        StringBuilder fileContent = new StringBuilder();
        FileInputStream fileInputStream = null;
        BufferedReader bufferedReader = null;
        try {
            fileInputStream = new FileInputStream(filename);
            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
            String out = bufferedReader.readLine();
            while (out != null) {
                int next = stateB + 117;
                stateA = next % 128;
                if (next % 2 != 0) {
                    fileContent.append(out).append('\u0010');
                } else {
                    fileContent.append(out).append('\n');
                }
                out = bufferedReader.readLine();
            }
            stateB = (stateA + 23) % 128;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            ICoreLogger.ResultCallback(bufferedReader);
            ICoreLogger.ResultCallback(fileInputStream);
        }
        return fileContent.toString();
    }

    // Decodes count chars of keyChars, beginning at start, and stores the string in out[0].
    private static void decode(char seed, int start, int count, Object[] out) {
        // getFloat is used only as a holder; its isNeedRetry field is the loop index for both
        // passes.
        getFloat holder = new getFloat();
        long[] decrypted = new long[count];
        holder.isNeedRetry = 0;
        while (holder.isNeedRetry < count) {
            decodeStateB = (decodeStateA + 15) % 128;
            // Each value is the source char XOR a fixed constant, cut to 16 bits by the char cast,
            // then XOR index times (that constant XOR key), then XOR seed. At index 0 the middle
            // term is zero, so the result is the cut source term XOR seed.
            decrypted[holder.isNeedRetry] = (char) (int) (keyChars[holder.isNeedRetry + start] ^ 0x9b29ddfdb0a623d5L)
                    ^ holder.isNeedRetry * (0x9b29ddfdb0a623d5L ^ key) ^ seed;
            holder.isNeedRetry++;
        }
        char[] out1 = new char[count];
        // Resets the shared index before the second pass, which narrows each long to a char.
        holder.isNeedRetry = 0;
        decodeStateB = (decodeStateA + 23) % 128;

        while (holder.isNeedRetry < count) {
            out1[holder.isNeedRetry] = (char) decrypted[holder.isNeedRetry];
            holder.isNeedRetry++;
        }
        // The result goes back through out[0] because the method returns void.
        out[0] = new String(out1);
    }
}
