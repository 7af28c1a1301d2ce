/*
 * Collects one live room's barrage store messageList on the main thread and republishes it two
 * ways. listFlow holds each latest list cut to its first 500 entries, and channelFlow emits only
 * the messages appended since the previous list. Collection starts in the constructor, and
 * onMessageList keeps the appended-range count in lastIndex.
 */
package com.selsaren.business.live.barrage

import io.trtc.tuikit.atomicxcore.api.barrage.Barrage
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
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val listState = MutableStateFlow<List<Any>>(emptyList())
    val listFlow: StateFlow<List<Any>> = listState.asStateFlow()
    val channel = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    val channelFlow: SharedFlow<Any> = channel.asSharedFlow()
    var lastIndex = -1

    /**
     * lastIndex holds how many messages have already been forwarded. A negative value means no
     * list has been seen yet (BarrageMessageCollector kind 1).
     */
    private fun onMessageList(newList: List<Barrage>) {
        val newSize = newList.size
        val lastSize = lastIndex
        val currentList = listState.value
        // An empty list while entries are held only resets the count to 0 and keeps the shown
        // list, so the next non-empty list is emitted in full.
        if (newList.isEmpty() && currentList.isNotEmpty()) {
            lastIndex = 0
            return
        }
        when {
            // e.g. a first list of 10 only records 10; a next list of 13 emits items 10 to 12; a
            // list of 5 records 5 and emits nothing. tryEmit drops the batch when no collector is
            // subscribed.
            lastSize < 0 -> lastIndex = newSize
            newSize > lastSize -> {
                // Forward only the messages added since the last emission
                channel.tryEmit(newList.subList(lastSize, newSize).toMutableList())
                lastIndex = newSize
            }
            newSize < lastSize -> lastIndex = newSize
        }
        listState.value = newList.take(500)
    }

    init {
        scope.launch {
            barrageStore.barrageState.messageList.collect { newList -> onMessageList(newList) }
        }
    }
}
