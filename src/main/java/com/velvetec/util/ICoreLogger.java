/*
 * Stream helpers. setX reads a whole InputStream into a String with the platform default charset
 * by chaining copyStream, copyReader and copyChars. bindIsolatedService wraps a stream in a
 * reader, with an optional charset, and passes it to addTag. ResultCallback(Closeable) closes a
 * resource and swallows any IOException. A shared counter pair taken modulo 128 runs through these
 * methods, and several branches depend on its parity.
 */
package com.velvetec.util;

import android.view.ViewConfiguration;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public final class ICoreLogger {
    private static int counterA;
    private static int counterB = 1;
    /**
     * Set only by ResultCallback(), which the static initializer calls first.
     */
    private static long seed;

    static {
        ResultCallback();
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getScrollBarSize();
        StringWriter stringWriter = new StringWriter(4);
        new PrintWriter(stringWriter).println();
        counterA = (counterB + 121) % 128;
    }

    /**
     * A null argument is ignored. An IOException from close is swallowed, and the method returns
     * before the last counter update.
     */
    public static void ResultCallback(Closeable closeable) {
        counterB = (counterA + 103) % 128;
        if (closeable != null) {
            counterB = (counterA + 77) % 128;
            try {
                closeable.close();
            } catch (IOException e) {
                return;
            }
            counterA = (counterB + 89) % 128;
        }
    }

    public static String setX(InputStream inputStream) throws IOException {
        StringWriter stringWriter = new StringWriter();
        copyStream(inputStream, stringWriter);
        String content = stringWriter.toString();
        counterB = (counterA + 117) % 128;
        if (counterB % 2 == 0) {
            throw null;
        }
        return content;
    }

    /**
     * A null charsetName falls back to the platform default charset. An unsupported charset name
     * makes the InputStreamReader constructor throw UnsupportedEncodingException.
     */
    public static addTag bindIsolatedService(InputStream inputStream, String charsetName) throws IOException {
        InputStreamReader inputStreamReader;
        counterA = (counterB + 49) % 128;
        if (counterA % 2 != 0) {
            int i2 = 9 / 0;
        }
        if (charsetName == null) {
            inputStreamReader = new InputStreamReader(inputStream);
        } else {
            inputStreamReader = new InputStreamReader(inputStream, charsetName);
        }
        addTag resultantStream = new addTag(inputStreamReader);
        counterB = (counterA + 35) % 128;
        if (counterB % 2 == 0) {
            throw null;
        }
        return resultantStream;
    }

    private static void copyStream(InputStream inputStream, Writer writer) throws IOException {
        copyReader(new InputStreamReader(inputStream), writer);
        counterB = (counterA + 87) % 128;
    }

    /**
     * Returns the number of characters copied, or -1 when the total is greater than
     * Integer.MAX_VALUE and so cannot fit in an int.
     */
    private static int copyReader(Reader reader, Writer writer) throws IOException {
        counterB = (counterA + 117) % 128;
        if (counterB % 2 != 0) {
            long count = copyChars(reader, writer);
            if (count > Integer.MAX_VALUE) {
                counterA = (counterB + 47) % 128;
                if (counterA % 2 != 0) {
                    int i2 = 26 / 0;
                }
                return -1;
            }
            return (int) count;
        }
        copyChars(reader, writer);
        throw null;
    }

    /**
     * Copies in 4096-character chunks until read reports end of stream with -1. The return value
     * is built from the chunk sizes.
     */
    private static long copyChars(Reader reader, Writer writer) throws IOException {
        counterA = (counterB + 21) % 128;
        char[] buffer = new char[4096];
        long count = 0;
        while (true) {
            int read = reader.read(buffer);
            if (read == -1) {
                return count;
            }
            counterA = (counterB + 51) % 128;
            if (counterA % 2 != 0) {
                writer.write(buffer, 0, read);
                count ^= read;
            } else {
                writer.write(buffer, 0, read);
                // Running total of characters copied. For example, chunks of 4096 and 10
                // characters give 4106.
                count += read;
            }
        }
    }

    static void ResultCallback() {
        seed = -2737292465990210546L;
    }
}
