/*
 * Stand-in for the geolocation SDK client (its client and its server cannot be had here): the
 * outcome of a geolocation.
 */
package com.velvetec.client;

public interface VelveTecClientListener {
    void onGeolocationAvailable(String geolocationData);

    void onGeolocationFailed(Error errorCode, String errorMessage);
}
