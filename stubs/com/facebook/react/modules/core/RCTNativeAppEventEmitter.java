/*
 * Stand-in for React Native's RCTNativeAppEventEmitter (React Native's runtime cannot load on a
 * JVM): sends a named event to JavaScript's listeners.
 */
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public interface RCTNativeAppEventEmitter extends JavaScriptModule {
    void emit(String eventName, Object data);
}
