/*
 * Queue entry for SnackbarManager holding the manager callback weakly, together with its duration
 * and a paused flag.
 */
package app.snackbar;

import java.lang.ref.WeakReference;

public final class CallbackRecord {
    public final WeakReference callback;
    public int duration;
    public boolean paused;

    public CallbackRecord(int duration, SnackbarManagerCallback callback) {
        this.callback = new WeakReference(callback);
        this.duration = duration;
    }
}
