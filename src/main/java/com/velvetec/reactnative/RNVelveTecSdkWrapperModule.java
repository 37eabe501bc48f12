/*
 * Connects JavaScript calls to one VelveTecClient instance, which is created lazily and then kept
 * in mVelveTecClient and reused. Only requestGeolocation, startUpdating and startMyIpService
 * create or configure that client, through initVelveTecClient or initVelveTecClientMyIP. The other
 * bridged calls act on it only if it already exists, and otherwise resolve with a default value.
 * Every bridged call rejects at once when there is no current activity, and otherwise posts its
 * work to that activity's UI thread, turning any exception into a rejection coded with the
 * client's Error name or UNEXPECTED. Client callbacks are turned into WritableMaps and emitted to
 * JS through emitEvent.
 */
package com.velvetec.reactnative;

import android.app.Activity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;
import com.velvetec.client.CancelReason;
import com.velvetec.client.DependenciesNotFoundException;
import com.velvetec.client.Error;
import com.velvetec.client.VelveTecClient;
import com.velvetec.client.VelveTecClientBluetoothListener;
import com.velvetec.client.VelveTecClientDeviceConfigListener;
import com.velvetec.client.VelveTecClientException;
import com.velvetec.client.VelveTecClientGeolocationCancellationListener;
import com.velvetec.client.VelveTecClientIpChangeListener;
import com.velvetec.client.VelveTecClientListener;
import com.velvetec.client.VelveTecClientStopUpdatingListener;
import com.velvetec.client.IVelveTecClient;
import com.velvetec.client.PermissionNotGrantedException;
import com.velvetec.client.ReasonCode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * React Native bridge to VelveTecClient. Each bridged method settles its promise when the call
 * has been handed to the client. Results that arrive later (geolocation data, errors, IP changes,
 * stop-updating, Bluetooth problems) reach JS as named events, because this module registers
 * itself as every one of those listeners.
 */
public class RNVelveTecSdkWrapperModule extends ReactContextBaseJavaModule implements VelveTecClientListener, VelveTecClientDeviceConfigListener, VelveTecClientIpChangeListener, VelveTecClientStopUpdatingListener, VelveTecClientBluetoothListener {

    /**
     * Shared by all bridged methods and stays null until one of the two init methods runs. Once
     * set it is never cleared, so later init calls reconfigure the same instance.
     */
    private VelveTecClient mVelveTecClient;
    private final ReactApplicationContext mReactContext;
    /**
     * Rejection message used by every bridged method when getCurrentActivity() returns null, under
     * the code Error.UNEXPECTED.
     */
    private static final String NULL_ACTIVITY_ERROR_MESSAGE = "The activity is null";
    /**
     * Rewritten on every initVelveTecClient call from "cancel_if_ls_disabled", falling back to
     * false when that key cannot be read as a boolean. It is the value onLocationServicesDisabled
     * hands back to the client.
     */
    private Boolean mDisallowGeolocation = false;
    /**
     * These names are the exact event strings JS must subscribe to. They travel with the payload
     * maps built by the send* methods below.
     */
    private String VELVETEC_GEOLOCATION_AVAILABLE_EVENT = "onGeolocationAvailable";
    private String VELVETEC_ERROR_EVENT = "onVelveTecError";
    private String VELVETEC_MYIP_SUCCESS_EVENT = "onMyIpSuccessEvent";
    private String VELVETEC_MYIP_FAILED_EVENT = "onMyIpFailedEvent";
    private String VELVETEC_GEOLOCATION_CANCELLATION_FINISHED_EVENT = "onGeolocationCancellationFinishedEvent";
    private String VELVETEC_GEOLOCATION_STOPPED_UPDATING_EVENT = "onGeolocationStoppedUpdatingEvent";
    private String VELVETEC_GEOLOCATION_BLUETOOTH_ERROR_EVENT = "onGeolocationBluetoothErrorEvent";

    public RNVelveTecSdkWrapperModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // Kept so emitEvent can reach the JS event emitter from callbacks that have no other
        // handle on the context.
        mReactContext = reactContext;
    }

    @Override
    public String getName() {
        // JS looks the module up in NativeModules under this string, so changing it breaks every
        // caller.
        return "RNVelveTecSdkWrapperModule";
    }

    private String getEnvironmentPrivate() {
        // Used as the default "env" custom field whenever the caller's custom_fields does not set
        // one.
        return "react-native";
    }

    /**
     * Copies the nested "custom_fields" map into a Java map, reading each value with getString,
     * and adds "env" when the caller left it out. For example, {"custom_fields": {"a": "1"}}
     * becomes {a=1, env=react-native}, while {"custom_fields": {"env": "x"}} stays {env=x}.
     */
    private HashMap<String, String> extractCustomFieldsForRequestGeolocation(ReadableMap rnMap) {
        ReadableMap map = rnMap.getMap("custom_fields");
        HashMap<String, String> customFields = new HashMap<>();
        // When getMap yields null, no caller fields are copied and the result holds only the env
        // entry.
        if (map != null) {
            ReadableMapKeySetIterator iterator = map.keySetIterator();
            while (iterator.hasNextKey()) {
                String key = iterator.nextKey();
                String value = map.getString(key);
                customFields.put(key, value);
            }
        }
        // The caller's own "env" takes precedence over the default.
        if (!customFields.containsKey("env")) {
            customFields.put("env", getEnvironmentPrivate());
        }
        return customFields;
    }

    /**
     * Returns the named string or applies the mandatory rule. If reading throws, a mandatory key
     * raises "Error while loading" and an optional key returns defaultValue. A value that reads as
     * null or blank is returned as is for optional keys, but raises "Not found" for mandatory
     * ones.
     */
    private String getStringFromReadableMap(ReadableMap rnMap, String name, String defaultValue, boolean mandatory) throws RuntimeException {
        String value;
        try {
            value = rnMap.getString(name);
        } catch (Exception e) {
            if (mandatory) {
                throw new RuntimeException("Error while loading '" + name + "' parameter");
            } else {
                return defaultValue;
            }
        }
        // trim() makes whitespace-only count as empty, so a mandatory license of "   " fails with
        // "Not found 'license' parameter".
        if ((value == null || value.trim().isEmpty()) && mandatory) {
            throw new RuntimeException("Not found '" + name + "' parameter");
        }
        return value;
    }

    /**
     * Works like the string variant except there is no blank check: any exception from getBoolean
     * becomes either defaultValue or a RuntimeException, depending on mandatory.
     */
    private Boolean getBooleanFromReadableMap(ReadableMap rnMap, String name, Boolean defaultValue, boolean mandatory) throws RuntimeException {
        try {
            return rnMap.getBoolean(name);
        } catch (Exception e) {
            if (mandatory) {
                throw new RuntimeException("Error while loading '" + name + "' parameter");
            } else {
                return defaultValue;
            }
        }
    }

    /**
     * Pushes the JS arguments into the client. All parameter reads happen before the client is
     * created or touched, so a missing mandatory value throws with no change to the client's
     * state. The RuntimeException texts thrown here reach JS as the rejection message under
     * UNEXPECTED.
     */
    private void initVelveTecClient(ReadableMap reactNativeMap) throws VelveTecClientException, DependenciesNotFoundException,
            PermissionNotGrantedException, RuntimeException {
        if (reactNativeMap == null) {
            // A null argument map is reported the same way as a missing mandatory key: a
            // RuntimeException that the caller maps to UNEXPECTED.
            throw new RuntimeException("Not found geolocation arguments");
        }

        // license, userId and reason are required; phoneNumber and userSessionId may come back
        // null, and that null is passed on to the setters unchanged.
        String license = getStringFromReadableMap(reactNativeMap, "license", null, true);
        String userId = getStringFromReadableMap(reactNativeMap, "userId", null, true);
        String geolocationReason = getStringFromReadableMap(reactNativeMap, "reason", null, true);
        String userPhoneNumber = getStringFromReadableMap(reactNativeMap, "phoneNumber", null, false);
        String userSessionID = getStringFromReadableMap(reactNativeMap, "userSessionId", null, false);
        // Because this is re-read on every call, a later call that omits the key sets the flag
        // back to false.
        mDisallowGeolocation = getBooleanFromReadableMap(reactNativeMap, "cancel_if_ls_disabled", false, false);

        HashMap<String, String> customFields = extractCustomFieldsForRequestGeolocation(reactNativeMap);

        if (mVelveTecClient == null) {
            // Created with the application context and reused on every later call.
            mVelveTecClient = VelveTecClient.getInstance(getReactApplicationContext());
        }

        mVelveTecClient.setLicense(license);
        // Registering this module as event and device-config listener is what turns client
        // callbacks into JS events.
        mVelveTecClient.setEventListener(this);
        mVelveTecClient.setDeviceConfigEventListener(this);
        mVelveTecClient.setUserId(userId);
        mVelveTecClient.setGeolocationReason(geolocationReason);
        mVelveTecClient.setUserSessionID(userSessionID);
        mVelveTecClient.setUserPhoneNumber(userPhoneNumber);
        // The reason code is set only when the key is present. Without it, the client keeps
        // whatever reason code it had before.
        if (reactNativeMap.hasKey("reason_code")) {
            String reasonCodeValue = reactNativeMap.getString("reason_code");
            ReasonCode reasonCode = ReasonCode.fromCode(reasonCodeValue);
            mVelveTecClient.setReasonCode(reasonCode);
        }
        // Both keys must be present. A carbon URL without an API key, or a key without a URL, is
        // ignored.
        if (reactNativeMap.hasKey("carbon_url") && reactNativeMap.hasKey("carbon_api_key")) {
          String carbonUrl = reactNativeMap.getString("carbon_url");
          String carbonApiKey = reactNativeMap.getString("carbon_api_key");
          mVelveTecClient.setCarbonUrl(carbonUrl, carbonApiKey);
        }
        // Clearing first means fields from an earlier call don't carry over: {a, env} followed by
        // a call with {b} leaves {b, env}.
        mVelveTecClient.getCustomFields().clear();
        Iterator<Map.Entry<String, String>> it = customFields.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> pair = it.next();
            mVelveTecClient.getCustomFields().put(pair.getKey(), pair.getValue());
        }
    }

    /**
     * Runs on the UI thread of the current activity. Resolving means only that the request
     * started; the location comes later as onGeolocationAvailable or onVelveTecError.
     */
    @ReactMethod
    public void requestGeolocation(final ReadableMap args, final Promise promise) {
        // runOnUiThread needs an activity, so without one the promise is rejected straight away
        // and no work is queued.
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            promise.reject(Error.UNEXPECTED.toString(), NULL_ACTIVITY_ERROR_MESSAGE);
            return;
        }
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Initialisation sits in the same try block as the request, so a bad argument
                    // rejects the promise before any geolocation starts.
                    initVelveTecClient(args);
                    mVelveTecClient.requestGeolocation();
                    promise.resolve("Request GeoLocation successfully");
                } catch (Exception e) {
                    // A client exception rejects with its own code and also emits onVelveTecError,
                    // so event listeners see it too. Other exceptions, such as parameter errors,
                    // only reject with UNEXPECTED.
                    if (e instanceof VelveTecClientException) {
                        Error errorCode = ((VelveTecClientException) e).getCode();
                        promise.reject(errorCode.toString(), errorCode.getMessage());
                        sendErrorMessage(errorCode, errorCode.getMessage());
                    } else {
                        promise.reject(Error.UNEXPECTED.toString(), e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Same flow as requestGeolocation, but it starts continuous updating. It is the only method
     * that registers the stop-updating and Bluetooth listeners, so those events arrive only after
     * this call.
     */
    @ReactMethod
    public void startUpdating(final ReadableMap args, final Promise promise) {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            promise.reject(Error.UNEXPECTED.toString(), NULL_ACTIVITY_ERROR_MESSAGE);
            return;
        }
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    initVelveTecClient(args);
                    // The listeners are set before startUpdating so callbacks fired while updating
                    // begins already reach this module.
                    mVelveTecClient.setStopUpdatingListener(RNVelveTecSdkWrapperModule.this);
                    mVelveTecClient.setBluetoothListener(RNVelveTecSdkWrapperModule.this);
                    mVelveTecClient.startUpdating();
                    promise.resolve("Start updating successfully");
                } catch (Exception e) {
                    if (e instanceof VelveTecClientException) {
                        Error errorCode = ((VelveTecClientException) e).getCode();
                        promise.reject(errorCode.toString(), errorCode.getMessage());
                        sendErrorMessage(errorCode, errorCode.getMessage());
                    } else {
                        promise.reject(Error.UNEXPECTED.toString(), e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Resolves even when no client exists yet, so calling it before any start has no effect on the
     * client but still succeeds.
     */
    @ReactMethod
    public void stopUpdating(final ReadableMap args, final Promise promise) {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            promise.reject(Error.UNEXPECTED.toString(), NULL_ACTIVITY_ERROR_MESSAGE);
            return;
        }
        currentActivity.runOnUiThread(new Runnable() {
            @Override

            public void run() {
                try {
                    if (mVelveTecClient != null) {
                        mVelveTecClient.stopUpdating();
                    }
                    promise.resolve("Stop updating");

                } catch (Exception e) {
                    if (e instanceof VelveTecClientException) {
                        Error errorCode = ((VelveTecClientException) e).getCode();
                        promise.reject(errorCode.toString(), errorCode.getMessage());
                        sendErrorMessage(errorCode, errorCode.getMessage());
                    } else {
                        promise.reject(Error.UNEXPECTED.toString(), e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Emits onGeolocationStoppedUpdatingEvent. A null error is reported as Error.NONE, and the
     * message always comes from the Error's getMessage(), not from description.
     */
    @Override
    public void onStopUpdating(Error error, String description) {
        if (error != null && error != Error.NONE) {
            sendStopUpdatingMessage(error, error.getMessage());
        } else {
            sendStopUpdatingMessage(Error.NONE, Error.NONE.getMessage());
        }
    }

    /**
     * Resolves with the client's reason code string, or null when there is no client or no code is
     * set. Unlike the geolocation calls, failures only reject and emit no error event.
     */
    @ReactMethod
    public void getReasonCode(final Promise promise) {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            promise.reject(Error.UNEXPECTED.toString(), NULL_ACTIVITY_ERROR_MESSAGE);
            return;
        }
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ReasonCode reasonCode = null;
                    if (mVelveTecClient != null) {
                        reasonCode = mVelveTecClient.getReasonCode();
                    }
                    if (reasonCode == null) {
                        promise.resolve(null);
                    } else {
                        promise.resolve(reasonCode.getCode());
                    }
                } catch (Exception e) {
                    if (e instanceof VelveTecClientException) {
                        Error errorCode = ((VelveTecClientException) e).getCode();
                        promise.reject(errorCode.toString(), errorCode.getMessage());
                    } else {
                        promise.reject(Error.UNEXPECTED.toString(), e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Configures the client with license and userId only, then starts the IP service with this
     * module as callback. The resolve means the service was started; results arrive later as
     * onMyIpSuccessEvent or onMyIpFailedEvent.
     */
    @ReactMethod
    public void startMyIpService(final ReadableMap args, final Promise promise) {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            promise.reject(Error.UNEXPECTED.toString(), NULL_ACTIVITY_ERROR_MESSAGE);
            return;
        }
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    initVelveTecClientMyIP(args);
                    mVelveTecClient.startMyIpService(RNVelveTecSdkWrapperModule.this);
                    promise.resolve("startMyIpService successfully");
                } catch (Exception e) {
                    if (e instanceof VelveTecClientException) {
                        Error errorCode = ((VelveTecClientException) e).getCode();
                        promise.reject(errorCode.toString(), errorCode.getMessage());
                    } else {
                        promise.reject(Error.UNEXPECTED.toString(), e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Lighter counterpart of initVelveTecClient: it validates the two mandatory strings, creates
     * the client if needed and sets them. It leaves listeners, custom fields and reason settings
     * as they were, so it can create the client that later geolocation calls reuse.
     */
    private void initVelveTecClientMyIP(ReadableMap reactNativeMap) throws VelveTecClientException, DependenciesNotFoundException,
            PermissionNotGrantedException, RuntimeException {
        if (reactNativeMap == null) {
            throw new RuntimeException("Not found velvetec client myIP arguments");
        }
        String license = getStringFromReadableMap(reactNativeMap, "license", null, true);
        String userId = getStringFromReadableMap(reactNativeMap, "userId", null, true);
        if (mVelveTecClient == null) {
            mVelveTecClient = VelveTecClient.getInstance(getReactApplicationContext());
        }
        mVelveTecClient.setLicense(license);
        mVelveTecClient.setUserId(userId);
    }

    /**
     * Resolves even when no client exists, so it is harmless to call before startMyIpService.
     */
    @ReactMethod
    public void stopMyIpService(final Promise promise) {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            promise.reject(Error.UNEXPECTED.toString(), NULL_ACTIVITY_ERROR_MESSAGE);
            return;
        }
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mVelveTecClient != null) {
                        mVelveTecClient.stopMyIpService();
                    }
                    promise.resolve("stopMyIpServer");
                } catch (Exception e) {
                    if (e instanceof VelveTecClientException) {
                        Error errorCode = ((VelveTecClientException) e).getCode();
                        promise.reject(errorCode.toString(), errorCode.getMessage());
                    } else {
                        promise.reject(Error.UNEXPECTED.toString(), e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Resolves false when no client has been created.
     */
    @ReactMethod
    public void isMyIpServiceRunning(final Promise promise) {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            promise.reject(Error.UNEXPECTED.toString(), NULL_ACTIVITY_ERROR_MESSAGE);
            return;
        }
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean isMyIpServiceRunning = false;
                try {
                    if (mVelveTecClient != null) {
                        isMyIpServiceRunning = mVelveTecClient.isMyIpServiceRunning();
                    }
                    promise.resolve(isMyIpServiceRunning);
                } catch (Exception e) {
                    if (e instanceof VelveTecClientException) {
                        Error errorCode = ((VelveTecClientException) e).getCode();
                        promise.reject(errorCode.toString(), errorCode.getMessage());
                    } else {
                        promise.reject(Error.UNEXPECTED.toString(), e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Forwards the acknowledgement when a client exists, and resolves either way.
     */
    @ReactMethod
    public void ackMyIpSuccess(final Promise promise) {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            promise.reject(Error.UNEXPECTED.toString(), NULL_ACTIVITY_ERROR_MESSAGE);
            return;
        }
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mVelveTecClient != null) {
                        mVelveTecClient.ackMyIpSuccess();
                    }
                    promise.resolve("ackMyIpSuccess");
                } catch (Exception e) {
                    if (e instanceof VelveTecClientException) {
                        Error errorCode = ((VelveTecClientException) e).getCode();
                        promise.reject(errorCode.toString(), errorCode.getMessage());
                    } else {
                        promise.reject(Error.UNEXPECTED.toString(), e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Client callback for a successful IP lookup; the data string is forwarded unchanged as
     * "myIp".
     */
    @Override
    public void onMyIpSuccess(String data) {
        sendMyIPSuccess(data);
    }

    /**
     * Client callback for a failed lookup; all three values are passed on to JS as one event.
     */
    @Override
    public void onMyIpFailure(int errorCode, String errorMessage, long timestamp) {
        sendMyIPFailed(errorCode, errorMessage, timestamp);
    }

    /**
     * Payload shape: {myIp: string}.
     */
    private void sendMyIPSuccess(String myIp) {
        WritableMap myIPSuccess = Arguments.createMap();
        myIPSuccess.putString("myIp", myIp);
        emitEvent(myIPSuccess, VELVETEC_MYIP_SUCCESS_EVENT);
    }

    /**
     * Payload shape: {errorCode, errorMessage, timestamp}.
     */
    private void sendMyIPFailed(int errorCode, String errorMessage, long timestamp) {
        WritableMap myIPFailed = Arguments.createMap();
        myIPFailed.putInt("errorCode", errorCode);
        myIPFailed.putString("errorMessage", errorMessage);
        // WritableMap has no long setter, so the timestamp is sent as a double. Integers up to
        // 2^53 keep full precision this way.
        myIPFailed.putDouble("timestamp", timestamp);
        emitEvent(myIPFailed, VELVETEC_MYIP_FAILED_EVENT);
    }

    /**
     * Resolves with the client's session ID, or with an empty string when no client exists.
     */
    @ReactMethod
    public void getCurrentUserSessionID(final Promise promise) {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            promise.reject(Error.UNEXPECTED.toString(), NULL_ACTIVITY_ERROR_MESSAGE);
            return;
        }
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String userSessionID = "";
                try {
                    if (mVelveTecClient != null) {
                        userSessionID = mVelveTecClient.getCurrentUserSessionID();
                    }
                    promise.resolve(userSessionID);
                } catch (Exception e) {
                    if (e instanceof VelveTecClientException) {
                        Error errorCode = ((VelveTecClientException) e).getCode();
                        promise.reject(errorCode.toString(), errorCode.getMessage());
                    } else {
                        promise.reject(Error.UNEXPECTED.toString(), e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Invalidates the session when a client exists, and resolves in either case.
     */
    @ReactMethod
    public void invalidateUserSession(final Promise promise) {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            promise.reject(Error.UNEXPECTED.toString(), NULL_ACTIVITY_ERROR_MESSAGE);
            return;
        }
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mVelveTecClient != null) {
                        mVelveTecClient.invalidateUserSession();
                    }
                    promise.resolve("InvalidateUserSession successfully");
                } catch (Exception e) {
                    if (e instanceof VelveTecClientException) {
                        Error errorCode = ((VelveTecClientException) e).getCode();
                        promise.reject(errorCode.toString(), errorCode.getMessage());
                    } else {
                        promise.reject(Error.UNEXPECTED.toString(), e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Reports the client's isUpdating() state, which startUpdating and stopUpdating control. It
     * resolves false when no client exists.
     */
    @ReactMethod
    public void isIndoorUpdating(Promise promise) {
      Activity currentActivity = getCurrentActivity();
      if (currentActivity == null) {
          promise.reject(Error.UNEXPECTED.toString(), NULL_ACTIVITY_ERROR_MESSAGE);
          return;
      }
      currentActivity.runOnUiThread(new Runnable() {
        @Override
          public void run() {
              boolean isUpdating = false;
              try {
                  if (mVelveTecClient != null) {
                      isUpdating= mVelveTecClient.isUpdating();
                  }
                  promise.resolve(isUpdating);
              } catch (Exception e) {
                  if (e instanceof VelveTecClientException) {
                      Error errorCode = ((VelveTecClientException) e).getCode();
                      promise.reject(errorCode.toString(), errorCode.getMessage());
                  } else {
                      promise.reject(Error.UNEXPECTED.toString(), e.getMessage());
                  }
              }
          }
      });
    }

    /**
     * Resolves false when no client exists; otherwise it resolves with the client's current
     * in-progress flag.
     */
    @ReactMethod
    public void isGeolocationInProgress(Promise promise) {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            promise.reject(Error.UNEXPECTED.toString(), NULL_ACTIVITY_ERROR_MESSAGE);
            return;
        }
        currentActivity.runOnUiThread(new Runnable() {
          @Override
            public void run() {
                boolean inProgress = false;
                try {
                    if (mVelveTecClient != null) {
                        inProgress = mVelveTecClient.isGeolocationInProgress();
                    }
                    promise.resolve(inProgress);
                } catch (Exception e) {
                    if (e instanceof VelveTecClientException) {
                        Error errorCode = ((VelveTecClientException) e).getCode();
                        promise.reject(errorCode.toString(), errorCode.getMessage());
                    } else {
                        promise.reject(Error.UNEXPECTED.toString(), e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * The promise resolves once the cancel request is handed over. Whether anything was cancelled
     * is reported separately through onGeolocationCancellationFinishedEvent.
     */
    @ReactMethod
    public void cancelCurrentGeolocation(final String cancelReasonCode, final String cancelMessage, final Promise promise) {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            promise.reject(Error.UNEXPECTED.toString(), NULL_ACTIVITY_ERROR_MESSAGE);
            return;
        }
        currentActivity.runOnUiThread(new Runnable() {
          @Override
            public void run() {
              try {
                  if (mVelveTecClient != null) {
                      // The JS string is turned into a CancelReason by the client library; no
                      // check is made here.
                      CancelReason cancelReason = CancelReason.fromCode(cancelReasonCode);
                      // The anonymous listener turns the client's completion callback into the JS
                      // cancellation event.
                      mVelveTecClient.cancelCurrentGeolocation(cancelReason, cancelMessage, new VelveTecClientGeolocationCancellationListener() {
                          @Override
                          public void onGeolocationCancellationFinished(boolean wasCancelled, String errorMessage) {
                            sendGeolocationCancellationFinished(wasCancelled, errorMessage);
                          }
                      });
                  } else {
                    // With no client there is nothing to cancel, so the event is emitted right
                    // away with isCancelled false, and JS listeners still get a result.
                    sendGeolocationCancellationFinished(false, "No request to cancel");
                  }
                  promise.resolve("Cancel geolocation successfully");
              } catch (Exception e) {
                  if (e instanceof VelveTecClientException) {
                      Error errorCode = ((VelveTecClientException) e).getCode();
                      promise.reject(errorCode.toString(), errorCode.getMessage());
                  } else {
                      promise.reject(Error.UNEXPECTED.toString(), e.getMessage());
                  }
              }
          }
      });
    }

    /**
     * Asynchronous success result from the client; the data string is forwarded as the "data"
     * field.
     */
    @Override
    public void onGeolocationAvailable(String geolocationData) {
        sendGeoLocationAvaiable(geolocationData);
    }

    /**
     * Asynchronous failures use the same onVelveTecError event as client exceptions thrown
     * synchronously by the bridged methods.
     */
    @Override
    public void onGeolocationFailed(Error errorCode, String errorMessage) {
        sendErrorMessage(errorCode, errorMessage);
    }

    /**
     * Answers the client with the cancel_if_ls_disabled flag from the most recent
     * initVelveTecClient call. The set of service types is not consulted.
     */
    @Override
    public boolean onLocationServicesDisabled(Set<IVelveTecClient.LocationServiceType> locationServiceTypes) {
        return mDisallowGeolocation;
    }

    /**
     * Payload shape: {data: string}.
     */
    private void sendGeoLocationAvaiable(String geolocationData) {
        WritableMap geoLocation = Arguments.createMap();
        geoLocation.putString("data", geolocationData);
        emitEvent(geoLocation, VELVETEC_GEOLOCATION_AVAILABLE_EVENT);
    }

    /**
     * Payload shape: {code, message, isNeedRetry}. The numeric code is sent as a string, and
     * isNeedRetry comes from the Error value itself.
     */
    private void sendErrorMessage(Error error, String message) {
        WritableMap geolocationError = Arguments.createMap();
        geolocationError.putString("code", String.valueOf(error.getCode()));
        geolocationError.putString("message", message);
        geolocationError.putBoolean("isNeedRetry", error.isNeedRetry());
        emitEvent(geolocationError, VELVETEC_ERROR_EVENT);
    }

    /**
     * Same code and message fields as the error event, but without isNeedRetry. Error.NONE marks a
     * normal stop.
     */
    private void sendStopUpdatingMessage(Error error, String message) {
        WritableMap geolocationError = Arguments.createMap();
        geolocationError.putString("code", String.valueOf(error.getCode()));
        geolocationError.putString("message", message);
        emitEvent(geolocationError, VELVETEC_GEOLOCATION_STOPPED_UPDATING_EVENT);
    }

    /**
     * Here code is the name of the Bluetooth callback that fired, not an Error code.
     */
    private void sendBluetoothErrorMessage(String code, String message) {
      WritableMap geolocationError = Arguments.createMap();
      geolocationError.putString("code", code);
      geolocationError.putString("message", message);
      emitEvent(geolocationError, VELVETEC_GEOLOCATION_BLUETOOTH_ERROR_EVENT);
    }

    /**
     * Payload shape: {isCancelled, description}.
     */
    private void sendGeolocationCancellationFinished(boolean wasCancelled, String errorMessage) {
      WritableMap geolocationCancellationFinished = Arguments.createMap();
      geolocationCancellationFinished.putBoolean("isCancelled", wasCancelled);
      geolocationCancellationFinished.putString("description", errorMessage);
      emitEvent(geolocationCancellationFinished, VELVETEC_GEOLOCATION_CANCELLATION_FINISHED_EVENT);
    }

    /**
     * Every event goes through the RCTNativeAppEventEmitter JS module, so JS must subscribe on
     * that emitter to receive the names above.
     */
    private void emitEvent(WritableMap data, String eventName) {
        mReactContext
                .getJSModule(RCTNativeAppEventEmitter.class)
                .emit(eventName, data);
    }

  /**
   * Reported as a Bluetooth error event with code "onBluetoothDisable".
   */
  @Override
  public void onBluetoothDisable(String errorMessage) {
    sendBluetoothErrorMessage("onBluetoothDisable", errorMessage);
  }

  /**
   * Reported as a Bluetooth error event with code "onBluetoothPermissionNotGranted".
   */
  @Override
  public void onBluetoothPermissionNotGranted(String errorMessage) {
    sendBluetoothErrorMessage("onBluetoothPermissionNotGranted", errorMessage);
  }
}
