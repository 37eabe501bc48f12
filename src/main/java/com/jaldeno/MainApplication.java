/*
 * Registers the app's two React packages: its own native modules and the VelveTec wrapper.
 * JavaScript reaches each of their modules by name through the bridge.
 */
package com.jaldeno;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactPackage;
import com.jaldeno.info.AppModulesPackage;
import com.velvetec.reactnative.RNVelveTecSdkWrapperPackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {
    @Override
    public List<ReactPackage> getPackages() {
        return Arrays.asList(new AppModulesPackage(), new RNVelveTecSdkWrapperPackage());
    }
}
