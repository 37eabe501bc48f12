/*
 * Exercises the VelveTec wrapper module through the bridge. It covers argument checks, geolocation
 * requests and cancellation, indoor updating, the my-IP service, session and reason-code state,
 * custom fields, carbon settings, and the events the module emits to JavaScript. VelveTecClient is
 * obtained by getInstance for the application and read back through client(). The client's server
 * answer runs only after serverAnswers idles the main looper for SERVER_ROUND_TRIP_MS, so a test
 * calls that helper where it wants the licence check to complete. For the licence lic, every test
 * that lets the check complete sees error code 3.
 */
package com.velvetec.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.jaldeno.AppTestBase;
import com.jaldeno.MainActivity;
import com.velvetec.client.VelveTecClient;

import jsbridge.JsBridge;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RNVelveTecSdkWrapperModuleTest extends AppTestBase {
    /**
     * MODULE is the prefix for module calls. ARGS holds the three mandatory keys as JSON members
     * without braces, so more members can be appended inside the same object.
     */
    private static final String MODULE = "RNVelveTecSdkWrapperModule.";
    private static final String ARGS = "\"license\": \"lic\", \"userId\": \"user-1\", \"reason\": \"login\"";

    private JsBridge.Outcome module(String method, String jsonArguments) throws Exception {
        return call(MODULE + method, jsonArguments);
    }

    /**
     * extra must be empty or start with a comma, because it is appended after ARGS inside one JSON
     * object.
     */
    private JsBridge.Outcome request(String extra) throws Exception {
        return module("requestGeolocation", "[{" + ARGS + extra + "}]");
    }

    private static void serverAnswers() {
        // Advancing the main looper by one round trip lets the client's pending server response
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VelveTecClient.SERVER_ROUND_TRIP_MS));
    }

    private static VelveTecClient client() {
        return VelveTecClient.getInstance(RuntimeEnvironment.getApplication());
    }

    private static void assertEvent(JavaOnlyMap event, String code, String message) {
        assertEquals(code, event.getString("code"));
        assertEquals(message, event.getString("message"));
    }

    @Test
    public void requestGeolocationEndsInTheLicenceError() throws Exception {
        // The promise resolves as soon as the request starts, before any answer arrives. The
        // licence error then comes as a single onVelveTecError event with isNeedRetry false and
        // clears the in-progress flag.
        JsBridge.Outcome outcome = request("");

        assertEquals("Request GeoLocation successfully", outcome.value);
        assertEquals(true, module("isGeolocationInProgress", "[]").value);
        serverAnswers();
        List<JavaOnlyMap> errors = events("onVelveTecError");
        assertEquals(1, errors.size());
        assertEvent(errors.get(0), "3", "The license is not valid");
        assertEquals(false, errors.get(0).getBoolean("isNeedRetry"));
        assertEquals(false, module("isGeolocationInProgress", "[]").value);
    }

    @Test
    public void cancelIfLocationServicesDisabledDecidesTheRequest() throws Exception {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, cancel_if_ls_disabled set to true makes the request reject with
        // LOCATION_SERVICES_DISABLED and emit error code 4, leaving nothing in progress. Without
        // the flag, the same request still starts.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        JsBridge.Outcome cancelled = request(", \"cancel_if_ls_disabled\": true");
        assertEquals("LOCATION_SERVICES_DISABLED", cancelled.code);
        assertEquals("Location services are disabled", cancelled.message);
        assertEvent(events("onVelveTecError").get(0), "4", "Location services are disabled");
        assertEquals(false, module("isGeolocationInProgress", "[]").value);

        assertTrue(request("").resolved);
        assertEquals(true, module("isGeolocationInProgress", "[]").value);
    }

    @Test
    public void startUpdatingReportsBluetoothAndStopsOnTheLicenceError() throws Exception {
        // Updating starts at once and reports Bluetooth first. Because BLUETOOTH_CONNECT is not
        // granted, the event is onBluetoothPermissionNotGranted. The licence error then both
        // raises onVelveTecError and stops updating, with the same code and message.
        JsBridge.Outcome outcome = module("startUpdating", "[{" + ARGS + "}]");

        assertEquals("Start updating successfully", outcome.value);
        assertEquals(true, module("isIndoorUpdating", "[]").value);
        assertEvent(events("onGeolocationBluetoothErrorEvent").get(0), "onBluetoothPermissionNotGranted",
                "Bluetooth permission is not granted");
        serverAnswers();
        assertEvent(events("onVelveTecError").get(0), "3", "The license is not valid");
        assertEvent(events("onGeolocationStoppedUpdatingEvent").get(0), "3", "The license is not valid");
        assertEquals(false, module("isIndoorUpdating", "[]").value);
    }

    @Test
    public void startUpdatingReportsBluetoothOff() throws Exception {
        // With the permission granted, the Bluetooth check moves on to the adapter state, so a
        // disabled adapter reports onBluetoothDisable instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(false);

        module("startUpdating", "[{" + ARGS + "}]");

        assertEvent(events("onGeolocationBluetoothErrorEvent").get(0), "onBluetoothDisable", "Bluetooth is disabled");
    }

    @Test
    public void stopUpdatingEndsUpdatingWithErrorNone() throws Exception {
        module("startUpdating", "[{" + ARGS + "}]");

        // A stop requested by the caller emits the stopped event with code 0, No error, and ends
        // updating.
        assertEquals("Stop updating", module("stopUpdating", "[{}]").value);

        assertEvent(events("onGeolocationStoppedUpdatingEvent").get(0), "0", "No error");
        assertEquals(false, module("isIndoorUpdating", "[]").value);
    }

    @Test
    public void beforeAnyClientCallsResolveTheirDefaults() throws Exception {
        // Before any request, every query resolves a default: a null reason code, an empty session
        // ID and false flags. The action calls resolve their fixed strings. Cancelling with
        // nothing to cancel emits isCancelled false with No request to cancel, and stopping emits
        // no stopped event.
        assertEquals("Stop updating", module("stopUpdating", "[{}]").value);
        assertNull(module("getReasonCode", "[]").value);
        assertEquals("", module("getCurrentUserSessionID", "[]").value);
        assertEquals(false, module("isMyIpServiceRunning", "[]").value);
        assertEquals(false, module("isIndoorUpdating", "[]").value);
        assertEquals(false, module("isGeolocationInProgress", "[]").value);
        assertEquals("ackMyIpSuccess", module("ackMyIpSuccess", "[]").value);
        assertEquals("stopMyIpServer", module("stopMyIpService", "[]").value);
        assertEquals("InvalidateUserSession successfully", module("invalidateUserSession", "[]").value);
        assertEquals("Cancel geolocation successfully",
                module("cancelCurrentGeolocation", "[\"user\", \"not needed\"]").value);

        JavaOnlyMap cancellation = events("onGeolocationCancellationFinishedEvent").get(0);
        assertEquals(false, cancellation.getBoolean("isCancelled"));
        assertEquals("No request to cancel", cancellation.getString("description"));
        assertTrue(events("onGeolocationStoppedUpdatingEvent").isEmpty());
    }

    @Test
    public void reasonCodeAppliesOnlyWhenPresent() throws Exception {
        // An absent reason_code keeps the last value, so R1 survives the second request until R2
        // replaces it.
        request(", \"reason_code\": \"R1\"");
        assertEquals("R1", module("getReasonCode", "[]").value);

        request("");
        assertEquals("R1", module("getReasonCode", "[]").value);

        request(", \"reason_code\": \"R2\"");
        assertEquals("R2", module("getReasonCode", "[]").value);
    }

    @Test
    public void myIpServiceRunsUntilStoppedAndReportsTheLicenceError() throws Exception {
        // startMyIpService needs license and userId but not reason. Its licence failure arrives as
        // onMyIpFailedEvent with a numeric errorCode. Neither that failure nor ackMyIpSuccess
        // stops the service; only stopMyIpService does.
        assertEquals("startMyIpService successfully",
                module("startMyIpService", "[{\"license\": \"lic\", \"userId\": \"user-1\"}]").value);
        assertEquals(true, module("isMyIpServiceRunning", "[]").value);
        long before = System.currentTimeMillis();
        serverAnswers();

        JavaOnlyMap failure = events("onMyIpFailedEvent").get(0);
        assertEquals(3, failure.get("errorCode"));
        assertEquals("The license is not valid", failure.getString("errorMessage"));
        // The timestamp comes back as a Double in milliseconds. It must not be earlier than the
        // time taken just before the server answered.
        assertTrue((Double) failure.get("timestamp") >= before);
        assertEquals("ackMyIpSuccess", module("ackMyIpSuccess", "[]").value);
        assertEquals(true, module("isMyIpServiceRunning", "[]").value);
        module("stopMyIpService", "[]");
        assertEquals(false, module("isMyIpServiceRunning", "[]").value);

        // Without userId, the call rejects with code UNEXPECTED and names the missing key.
        JsBridge.Outcome missing = module("startMyIpService", "[{\"license\": \"lic\"}]");
        assertEquals("UNEXPECTED", missing.code);
        assertEquals("Not found 'userId' parameter", missing.message);
    }

    @Test
    public void sessionIdIsKeptUntilInvalidated() throws Exception {
        // After invalidation the session ID is null, unlike the empty string reported before any
        // request.
        request(", \"userSessionId\": \"s1\"");
        assertEquals("s1", module("getCurrentUserSessionID", "[]").value);

        module("invalidateUserSession", "[]");

        assertNull(module("getCurrentUserSessionID", "[]").value);
    }

    @Test
    public void cancelStopsTheRequestInProgressOrSaysThereIsNone() throws Exception {
        // The first cancel stops the running request and reports isCancelled true, so the licence
        // answer that follows raises no error. The second cancel finds nothing and reports No
        // geolocation in progress. Both promises resolve either way.
        request("");

        JsBridge.Outcome inProgress = module("cancelCurrentGeolocation", "[\"user\", \"not needed\"]");
        serverAnswers();
        JsBridge.Outcome none = module("cancelCurrentGeolocation", "[\"user\", \"not needed\"]");

        assertEquals("Cancel geolocation successfully", inProgress.value);
        assertEquals("Cancel geolocation successfully", none.value);

        List<JavaOnlyMap> cancellations = events("onGeolocationCancellationFinishedEvent");
        assertEquals(true, cancellations.get(0).getBoolean("isCancelled"));
        assertEquals(false, cancellations.get(1).getBoolean("isCancelled"));
        assertEquals("No geolocation in progress", cancellations.get(1).getString("description"));
        assertTrue(events("onVelveTecError").isEmpty());
    }

    @Test
    public void missingOrBlankMandatoryValuesRejectWithNoClientChange() throws Exception {
        // A valid request first sets session s1 and field a, and a copy of the fields is compared
        // at the end. Each bad call below rejects before changing the client. The causes are an
        // absent license, a blank userId reported as not found, a reason of the wrong type, and a
        // null argument map; each gives its own message.
        request(", \"userSessionId\": \"s1\", \"custom_fields\": {\"a\": \"1\"}");
        Map<String, String> fields = new HashMap<>(client().getCustomFields());

        JsBridge.Outcome noLicense = module("requestGeolocation",
                "[{\"userId\": \"u\", \"reason\": \"r\", \"userSessionId\": \"s2\", \"custom_fields\": {\"b\": \"2\"}}]");
        JsBridge.Outcome blankUser = module("startUpdating", "[{\"license\": \"lic\", \"userId\": \"  \", \"reason\": \"r\"}]");
        JsBridge.Outcome wrongReason = module("requestGeolocation", "[{\"license\": \"lic\", \"userId\": \"u\", \"reason\": 5}]");
        JsBridge.Outcome noArguments = module("requestGeolocation", "[null]");

        assertEquals("UNEXPECTED", noLicense.code);
        assertEquals("Not found 'license' parameter", noLicense.message);
        assertEquals("Not found 'userId' parameter", blankUser.message);
        assertEquals("Error while loading 'reason' parameter", wrongReason.message);
        assertEquals("Not found geolocation arguments", noArguments.message);
        assertEquals("s1", module("getCurrentUserSessionID", "[]").value);
        assertEquals(fields, client().getCustomFields());
        assertEquals(false, module("isIndoorUpdating", "[]").value);
    }

    @Test
    public void withoutCurrentActivityCallsReject() throws Exception {
        // This activity is only created, never resumed, so the React context has no current
        // activity and the call rejects.
        ReactApplicationContext notResumed =
                Robolectric.buildActivity(MainActivity.class).create().get().getCurrentReactContext();

        JsBridge.Outcome outcome = JsBridge.call(notResumed, "RNVelveTecSdkWrapperModule", "requestGeolocation",
                "[{" + ARGS + "}]");

        assertEquals("UNEXPECTED", outcome.code);
        assertEquals("The activity is null", outcome.message);
    }

    @Test
    public void customFieldsGetEnvReactNativeUnlessTheyHoldOne() throws Exception {
        // env with the value react-native is added unless custom_fields already holds env. Each
        // request replaces the previous fields, so a request without custom_fields leaves only
        // env.
        request(", \"custom_fields\": {\"a\": \"1\"}");
        assertEquals(Map.of("a", "1", "env", "react-native"), client().getCustomFields());

        request(", \"custom_fields\": {\"env\": \"x\"}");
        assertEquals(Map.of("env", "x"), client().getCustomFields());

        request("");
        assertEquals(Map.of("env", "react-native"), client().getCustomFields());
    }

    @Test
    public void carbonSettingsApplyOnlyAsAPair() throws Exception {
        // carbon_url on its own is ignored. Both carbon_url and carbon_api_key must be present
        // before either one applies.
        request(", \"carbon_url\": \"https://carbon.example\"");
        assertNull(client().getCarbonUrl());

        request(", \"carbon_url\": \"https://carbon.example\", \"carbon_api_key\": \"key\"");
        assertEquals("https://carbon.example", client().getCarbonUrl());
        assertEquals("key", client().getCarbonApiKey());
    }

    @Test
    public void listenerCallbacksEmitTheirEvents() {
        // The listener callbacks are called directly, with no bridge call. A null error on stop is
        // emitted as code 0, No error, and the message passed with it is not what gets emitted.
        RNVelveTecSdkWrapperModule module =
                (RNVelveTecSdkWrapperModule) context.getNativeModule("RNVelveTecSdkWrapperModule");

        module.onGeolocationAvailable("{\"lat\": 1}");
        module.onMyIpSuccess("203.0.113.9");
        module.onStopUpdating(null, "ignored");

        assertEquals("{\"lat\": 1}", events("onGeolocationAvailable").get(0).getString("data"));
        assertEquals("203.0.113.9", events("onMyIpSuccessEvent").get(0).getString("myIp"));
        assertEvent(events("onGeolocationStoppedUpdatingEvent").get(0), "0", "No error");
    }
}
