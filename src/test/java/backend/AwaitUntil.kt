package backend

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Waits up to 10 s for [done], moving the main looper's clock along with real time. */
fun awaitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}
