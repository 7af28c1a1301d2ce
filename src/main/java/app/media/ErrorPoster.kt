/*
 * Runnable that, when run, posts a MuxerTask built from the owner's remuxer with argument 0 onto
 * that remuxer's handler; both branches of kind do identical work.
 */
package app.media

import transcoder.MuxerTask

internal class ErrorPoster(
    private val errorMessage: String,
    private val owner: MediaTranscoder,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val remuxer = owner.remuxer
                val handler = remuxer.handler
                // The handler is read at run time; if it is null nothing is posted, and any
                // exception thrown by post is swallowed.
                if (handler != null) {
                    try {
                        handler.post(MuxerTask(remuxer, 0))
                    } catch (e: Throwable) {}
                }
            }
            else -> {
                val remuxer = owner.remuxer
                val handler = remuxer.handler
                if (handler != null) {
                    try {
                        handler.post(MuxerTask(remuxer, 0))
                    } catch (e: Throwable) {}
                }
            }
        }
    }
}
