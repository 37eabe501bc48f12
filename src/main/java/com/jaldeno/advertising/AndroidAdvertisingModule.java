/*
 * Exposes the device's Google advertising ID and its ad-tracking setting to JavaScript as a React
 * Native module named AndroidAdvertisingModule. Each method looks up AdvertisingIdClient info with
 * the context saved at construction. It then settles its promise once, resolving with the value or
 * rejecting with its own error code.
 */
package com.jaldeno.advertising;

import android.content.Context;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AndroidAdvertisingModule extends ReactContextBaseJavaModule {
    private Context context;

    public AndroidAdvertisingModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.context = reactContext;
    }

    @Override
    public String getName() {
        return "AndroidAdvertisingModule";
    }

    @ReactMethod
    public void getAdvertisingId(Promise promise) {
        try {
            // The info is fetched fresh on every call, and any exception from the lookup, such as
            // Play services being unavailable, rejects with GAID_ERROR.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
            String adId = adInfo.getId();
            promise.resolve(adId);
        } catch (Exception e) {
            promise.reject("GAID_ERROR", e);
        }
    }

    // Resolves true when ad tracking is allowed.
    @ReactMethod
    public void isLimitAdTrackingEnabled(Promise promise) {
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
            // The platform flag is negated, so a device with limited tracking resolves false.
            promise.resolve(!adInfo.isLimitAdTrackingEnabled());
        } catch (Exception e) {
            promise.reject("TRACKING_CHECK_ERROR", e);
        }
    }
}
