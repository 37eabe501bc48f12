/*
 * Stand-in for React Native's ReactApplicationContext (React Native's runtime cannot load on a
 * JVM): the ReactContext built on the application's context.
 */
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
