/*
 * Opens a URL passed from JavaScript in a Custom Tab, exposed as the PaymentsWebView module, using
 * a builder with default settings.
 */
package com.jaldeno.webview;

import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class PaymentsWebViewModule extends ReactContextBaseJavaModule {
    private ReactContext reactContext;

    public PaymentsWebViewModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "PaymentsWebView";
    }

    @ReactMethod
    public void openURL(String url) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        // The tab is launched from the current activity, which supplies the task it opens over.
        customTabsIntent.launchUrl(getCurrentActivity(), Uri.parse(url));
    }
}
