/*
 * Stand-in for JavaScript's side of the React Native bridge (no JavaScript engine runs here): it
 * calls a module's @ReactMethod as the bridge does, off the main thread, with its JSON arguments
 * turned into the types the method takes (objects become ReadableMaps, and the Promise is added
 * where the method takes one), then lets the main looper run until the promise settles.
 */
package jsbridge;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class JsBridge {
    /** How long a call may take to settle its promise before it counts as pending. */
    private static final long SETTLE_TIMEOUT_MS = 3000;

    private static final ExecutorService NATIVE_MODULES_THREAD = Executors.newSingleThreadExecutor();

    private JsBridge() {
    }

    /** What a promise was settled with; settled stays false while it is pending. */
    public static final class Outcome implements Promise {
        public volatile boolean settled;
        public volatile boolean resolved;
        public volatile Object value;
        public volatile String code;
        public volatile String message;
        public volatile Throwable throwable;

        @Override
        public void resolve(Object value) {
            this.value = value;
            resolved = true;
            settled = true;
        }

        @Override
        public void reject(String code, String message) {
            reject(code, message, null);
        }

        @Override
        public void reject(String code, Throwable throwable) {
            reject(code, throwable.getMessage(), throwable);
        }

        @Override
        public void reject(String code, String message, Throwable throwable) {
            this.code = code;
            this.message = message;
            this.throwable = throwable;
            settled = true;
        }

        @Override
        public String toString() {
            if (!settled) {
                return "pending";
            }
            return resolved ? "resolve: " + value : "reject: " + code + " " + message;
        }
    }

    /**
     * Calls moduleName.methodName with the arguments of a JSON array; gives the promise's outcome,
     * or null when the method takes no promise.
     */
    public static Outcome call(ReactContext context, String moduleName, String methodName, String jsonArguments)
            throws Exception {
        NativeModule module = context.getNativeModule(moduleName);
        if (module == null) {
            throw new IllegalArgumentException("No native module " + moduleName);
        }
        Method method = findReactMethod(module, methodName);
        JSONArray json = new JSONArray(jsonArguments.isEmpty() ? "[]" : jsonArguments);
        Class<?>[] types = method.getParameterTypes();
        Object[] arguments = new Object[types.length];
        Outcome outcome = null;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == Promise.class) {
                outcome = new Outcome();
                arguments[i] = outcome;
            } else {
                arguments[i] = convert(json.opt(i), types[i]);
            }
        }
        Future<?> invocation = NATIVE_MODULES_THREAD.submit(() -> method.invoke(module, arguments));
        long deadline = System.currentTimeMillis() + SETTLE_TIMEOUT_MS;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (invocation.isDone() && (outcome == null || outcome.settled)) {
                break;
            }
            Thread.sleep(5);
        } while (System.currentTimeMillis() < deadline);
        invocation.get();
        shadowOf(Looper.getMainLooper()).idle();
        return outcome;
    }

    private static Method findReactMethod(NativeModule module, String methodName) {
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)) {
                return method;
            }
        }
        throw new IllegalArgumentException("No @ReactMethod " + module.getName() + "." + methodName);
    }

    private static Object convert(Object value, Class<?> type) throws JSONException {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (type == float.class || type == Float.class) {
            return ((Number) value).floatValue();
        }
        if (type == double.class || type == Double.class) {
            return ((Number) value).doubleValue();
        }
        if (type == int.class || type == Integer.class) {
            return ((Number) value).intValue();
        }
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        return value;
    }

    private static JavaOnlyMap toMap(JSONObject object) throws JSONException {
        JavaOnlyMap map = new JavaOnlyMap();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.get(key);
            if (value == JSONObject.NULL) {
                value = null;
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            } else if (value instanceof Number) {
                value = ((Number) value).doubleValue();
            }
            map.put(key, value);
        }
        return map;
    }
}
