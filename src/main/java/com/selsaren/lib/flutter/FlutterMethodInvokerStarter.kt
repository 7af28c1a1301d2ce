/*
 * Subscribes a FlutterMethodInvoker to the shared event flow; start suspends while collecting and
 * feeds every emitted event to its invoke.
 */
package com.selsaren.lib.flutter

import basicchannel.BasicChannelHandler
import com.selsaren.lib.eventbus.EventBus
import kotlinx.coroutines.flow.collect

internal class FlutterMethodInvokerStarter(
    private val action: String,
    private val basicMessageChannel: BasicChannelHandler
) {
    suspend fun start() {
        EventBus.eventFlow.collect(FlutterMethodInvoker(action, basicMessageChannel)::invoke)
    }
}
