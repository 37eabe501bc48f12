/*
 * Builds the app's own native modules for React Native and binds each one to the
 * ReactApplicationContext that the host passes in.
 */
package com.jaldeno.info;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.jaldeno.advertising.AndroidAdvertisingModule;
import com.jaldeno.payments.FenretiaVenmoSDKModule;
import com.jaldeno.settings.OpenSettingsModule;
import com.jaldeno.webview.PaymentsWebViewModule;

import java.util.Arrays;
import java.util.List;

/**
 * The app's own native modules. It sits in this package because InfoModule's constructor is
 * package-private.
 */
public class AppModulesPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // These are five modules. With the single module from RNVelveTecSdkWrapperPackage, they
        // make up the six modules that AppModulesTest looks up by name. A module that is not
        // listed here cannot be reached from JavaScript.
        return Arrays.asList(
                new OpenSettingsModule(reactContext),
                new PaymentsWebViewModule(reactContext),
                new InfoModule(reactContext),
                new AndroidAdvertisingModule(reactContext),
                new FenretiaVenmoSDKModule(reactContext));
    }
}
