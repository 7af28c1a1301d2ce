package app.audio.source;

import java.nio.charset.Charset;
import java.nio.file.OpenOption;

import paths.PathDefaults;

public abstract class FileSource extends AbstractSource {
    static {
        // Loads the shared open options when this class is initialized.
        OpenOption[] options = PathDefaults.OPEN_OPTIONS;
    }

    /**
     * Subclass field initializers have not run yet when this instance is passed to SourceHandle.
     */
    public FileSource() {
        Charset.defaultCharset();
        Charset.defaultCharset();
        new SourceHandle(this);
    }
}
