/*
 * Stand-in for the geolocation SDK client (its client and its server cannot be had here): the
 * errors that the client reports, each with a code, a message and whether a retry may help.
 */
package com.velvetec.client;

public enum Error {
    NONE(0, "No error", false),
    UNEXPECTED(1, "Unexpected error", false),
    SERVER_COMMUNICATION(2, "Could not communicate with the server", true),
    LICENSE_NOT_VALID(3, "The license is not valid", false),
    LOCATION_SERVICES_DISABLED(4, "Location services are disabled", false);

    private final int code;
    private final String message;
    private final boolean needRetry;

    Error(int code, String message, boolean needRetry) {
        this.code = code;
        this.message = message;
        this.needRetry = needRetry;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isNeedRetry() {
        return needRetry;
    }
}
