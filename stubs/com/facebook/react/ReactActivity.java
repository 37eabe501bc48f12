/*
 * Stand-in for React Native's ReactActivity (React Native's runtime and its activity delegate
 * cannot load on a JVM). Like React Native's own, it is a LifecycleOwner: it extends androidx
 * ComponentActivity. When created it builds the ReactApplicationContext and the native modules of
 * the application's packages; when resumed it hands itself to the context as current activity.
 */
package com.facebook.react;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.facebook.react.bridge.ReactApplicationContext;

public abstract class ReactActivity extends ComponentActivity {
    private ReactApplicationContext reactContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reactContext = new ReactApplicationContext(this);
        for (ReactPackage reactPackage : ((ReactApplication) getApplication()).getPackages()) {
            reactContext.registerNativeModules(reactPackage.createNativeModules(reactContext));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        reactContext.onHostResume(this);
    }

    public ReactApplicationContext getCurrentReactContext() {
        return reactContext;
    }
}
