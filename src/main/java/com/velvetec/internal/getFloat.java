package com.velvetec.internal;

/**
 * Holds the position of the string that FileHelper.decode builds.
 */
public final class getFloat {
    public int isNeedRetry;
}
