/*
 * Lets JavaScript open the system privacy settings screen through a React Native module named
 * OpenSettingsModule.
 */
package com.jaldeno.settings;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class OpenSettingsModule extends ReactContextBaseJavaModule {
    private Context context;

    public OpenSettingsModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.context = reactContext;
    }

    @Override
    public String getName() {
        return "OpenSettingsModule";
    }

    @ReactMethod
    public void openPrivacySettings() {
        Context context = getReactApplicationContext();
        Intent intent = new Intent(Settings.ACTION_PRIVACY_SETTINGS);
        // The application context is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK or Android throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
