/*
 * Stand-in for React Native's ReactApplication (React Native's runtime cannot load on a JVM): the
 * application names the packages whose modules JavaScript can reach.
 */
package com.facebook.react;

import java.util.List;

public interface ReactApplication {
    List<ReactPackage> getPackages();
}
