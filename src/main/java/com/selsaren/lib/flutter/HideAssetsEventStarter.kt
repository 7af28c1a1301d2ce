/*
 * Launches one coroutine that collects the event flow for
 * "EVENT_NATIVE_CHANGE_FLUTTER_HIDE_ASSETS" events; start returns at once while that job keeps
 * running.
 */
package com.selsaren.lib.flutter

import basicchannel.BasicChannelHandler
import com.selsaren.lib.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideAssetsEventStarter(
    private val basicMessageChannel: BasicChannelHandler
) {
    fun CoroutineScope.start() {
        EventBus.events.apply {
            launch {
                HideAssetsStarter("EVENT_NATIVE_CHANGE_FLUTTER_HIDE_ASSETS", basicMessageChannel).start()
            }
        }
    }
}
