package com.selsaren.business.live.barrage

import com.selsaren.business.live.BarrageMessageCollector
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BarrageSession(liveId: String) {
    val barrageStore: BarrageStore = BarrageStore.create(liveId)
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others in this scope.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val listState = MutableStateFlow<List<Any>>(emptyList())
    val listFlow: StateFlow<List<Any>> = listState.asStateFlow()
    /**
     * With no replay, emissions made while nobody collects are dropped. The extra buffer lets
     * tryEmit succeed for up to 64 items ahead of slow collectors.
     */
    val channel = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    val channelFlow: SharedFlow<Any> = channel.asSharedFlow()
    /**
     * Starts at -1, below any valid list index.
     */
    var lastIndex = -1

    init {
        // Collection starts as soon as the session is constructed, on the main thread.
        scope.launch {
            barrageStore.barrageState.messageList.collect(
                BarrageMessageCollector(this@BarrageSession, 1)
            )
        }
    }
}
