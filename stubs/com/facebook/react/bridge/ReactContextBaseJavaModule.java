/*
 * Stand-in for React Native's ReactContextBaseJavaModule (React Native's runtime cannot load on a
 * JVM): a native module that holds its ReactApplicationContext.
 */
package com.facebook.react.bridge;

import android.app.Activity;

import java.util.Map;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext reactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactApplicationContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return reactApplicationContext;
    }

    protected final Activity getCurrentActivity() {
        return reactApplicationContext.getCurrentActivity();
    }

    /** Constants exported to JavaScript with the module; none unless a module overrides it. */
    public Map<String, Object> getConstants() {
        return null;
    }
}
