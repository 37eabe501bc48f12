/*
 * Stand-in for the geolocation SDK client (its client and its server cannot be had here): a
 * permission that the client needs is not granted.
 */
package com.velvetec.client;

public class PermissionNotGrantedException extends Exception {
}
