/*
 * Subscribes a HideAssetsInvoker to the shared event flow; start suspends while collecting and
 * passes each event on.
 */
package com.selsaren.lib.flutter

import basicchannel.BasicChannelHandler
import com.selsaren.lib.eventbus.EventBus
import kotlinx.coroutines.flow.collect

internal class HideAssetsStarter(
    private val action: String,
    private val basicMessageChannel: BasicChannelHandler
) {
    suspend fun start() {
        EventBus.eventFlow.collect(HideAssetsInvoker(action, basicMessageChannel)::invoke)
    }
}
