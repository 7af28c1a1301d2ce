/*
 * Thin static wrappers that each forward to a single Android platform call with fixed extra
 * arguments, covering resource loaders and providers, an anonymous memory file and process exit
 * history.
 */
package androidx.window.embedding;

import android.app.ActivityManager;
import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.List;

public abstract class f_2 {
    public static ResourcesLoader newResourcesLoader() {
        return new ResourcesLoader();
    }

    public static ResourcesProvider loadResourcesProvider(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        // The null second argument loads only the resource table, with no assets provider
        // attached.
        return ResourcesProvider.loadFromTable(parcelFileDescriptor, null);
    }

    public static void init() {
    }

    public static FileDescriptor createMemfd() throws ErrnoException {
        // Flags of 0 request no extra options; the name is only a label for the memory file.
        return Os.memfd_create("temp.arsc", 0);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and maxNum 0 ask for every recorded exit of the caller's package.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
