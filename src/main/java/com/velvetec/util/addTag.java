package com.velvetec.util;

import java.io.BufferedReader;
import java.io.Reader;

/**
 * The buffered reader that ICoreLogger.bindIsolatedService builds over a stream.
 */
public final class addTag extends BufferedReader {
    public addTag(Reader reader) {
        super(reader);
    }
}
