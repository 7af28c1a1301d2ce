/*
 * Launches one coroutine that subscribes an ActionFilter for "actionTrackEvent" to the event flow;
 * start returns at once while that subscription runs.
 */
package com.selsaren.lib.flutter

import basicchannel.BasicChannelHandler
import com.selsaren.lib.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TrackEventStarter(
    private val basicMessageChannel: BasicChannelHandler
) {
    fun CoroutineScope.start() {
        EventBus.events.apply {
            launch {
                ActionFilterStarter("actionTrackEvent", basicMessageChannel).start()
            }
        }
    }
}
