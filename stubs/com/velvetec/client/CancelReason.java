/*
 * Stand-in for the geolocation SDK client (its client and its server cannot be had here): the
 * code of the reason for a cancel, kept as given.
 */
package com.velvetec.client;

public final class CancelReason {
    private final String code;

    private CancelReason(String code) {
        this.code = code;
    }

    public static CancelReason fromCode(String code) {
        return new CancelReason(code);
    }

    public String getCode() {
        return code;
    }
}
