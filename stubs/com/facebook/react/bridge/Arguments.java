/*
 * Stand-in for React Native's Arguments (React Native's runtime cannot load on a JVM).
 */
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }
}
