/*
 * Stand-in for React Native's @ReactMethod (React Native's runtime cannot load on a JVM): marks
 * the module methods that JavaScript may call through the bridge.
 */
package com.facebook.react.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactMethod {
}
