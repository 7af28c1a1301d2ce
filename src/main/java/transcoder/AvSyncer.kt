package transcoder

import java.util.concurrent.atomic.AtomicLong

/**
 * Latest encoded presentation times (ms) of the video and the audio track, which each transcoder
 * reads to throttle itself when it runs ahead; Long.MIN_VALUE until the first sample.
 */
class AvSyncer {
    val videoPtsMs = AtomicLong(Long.MIN_VALUE)
    val audioPtsMs = AtomicLong(Long.MIN_VALUE)
}
