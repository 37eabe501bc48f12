/*
 * Stand-in for the geolocation SDK client (its client and its server cannot be had here): a
 * client call that failed, with its error.
 */
package com.velvetec.client;

public class VelveTecClientException extends Exception {
    private final Error code;

    public VelveTecClientException(Error code) {
        super(code.getMessage());
        this.code = code;
    }

    public Error getCode() {
        return code;
    }
}
