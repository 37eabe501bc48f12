/*
 * Stand-in for the geolocation SDK client (its client and its server cannot be had here): told
 * when updating stops, with the error that stopped it (Error.NONE when asked to stop).
 */
package com.velvetec.client;

public interface VelveTecClientStopUpdatingListener {
    void onStopUpdating(Error error, String description);
}
