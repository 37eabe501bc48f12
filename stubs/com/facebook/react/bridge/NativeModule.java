/*
 * Stand-in for React Native's NativeModule (React Native's runtime cannot load on a JVM): a module
 * that JavaScript reaches under its name.
 */
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
