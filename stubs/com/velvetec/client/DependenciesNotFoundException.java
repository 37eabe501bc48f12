/*
 * Stand-in for the geolocation SDK client (its client and its server cannot be had here): a
 * library that the client needs is missing.
 */
package com.velvetec.client;

public class DependenciesNotFoundException extends Exception {
}
