/*
 * Supplies JavaScript with fixed startup constants: the app's version name, read from the package
 * manager, and an environment label that is always production. When the package lookup throws,
 * getConstants falls back to the string unknown, so the map always holds both keys.
 */
package com.jaldeno.info;

import android.content.pm.PackageInfo;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

public class InfoModule extends ReactContextBaseJavaModule {
    InfoModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "InfoModule";
    }

    private PackageInfo getPackageInfo() throws Exception {
        // Flag 0 requests no extra package details, and versionName is part of the basic info.
        return getReactApplicationContext().getPackageManager()
                .getPackageInfo(getReactApplicationContext().getPackageName(), 0);
    }

    @Override
    public Map<String, Object> getConstants() {
        String versionName = "unknown";
        try {
            versionName = getPackageInfo().versionName;
        } catch (Exception e) {
            // Keep "unknown" when the package info is unavailable.
        }

        final Map<String, Object> constants = new HashMap<>();
        constants.put("appVersion", versionName);
        constants.put("env", "production");
        return constants;
    }
}
