/*
 * Runs one VideoTranscoder action on a worker thread: kind 0 sets up the encoder, and any other
 * kind runs one transcodeStep.
 */
package transcoder

import java.lang.Runnable

internal class EncoderTask(
    private val transcoder: VideoTranscoder,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                try {
                    transcoder.label = null
                    transcoder.setUpEncoder()
                } catch (e: Throwable) {
                    val message = e.message
                    // If setup fails, the error message (or a fallback) is stored in label before
                    // release.
                    transcoder.label = message ?: "Unknown init error"
                    transcoder.release()
                }
            }
            1 -> transcoder.transcodeStep()
            else -> transcoder.transcodeStep()
        }
    }
}
