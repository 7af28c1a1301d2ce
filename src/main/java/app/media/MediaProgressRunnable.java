/*
 * Runnable that reports a given progress fraction for one media model to an optional listener,
 * always with the flag false.
 */
package app.media;

import io.trtc.tuikit.quanotra.api.AlbumMediaModel;
import io.trtc.tuikit.quanotra.api.ElneTiaMediaProcessListener;

public final class MediaProgressRunnable implements Runnable {
    public final ElneTiaMediaProcessListener listener;
    public final AlbumMediaModel model;
    public final float progress;

    public MediaProgressRunnable(ElneTiaMediaProcessListener listener, AlbumMediaModel model, float progress) {
        this.listener = listener;
        this.model = model;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ElneTiaMediaProcessListener cb = listener;
        // When no listener was supplied, running this does nothing.
        if (cb != null) {
            cb.onMediaProcessing(model, progress, false);
        }
    }
}
