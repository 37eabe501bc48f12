/*
 * Stand-in for React Native's JavaScriptModule (React Native's runtime cannot load on a JVM): an
 * interface whose calls go to JavaScript.
 */
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
