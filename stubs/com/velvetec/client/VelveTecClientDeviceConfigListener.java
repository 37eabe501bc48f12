/*
 * Stand-in for the geolocation SDK client (its client and its server cannot be had here): asked
 * when location services are off; true fails the request.
 */
package com.velvetec.client;

import java.util.Set;

public interface VelveTecClientDeviceConfigListener {
    boolean onLocationServicesDisabled(Set<IVelveTecClient.LocationServiceType> locationServiceTypes);
}
