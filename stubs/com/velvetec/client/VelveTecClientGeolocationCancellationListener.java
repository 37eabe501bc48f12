/*
 * Stand-in for the geolocation SDK client (its client and its server cannot be had here): the
 * outcome of a cancel.
 */
package com.velvetec.client;

public interface VelveTecClientGeolocationCancellationListener {
    void onGeolocationCancellationFinished(boolean wasCancelled, String errorMessage);
}
