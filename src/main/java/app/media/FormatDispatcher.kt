/*
 * Passes a media format to the transcoder's remuxer as an audio track for kind 0 and as a video
 * track for any other kind. The addTrack call is posted onto the remuxer's handler, so it runs on
 * that handler's thread.
 */
package app.media

import android.media.MediaFormat

internal class FormatDispatcher(
    private val owner: MediaTranscoder,
    private val format: MediaFormat,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val remuxer = owner.remuxer
                val trackType = TrackType.AUDIO
                val handler = remuxer.handler
                // With no handler the format is dropped, and a throw from post is swallowed.
                if (handler != null) {
                    try {
                        handler.post { remuxer.addTrack(trackType, format) }
                    } catch (e: Throwable) {
                    }
                }
            }
            else -> {
                val remuxer = owner.remuxer
                val trackType = TrackType.VIDEO
                val handler = remuxer.handler
                if (handler != null) {
                    try {
                        handler.post { remuxer.addTrack(trackType, format) }
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }
}
