/*
 * Receives every event from the collecting starter and compares its action with the string given
 * at construction, using string equality.
 */
package com.selsaren.lib.flutter

import basicchannel.BasicChannelHandler
import com.selsaren.lib.eventbus.EventMessage

internal class ActionFilter(
    private val action: String,
    private val basicMessageChannel: BasicChannelHandler
) {
    suspend fun invoke(event: EventMessage) {
        if (event.action == action) {
            // Matching events are currently not forwarded.
        }
    }
}
