/*
 * Drives the app's own native modules the way JavaScript does, through AppTestBase's call helper,
 * on a MainActivity that Robolectric has fully started. It checks the settings and custom-tab
 * intents, the Info constants, and the advertising ID and tracking calls. Each result is read from
 * the JsBridge.Outcome that a call returns. Started activities are read from Robolectric's shadows
 * of the application or the activity.
 */
package com.jaldeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.browser.customtabs.CustomTabsIntent;

import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import jsbridge.JsBridge;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.UUID;

public class AppModulesTest extends AppTestBase {
    @Test
    public void startCreatesTheSixModules() {
        // Modules are looked up by their registered names, so PaymentsWebView appears here rather
        // than its class name. The last name comes from the VelveTec package, not from
        // AppModulesPackage.
        for (String name : new String[] {"OpenSettingsModule", "PaymentsWebView", "InfoModule",
                "AndroidAdvertisingModule", "FenretiaVenmoSDKModule", "RNVelveTecSdkWrapperModule"}) {
            assertNotNull(name, context.getNativeModule(name));
        }
        // setup() resumes the activity, which makes it the context's current activity.
        assertEquals(activity, context.getCurrentActivity());
    }

    @Test
    public void openPrivacySettingsStartsThePrivacyScreenInANewTask() throws Exception {
        // This intent starts from the application context, not an activity. Android then requires
        // FLAG_ACTIVITY_NEW_TASK, and the test checks that flag below.
        call("OpenSettingsModule.openPrivacySettings", "[]");

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_PRIVACY_SETTINGS, started.getAction());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void openUrlLaunchesACustomTabOverTheCurrentActivity() throws Exception {
        // Unlike the settings screen, the URL opens from the current activity. The EXTRA_SESSION
        // extra shows that the intent was built as a Custom Tabs intent.
        call("PaymentsWebView.openURL", "[\"https://example.com/pay?id=7\"]");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/pay?id=7", started.getDataString());
        assertTrue(started.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    @Test
    public void infoConstantsGiveTheManifestVersionAndProduction() {
        Map<String, Object> constants =
                ((ReactContextBaseJavaModule) context.getNativeModule("InfoModule")).getConstants();

        assertEquals("1.0.0", constants.get("appVersion"));
        assertEquals("production", constants.get("env"));
    }

    @Test
    public void advertisingIdIsMadeOnceAndKept() throws Exception {
        // Both calls must resolve to the same value. UUID.fromString throws, and so fails the
        // test, if the first value is not a UUID string.
        JsBridge.Outcome first = call("AndroidAdvertisingModule.getAdvertisingId", "[]");
        JsBridge.Outcome second = call("AndroidAdvertisingModule.getAdvertisingId", "[]");

        assertTrue(first.resolved);
        UUID.fromString((String) first.value);
        assertEquals(first.value, second.value);
    }

    @Test
    public void limitAdTrackingResolvesWhetherTrackingIsAllowed() throws Exception {
        // The method resolves whether tracking is allowed, which is the inverse of the stored
        // limit flag. With the flag unset it gives true; once KEY_LIMIT_AD_TRACKING is stored as
        // true it gives false.
        assertEquals(true, call("AndroidAdvertisingModule.isLimitAdTrackingEnabled", "[]").value);

        RuntimeEnvironment.getApplication()
                .getSharedPreferences(AdvertisingIdClient.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putBoolean(AdvertisingIdClient.KEY_LIMIT_AD_TRACKING, true).commit();
        assertEquals(false, call("AndroidAdvertisingModule.isLimitAdTrackingEnabled", "[]").value);
    }

    @Test
    public void advertisingCallsOnTheMainThreadRejectWithTheirCodes() {
        // Calling the module directly runs on the test's main thread, where both methods reject
        // with their own codes instead of resolving. The ID rejection carries an
        // IllegalStateException.
        com.jaldeno.advertising.AndroidAdvertisingModule module =
                (com.jaldeno.advertising.AndroidAdvertisingModule) context.getNativeModule("AndroidAdvertisingModule");
        JsBridge.Outcome id = new JsBridge.Outcome();
        JsBridge.Outcome tracking = new JsBridge.Outcome();

        module.getAdvertisingId(id);
        module.isLimitAdTrackingEnabled(tracking);

        assertFalse(id.resolved);
        assertEquals("GAID_ERROR", id.code);
        assertTrue(id.throwable instanceof IllegalStateException);
        assertEquals("TRACKING_CHECK_ERROR", tracking.code);
    }
}
