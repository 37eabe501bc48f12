/*
 * Stand-in for the geolocation SDK client and its server (neither can be had here). It holds what
 * the setters set and its own state (updating, a request in progress, the IP service), and reads
 * the device for real: location providers and Bluetooth. The server stand-in answers each request
 * after a round trip on the main thread, and its licence check always refuses: a request ends in
 * onGeolocationFailed with LICENSE_NOT_VALID, never in geolocation data.
 */
package com.velvetec.client;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class VelveTecClient implements IVelveTecClient {
    /** How long the server stand-in takes to answer, as a network round trip would. */
    public static final long SERVER_ROUND_TRIP_MS = 1000;

    private static VelveTecClient instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> customFields = new HashMap<>();
    private String license;
    private String userId;
    private String geolocationReason;
    private String userSessionID;
    private String userPhoneNumber;
    private ReasonCode reasonCode;
    private String carbonUrl;
    private String carbonApiKey;
    private VelveTecClientListener eventListener;
    private VelveTecClientDeviceConfigListener deviceConfigListener;
    private VelveTecClientStopUpdatingListener stopUpdatingListener;
    private VelveTecClientBluetoothListener bluetoothListener;
    private boolean updating;
    private Runnable requestInProgress;
    private Runnable myIpRequest;

    private VelveTecClient(Context context) {
        this.context = context;
    }

    /** One client per application, so per process. */
    public static synchronized VelveTecClient getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new VelveTecClient(application);
        }
        return instance;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGeolocationReason(String geolocationReason) {
        this.geolocationReason = geolocationReason;
    }

    public void setUserSessionID(String userSessionID) {
        this.userSessionID = userSessionID;
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }

    public void setReasonCode(ReasonCode reasonCode) {
        this.reasonCode = reasonCode;
    }

    public ReasonCode getReasonCode() {
        return reasonCode;
    }

    public void setCarbonUrl(String carbonUrl, String carbonApiKey) {
        this.carbonUrl = carbonUrl;
        this.carbonApiKey = carbonApiKey;
    }

    public String getCarbonUrl() {
        return carbonUrl;
    }

    public String getCarbonApiKey() {
        return carbonApiKey;
    }

    public Map<String, String> getCustomFields() {
        return customFields;
    }

    public void setEventListener(VelveTecClientListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setDeviceConfigEventListener(VelveTecClientDeviceConfigListener deviceConfigListener) {
        this.deviceConfigListener = deviceConfigListener;
    }

    public void setStopUpdatingListener(VelveTecClientStopUpdatingListener stopUpdatingListener) {
        this.stopUpdatingListener = stopUpdatingListener;
    }

    public void setBluetoothListener(VelveTecClientBluetoothListener bluetoothListener) {
        this.bluetoothListener = bluetoothListener;
    }

    public void requestGeolocation() throws VelveTecClientException {
        checkLocationServices();
        sendRequest();
    }

    public void startUpdating() throws VelveTecClientException {
        checkLocationServices();
        updating = true;
        checkBluetooth();
        sendRequest();
    }

    public void stopUpdating() {
        updating = false;
        if (stopUpdatingListener != null) {
            stopUpdatingListener.onStopUpdating(Error.NONE, Error.NONE.getMessage());
        }
    }

    public boolean isUpdating() {
        return updating;
    }

    public boolean isGeolocationInProgress() {
        return requestInProgress != null;
    }

    public void cancelCurrentGeolocation(CancelReason cancelReason, String cancelMessage,
            VelveTecClientGeolocationCancellationListener listener) {
        if (requestInProgress == null) {
            listener.onGeolocationCancellationFinished(false, "No geolocation in progress");
            return;
        }
        mainHandler.removeCallbacks(requestInProgress);
        requestInProgress = null;
        listener.onGeolocationCancellationFinished(true, null);
    }

    public String getCurrentUserSessionID() {
        return userSessionID;
    }

    public void invalidateUserSession() {
        userSessionID = null;
    }

    public void startMyIpService(final VelveTecClientIpChangeListener listener) {
        stopMyIpService();
        myIpRequest = new Runnable() {
            @Override
            public void run() {
                Error error = checkLicense();
                listener.onMyIpFailure(error.getCode(), error.getMessage(), System.currentTimeMillis());
            }
        };
        mainHandler.postDelayed(myIpRequest, SERVER_ROUND_TRIP_MS);
    }

    public void stopMyIpService() {
        if (myIpRequest != null) {
            mainHandler.removeCallbacks(myIpRequest);
            myIpRequest = null;
        }
    }

    public boolean isMyIpServiceRunning() {
        return myIpRequest != null;
    }

    public void ackMyIpSuccess() {
        // The server stand-in refuses every licence, so no success ever waits to be acknowledged.
    }

    /** The server's licence check: no licence is valid on the stand-in. */
    private Error checkLicense() {
        return Error.LICENSE_NOT_VALID;
    }

    private void checkLocationServices() throws VelveTecClientException {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Set<LocationServiceType> disabled = EnumSet.noneOf(LocationServiceType.class);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            disabled.add(LocationServiceType.GPS);
        }
        if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            disabled.add(LocationServiceType.NETWORK);
        }
        if (!disabled.isEmpty() && deviceConfigListener != null
                && deviceConfigListener.onLocationServicesDisabled(disabled)) {
            throw new VelveTecClientException(Error.LOCATION_SERVICES_DISABLED);
        }
    }

    private void checkBluetooth() {
        if (bluetoothListener == null) {
            return;
        }
        String permission = Build.VERSION.SDK_INT >= 31
                ? Manifest.permission.BLUETOOTH_CONNECT : Manifest.permission.BLUETOOTH;
        if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            bluetoothListener.onBluetoothPermissionNotGranted("Bluetooth permission is not granted");
            return;
        }
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            bluetoothListener.onBluetoothDisable("Bluetooth is disabled");
        }
    }

    /** A request already in progress takes this one in. */
    private void sendRequest() {
        if (requestInProgress != null) {
            return;
        }
        requestInProgress = new Runnable() {
            @Override
            public void run() {
                requestInProgress = null;
                Error error = checkLicense();
                if (eventListener != null) {
                    eventListener.onGeolocationFailed(error, error.getMessage());
                }
                if (updating) {
                    updating = false;
                    if (stopUpdatingListener != null) {
                        stopUpdatingListener.onStopUpdating(error, error.getMessage());
                    }
                }
            }
        };
        mainHandler.postDelayed(requestInProgress, SERVER_ROUND_TRIP_MS);
    }
}
