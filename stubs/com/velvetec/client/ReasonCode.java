/*
 * Stand-in for the geolocation SDK client (its client and its server cannot be had here): the
 * code of the reason for a geolocation, kept as given.
 */
package com.velvetec.client;

public final class ReasonCode {
    private final String code;

    private ReasonCode(String code) {
        this.code = code;
    }

    public static ReasonCode fromCode(String code) {
        return new ReasonCode(code);
    }

    public String getCode() {
        return code;
    }
}
