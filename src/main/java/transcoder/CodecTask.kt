/*
 * Wraps AudioTranscoder work as a Runnable for a handler: mode 0 configures the codecs, recording
 * any failure message and releasing the codecs, and every other mode runs one transcoding step.
 */
package transcoder

class CodecTask(
    val owner: AudioTranscoder,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // configure via AudioTranscoder.configureCodecs()
                val target = owner
                try {
                    target.errorMessage = null
                    target.configureCodecs()
                } catch (e: Throwable) {
                    target.errorMessage = e.message ?: "Unknown init error"
                    target.releaseCodecs()
                }
            }
            else -> owner.runStep()
        }
    }
}
