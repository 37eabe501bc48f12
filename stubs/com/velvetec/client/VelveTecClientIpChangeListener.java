/*
 * Stand-in for the geolocation SDK client (its client and its server cannot be had here): the
 * outcomes of the IP service.
 */
package com.velvetec.client;

public interface VelveTecClientIpChangeListener {
    void onMyIpSuccess(String data);

    void onMyIpFailure(int errorCode, String errorMessage, long timestamp);
}
