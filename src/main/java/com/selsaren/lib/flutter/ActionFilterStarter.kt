/*
 * Subscribes a new ActionFilter to the shared event flow, so start suspends while collecting and
 * hands each emitted event to invoke in order.
 */
package com.selsaren.lib.flutter

import basicchannel.BasicChannelHandler
import com.selsaren.lib.eventbus.EventBus
import kotlinx.coroutines.flow.collect

internal class ActionFilterStarter(
    private val action: String,
    private val basicMessageChannel: BasicChannelHandler
) {
    suspend fun start() {
        EventBus.eventFlow.collect(ActionFilter(action, basicMessageChannel)::invoke)
    }
}
