/*
 * Stand-in for the geolocation SDK client (its client and its server cannot be had here): the
 * client's type, with the kinds of location service it checks.
 */
package com.velvetec.client;

public interface IVelveTecClient {
    enum LocationServiceType {
        GPS,
        NETWORK
    }
}
