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
    private static long seed;

    static {
        ResultCallback();
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getScrollBarSize();
        StringWriter stringWriter = new StringWriter(4);
        new PrintWriter(stringWriter).println();
        counterA = (counterB + 121) % 128;
        int i2 = counterA % 2;
    }

    public static void ResultCallback(Closeable closeable) {
        int i = 2 % 2;
        counterB = (counterA + 103) % 128;
        int i2 = counterB % 2;
        if (closeable != null) {
            counterB = (counterA + 77) % 128;
            int i3 = counterB % 2;
            try {
                closeable.close();
            } catch (IOException e) {
                return;
            }
            counterA = (counterB + 89) % 128;
            int i5 = counterA % 2;
        }
    }

    public static String setX(InputStream inputStream) throws IOException {
        int i = 2 % 2;
        StringWriter stringWriter = new StringWriter();
        copyStream(inputStream, stringWriter);
        String stringWriter2 = stringWriter.toString();
        counterB = (counterA + 117) % 128;
        if (counterB % 2 == 0) {
            throw null;
        }
        return stringWriter2;
    }

    public static addTag bindIsolatedService(InputStream inputStream, String str) throws IOException {
        InputStreamReader inputStreamReader;
        int i = 2 % 2;
        counterA = (counterB + 49) % 128;
        if (counterA % 2 != 0) {
            int i2 = 9 / 0;
        }
        if (!(str != null)) {
            inputStreamReader = new InputStreamReader(inputStream);
        } else {
            inputStreamReader = new InputStreamReader(inputStream, str);
        }
        addTag resultantStream = new addTag(inputStreamReader);
        counterB = (counterA + 35) % 128;
        if (counterB % 2 == 0) {
            throw null;
        }
        return resultantStream;
    }

    private static void copyStream(InputStream inputStream, Writer writer) throws IOException {
        int i = 2 % 2;
        copyReader(new InputStreamReader(inputStream), writer);
        counterB = (counterA + 87) % 128;
        int i2 = counterB % 2;
    }

    private static int copyReader(Reader reader, Writer writer) throws IOException {
        int i = 2 % 2;
        counterB = (counterA + 117) % 128;
        if (!(counterB % 2 == 0)) {
            long copyChars = copyChars(reader, writer);
            if (copyChars > 2147483647L) {
                counterA = (counterB + 47) % 128;
                if (counterA % 2 != 0) {
                    int i2 = 26 / 0;
                }
                return -1;
            }
            return (int) copyChars;
        }
        copyChars(reader, writer);
        throw null;
    }

    private static long copyChars(Reader reader, Writer writer) throws IOException {
        int i = 2 % 2;
        counterA = (counterB + 21) % 128;
        int i2 = counterA % 2;
        char[] cArr = new char[4096];
        long j = 0;
        while (true) {
            int read = reader.read(cArr);
            if (read == -1) {
                return j;
            }
            counterA = (counterB + 51) % 128;
            if (counterA % 2 != 0) {
                writer.write(cArr, 0, read);
                j ^= (long) read;
            } else {
                writer.write(cArr, 0, read);
                j += (long) read;
            }
        }
    }

    static void ResultCallback() {
        seed = -2737292465990210546L;
    }
}
