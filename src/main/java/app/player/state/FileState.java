/*
 * A DownloadStatus variant that carries a File; the constructor stores it without a null check.
 */
package app.player.state;

import java.io.File;

import status.DownloadStatus;

public final class FileState
        extends DownloadStatus {
    public final File file;

    public FileState(File file) {
        super();
        this.file = file;
    }
}
