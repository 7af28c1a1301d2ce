/*
 * Declares the contract for starting, updating and stopping a realtime transcriber, each reporting
 * through an optional completion handler, with messages exposed through transcriberState.
 */
package io.trtc.tuikit.atomicxcore.api.ai

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.ai.AITranscriberStoreImpl

abstract class AITranscriberStore {

  companion object {
    /**
     * Exposes the AITranscriberStoreImpl instance as a static field for Java callers.
     */
    @JvmField
    val shared: AITranscriberStore = AITranscriberStoreImpl()
  }

  abstract val transcriberState: TranscriberState

  abstract fun startRealtimeTranscriber(config: TranscriberConfig, completion: CompletionHandler?)

  abstract fun updateRealtimeTranscriber(config: TranscriberConfig, completion: CompletionHandler?)

  abstract fun stopRealtimeTranscriber(completion: CompletionHandler?)
}
