/*
 * Runs onFrame at once on the calling coroutine with the current System.nanoTime, never waiting
 * for a frame.
 */
package app.cash.molecule

import androidx.compose.runtime.MonotonicFrameClock

class GatedFrameClock : MonotonicFrameClock {
  override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
    return onFrame(System.nanoTime())
  }
}
