package app.player.state;

import java.io.File;

import app.chat.util.ChatHelpers;

public final class FileState
        extends ChatHelpers {
    public final File file;

    /**
     * The file is stored as given, and null is not rejected.
     */
    public FileState(File file) {
        super(0);
        this.file = file;
    }
}
