/*
 * Stand-in for React Native's ReadableMapKeySetIterator (React Native's runtime cannot load on a
 * JVM).
 */
package com.facebook.react.bridge;

public interface ReadableMapKeySetIterator {
    boolean hasNextKey();

    String nextKey();
}
