/*
 * Stand-in for React Native's WritableMap (React Native's runtime cannot load on a JVM): a map a
 * module builds for JavaScript.
 */
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putString(String key, String value);

    void putInt(String key, int value);

    void putDouble(String key, double value);

    void putBoolean(String key, boolean value);
}
