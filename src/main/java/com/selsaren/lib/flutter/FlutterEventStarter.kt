/*
 * Launches two coroutines, each collecting the event flow for "EVENT_FLUTTER_MESSAGE": one acts on
 * map payloads, the other on MethodCall payloads, so both see every such event.
 */
package com.selsaren.lib.flutter

import basicchannel.BasicChannelHandler
import com.selsaren.lib.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FlutterEventStarter(
    private val basicMessageChannel: BasicChannelHandler
) {
    fun CoroutineScope.start() {
        EventBus.events.apply {
            launch { EngineMapInvokerStarter("EVENT_FLUTTER_MESSAGE", basicMessageChannel).start() }
            launch { FlutterMethodInvokerStarter("EVENT_FLUTTER_MESSAGE", basicMessageChannel).start() }
        }
    }
}
