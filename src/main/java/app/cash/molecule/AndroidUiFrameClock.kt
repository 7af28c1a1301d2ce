/*
 * Bridges Compose frame timing to the Android Choreographer. Each withFrameNanos call suspends and
 * posts a one-shot frame callback. It then resumes with onFrame's result, or its thrown exception,
 * computed from that frame's timestamp.
 */
package app.cash.molecule

import android.view.Choreographer

import androidx.compose.runtime.MonotonicFrameClock

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.suspendCancellableCoroutine

class AndroidUiFrameClock : MonotonicFrameClock {
  override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
    coroutineContext[ContinuationInterceptor]
    return suspendCancellableCoroutine { continuation ->
      val choreographer = Choreographer.getInstance()
      val callback = Choreographer.FrameCallback { frameTimeNanos ->
        continuation.resumeWith(runCatching { onFrame(frameTimeNanos) })
      }
      choreographer.postFrameCallback(callback)
      // Cancelling the waiting coroutine removes the callback, so onFrame never runs for an
      // abandoned wait.
      continuation.invokeOnCancellation { choreographer.removeFrameCallback(callback) }
    }
  }
}
