/*
 * Stand-in for React Native's ReadableMap (React Native's runtime cannot load on a JVM): a
 * JavaScript object handed to a module. As in React Native, getString and getMap give null for a
 * missing key, getBoolean throws for a missing or null one, and a value of another type throws.
 */
package com.facebook.react.bridge;

public interface ReadableMap {
    boolean hasKey(String name);

    String getString(String name);

    boolean getBoolean(String name);

    ReadableMap getMap(String name);

    ReadableMapKeySetIterator keySetIterator();
}
