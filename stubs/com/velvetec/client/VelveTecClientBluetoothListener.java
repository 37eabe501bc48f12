/*
 * Stand-in for the geolocation SDK client (its client and its server cannot be had here): told
 * when Bluetooth is off or not permitted.
 */
package com.velvetec.client;

public interface VelveTecClientBluetoothListener {
    void onBluetoothDisable(String errorMessage);

    void onBluetoothPermissionNotGranted(String errorMessage);
}
