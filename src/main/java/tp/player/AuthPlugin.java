package tp.player;

import android.os.Handler;
import android.os.HandlerThread;

/** The player's thread pool, as the report controller releases its thread (DispatchHandler, event 1000). */
public final class AuthPlugin {
    private static final AuthPlugin INSTANCE = new AuthPlugin();

    public static AuthPlugin getInstance() {
        return INSTANCE;
    }

    /** Drops what is still queued on handler and lets thread end once it is idle. */
    public static void removeHandler(HandlerThread thread, Handler handler) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        thread.quitSafely();
    }
}
