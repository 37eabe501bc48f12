package com.velvetec.internal;

/**
 * Holds the length and the position of the string that DependenciesNotFoundException.decode
 * builds.
 */
public final class startForeground {
    public int setX;
    public int setY;
}
