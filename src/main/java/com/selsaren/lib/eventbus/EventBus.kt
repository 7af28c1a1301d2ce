/*
 * Process-wide event bus. post wraps the value and action in an EventMessage and emits it from a
 * background coroutine, and observers collect eventFlow.
 */
package com.selsaren.lib.eventbus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * ### DESC: 进程内的事件总线，作为统一的事件上抛出口，对外提供事件 post 与 observe 能力
 */

object EventBus {
    /**
     * With no replay, a collector sees only events posted after it subscribes, and an event
     * emitted while nobody collects is lost; 7 extra slots absorb bursts for slow collectors.
     */
    val events = MutableSharedFlow<EventMessage>(
        replay = 0,
        extraBufferCapacity = 7
    )
    val eventFlow: SharedFlow<EventMessage> = events

    private val scope = CoroutineScope(Dispatchers.Default)

    fun post(value: Any?, action: String) {
        // Each post launches its own coroutine on the multi-threaded Default dispatcher, so post
        // returns at once, but two quick posts may reach collectors in either order.
        scope.launch {
            events.emit(EventMessage(action, value))
        }
    }
}
