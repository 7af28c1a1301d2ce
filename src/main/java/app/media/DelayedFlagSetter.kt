package app.media

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class DelayedFlagSetter(
    private val done: Ref.BooleanRef,
    private val repository: ThumbnailLoader
) {
    // Releases the limiter after one second unless that already happened
    suspend fun run() {
        // Because done is checked and then set, a release that already happened is not repeated
        // here.
        delay(1000)
        if (!done.element) {
            done.element = true
            repository.concurrencyLimiter.release()
        }
    }
}
