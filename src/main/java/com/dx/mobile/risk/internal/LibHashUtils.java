package com.dx.mobile.risk.internal;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipException;

/**
 * Both methods delegate to KeyValueNative.l with a fixed selector, and the result is cast
 * unchecked to the declared type.
 */
public final class LibHashUtils {

    public static Set<String> computeFileHashes(List<File> files) throws ZipException, IOException {
        return (Set<String>) KeyValueNative.l(7, files);
    }

    public static String unwrapString(String wrapped) throws IOException {
        return (String) KeyValueNative.l(6, wrapped);
    }
}
