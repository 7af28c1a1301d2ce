/*
 * Continues an update after its stop step: on success it starts the transcriber with the saved
 * config and no completion of its own, and on failure it reports to and clears the store's update
 * handler.
 */
package io.trtc.tuikit.atomicxcore.impl.ai

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.ai.TranscriberConfig

class RestartCompletion(
    private val store: AITranscriberStoreImpl,
    private val config: TranscriberConfig,
) : CompletionHandler {

    override fun onSuccess() {
        store.startRealtimeTranscriber(config, null)
    }

    override fun onFailure(code: Int, desc: String) {
        store.updateHandler?.onFailure(code, desc)
        store.updateHandler = null
    }
}
