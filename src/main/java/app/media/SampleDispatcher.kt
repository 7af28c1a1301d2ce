/*
 * Forwards one encoded frame to the transcoder's remuxer by posting a task on the remuxer's
 * handler. For any non-zero kind it also reports progress. Progress is the frame timestamp over
 * the total duration, throttled through the shared lastProgressTime, and posted on the main
 * handler to the listener of the pending continuation.
 */
package app.media

import android.os.SystemClock
import app.dispatch.DeferredTask
import io.trtc.tuikit.quanotra.api.AlbumMediaModel
import io.trtc.tuikit.quanotra.api.ElneTiaMediaProcessListener

internal class SampleDispatcher(
    private val sample: EncodedFrame,
    private val owner: MediaTranscoder,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val t = owner
                val remuxer = t.remuxer
                val handler = remuxer.handler
                if (handler != null) {
                    try {
                        handler.post(DeferredTask(10, remuxer, sample))
                    } catch (e: Throwable) {
                    }
                }
            }
            else -> {
                val t = owner
                val remuxer = t.remuxer
                val handler = remuxer.handler
                if (handler != null) {
                    try {
                        handler.post(DeferredTask(10, remuxer, sample))
                    } catch (e: Throwable) {
                    }
                }
                val total = t.totalDurationMs
                // Skipped when the total duration is zero or less, or when the frame marks end of
                // stream.
                if (total > 0 && !sample.isEndOfStream) {
                    val ratio = (sample.timestampMs.toFloat() / total * 0.99f).coerceIn(0f, 0.99f)
                    val now = SystemClock.elapsedRealtime()
                    // Progress is reported at most once every 100 ms
                    if (now - t.lastProgressTime.get() >= 100L) {
                        t.lastProgressTime.set(now)
                        // Without a continuation nothing is posted, but lastProgressTime has
                        // already moved forward.
                        t.continuation?.let { c ->
                            val progress = ratio * 0.99f + 0.01f
                            MediaProcessor.mainHandler.post(
                                MediaProgressRunnable(
                                    c.listener as ElneTiaMediaProcessListener,
                                    c.model as AlbumMediaModel,
                                    if (progress > 0.99f) 0.99f else progress
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
