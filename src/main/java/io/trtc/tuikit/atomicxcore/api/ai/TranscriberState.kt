/*
 * Wraps the realtime message list as a read-only StateFlow.
 */
package io.trtc.tuikit.atomicxcore.api.ai

import kotlinx.coroutines.flow.StateFlow

data class TranscriberState(
    val realtimeMessageList: StateFlow<List<TranscriberMessage>>
)
