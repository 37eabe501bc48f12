/*
 * Runs an HTTP GET-style fetch and posts the body to an Android Handler, retrying on failure. The
 * caller sets a URL and retry count, then calls start, which builds the URL and launches a
 * FetchTask. FetchTask reads the response into one string, records any failure in the owner's
 * shared error field, and in onResult either runs another attempt or hands the outcome to deliver.
 * Subclasses supply the message id through getWhat and can change how connections are opened.
 */
package com.velvetec.util;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.velvetec.internal.EncryptRequestException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

public abstract class HttpTask {
    private static final long STRING_KEY = -6825223700075885503L;
    private static final char[] CHAR_TABLE = {};
    private static final long TABLE_KEY = 0xf7c4303b78d1ea5cL;
    private static final int TABLE_SHIFT = 2027022957;

    protected URL connectUrl;
    protected com.velvetec.client.Error error;
    /**
     * Milliseconds, applied to both the connect and the read timeout of each attempt.
     */
    protected int timeout;
    /**
     * Remaining retries; start subtracts one first, so setRetryCount(3) allows three attempts in
     * total and the default 0 allows just one.
     */
    protected int retryCount;
    private String url;
    private Handler handler;

    public HttpTask() {
        this.error = com.velvetec.client.Error.NONE;
        this.timeout = 60000;
        this.retryCount = 0;
    }

    public final void start(Handler handler, int timeout) {
        this.timeout = timeout;
        this.handler = handler;
        try {
            // On a null or malformed URL, connectUrl keeps whatever it held before, and the
            // attempt still runs so that fetch reports the failure.
            if (this.url == null) {
                log(-1296624495, "isNeedRetry", new Class<?>[]{String.class, Object[].class},
                        decode("", 24793), new Object[]{getTag()});
            } else {
                this.connectUrl = new URL(this.url);
            }
        } catch (MalformedURLException e) {
            log(832676477, "bindIsolatedService", new Class<?>[]{Throwable.class, String.class, Object[].class},
                    e, decode("", 38628), new Object[]{getTag(), e.getMessage()});
        }
        this.retryCount--;
        // The retry budget is spent before the first attempt, so onResult only counts the attempts
        // that come after it.
        execute();
    }

    protected void execute() {
        // Each attempt uses a fresh FetchTask with an empty parameter array, so openConnection
        // receives null.
        new FetchTask().isNeedRetry(new Void[0]);
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setRetryCount(int times) {
        this.retryCount = times;
    }

    protected String getTag() {
        return decode("", 53693);
    }

    public void reset() {
    }

    public final void deliver(String result, int error) {
        if (this.handler != null) {
            Message message = Message.obtain();
            message.what = getWhat();
            // An empty or null result leaves obj unset, so receivers must check obj for null and
            // not compare strings.
            if (!TextUtils.isEmpty(result)) {
                message.obj = result;
            }
            // arg1 carries the error code, which equals Error.NONE's code on success.
            message.arg1 = error;
            this.handler.sendMessage(message);
            return;
        }
        log(1502799470, "setY", new Class<?>[]{String.class, Object[].class},
                decode("", 44293), new Object[]{getTag()});
    }

    protected abstract int getWhat();

    /** Resolves a logger method by name (cached by id) and invokes it, rethrowing the underlying failure. */
    private static void log(int methodId, String methodName, Class<?>[] parameterTypes, Object... args) {
        try {
            Object method = com.velvetec.client.isNeedRetry.ICoreLogger.get(methodId);
            if (method == null) {
                method = ((Class<?>) com.velvetec.client.isNeedRetry.bindIsolatedService(43, 5790, (char) 0))
                        .getMethod(methodName, parameterTypes);
                com.velvetec.client.isNeedRetry.ICoreLogger.put(methodId, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            // Reflection wraps the target's exception, so its cause is rethrown when present to
            // keep the real failure type.
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    /** Decodes a string by XOR with a position-dependent key. */
    private static String decode(String encoded, int key) {
        char[] chars = encoded.toCharArray();
        char[] decoded = new char[chars.length];
        for (int i = 0; i < chars.length; i++) {
            decoded[i] = (char) (chars[i] ^ (long) i * key ^ (STRING_KEY ^ 0xc5ef7637e551601cL));
        }
        return new String(decoded).intern();
    }

    /** Decodes a string through a lookup table, reading the input bytes in reverse order. */
    private static String decodeTable(String encoded, int offset) {
        byte[] bytes = encoded.getBytes(StandardCharsets.ISO_8859_1);
        char[] table = new char[CHAR_TABLE.length];
        for (int i = 0; i < table.length; i++) {
            table[i] = (char) (CHAR_TABLE[i] ^ TABLE_KEY);
        }
        int shift = (int) (TABLE_KEY ^ TABLE_SHIFT);
        char[] decoded = new char[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            decoded[i] = (char) (table[bytes[bytes.length - 1 - i] + offset] - shift);
        }
        return new String(decoded).intern();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    protected class FetchTask<T> extends EncryptRequestException {
        /**
         * Points at the enclosing task so that errors and retry state are written to that one
         * shared instance.
         */
        private HttpTask owner;

        protected FetchTask() {
            this.owner = HttpTask.this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object setY(Object[] params) {
            return fetch((T[]) params);
        }

        private String fetch(T[] obj) {
            if (this.owner.connectUrl == null || this.owner.connectUrl.toString().isEmpty()) {
                this.owner.error = com.velvetec.client.Error.SERVER_COMMUNICATION;
                log(-1296624495, "isNeedRetry", new Class<?>[]{String.class, Object[].class},
                        decodeTable("", 127), new Object[]{this.owner.getTag()});
                return null;
            }
            StringBuilder result = new StringBuilder();
            try {
                // Only the first parameter goes to the connection hook, and null is used when
                // there are no parameters.
                URLConnection conn = openConnection(obj != null && obj.length != 0 ? obj[0] : null, this.owner.connectUrl);
                conn.setConnectTimeout(this.owner.timeout);
                conn.setReadTimeout(this.owner.timeout);
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                    while (true) {
                        String temp = reader.readLine();
                        if (temp == null) {
                            break;
                        }
                        // readLine strips line terminators, so a multi-line body arrives joined
                        // with no separators.
                        result.append(temp);
                    }
                }
                return result.toString();
            } catch (IOException e3) {
                HttpTask httpTask = this.owner;
                httpTask.error = com.velvetec.client.Error.SERVER_COMMUNICATION;
                log(832676477, "bindIsolatedService", new Class<?>[]{Throwable.class, String.class, Object[].class},
                        e3, decodeTable("", 127), new Object[]{httpTask.getTag(), e3.getMessage()});
                return null;
            } catch (Exception e5) {
                HttpTask httpTask2 = this.owner;
                httpTask2.error = com.velvetec.client.Error.UNEXPECTED;
                log(832676477, "bindIsolatedService", new Class<?>[]{Throwable.class, String.class, Object[].class},
                        e5, decodeTable("", 127), new Object[]{httpTask2.getTag(), e5.getMessage()});
                return null;
            }
        }

        /**
         * Hook for subclasses, for example to set headers or a request body from obj before the
         * stream is read.
         */
        protected URLConnection openConnection(T obj, URL url) throws IOException {
            return url.openConnection();
        }

        @Override
        public void isNeedRetry(Object obj) {
            onResult((String) obj);
        }

        private void onResult(String result) {
            super.isNeedRetry(result);
            // reset runs after every attempt, before the choice to retry or deliver.
            this.owner.reset();
            // A retry happens only when the attempt failed and budget is left; with a budget of 1
            // and a failure, it drops to 0 and runs once more, and a second failure then delivers
            // the error code.
            if (!(this.owner.error.getCode() == com.velvetec.client.Error.NONE.getCode() || this.owner.retryCount <= 0)) {
                HttpTask httpTask = this.owner;
                httpTask.retryCount = httpTask.retryCount - 1;
                // The error is cleared so that the next attempt's outcome alone decides what
                // happens next.
                this.owner.error = com.velvetec.client.Error.NONE;
                this.owner.execute();
            } else if (result != null && result.length() > 0) {
                this.owner.deliver(result, com.velvetec.client.Error.NONE.getCode());
            } else {
                HttpTask httpTask2 = this.owner;
                // This also covers an empty body with no error, which delivers a null obj with the
                // NONE code.
                httpTask2.deliver(null, httpTask2.error.getCode());
            }
        }
    }
}
