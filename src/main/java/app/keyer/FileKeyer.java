/*
 * Builds string cache keys for File values from their path, optionally adding the modification
 * time so that editing a file changes its key.
 */
package app.keyer;

import coil.request.l_2;

import java.io.File;

public final class FileKeyer implements Keyer {
    public final boolean includeLastModified;

    public FileKeyer(boolean includeLastModified) {
        this.includeLastModified = includeLastModified;
    }

    @Override
    public final String key(Object obj, l_2 coilRequest) {
        File file = (File) obj;
        if (this.includeLastModified) {
            // Example: path /a/b.png with lastModified 1000 yields "/a/b.png:1000"; a missing file
            // reports 0.
            return file.getPath() + ':' + file.lastModified();
        }
        return file.getPath();
    }
}
