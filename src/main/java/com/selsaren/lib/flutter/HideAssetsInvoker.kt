/*
 * Relays a Boolean from events with the configured action to the channel's "hideAccountAssets"
 * method.
 */
package com.selsaren.lib.flutter

import basicchannel.BasicChannelHandler
import basicchannel.LogResult
import com.selsaren.lib.eventbus.EventMessage

internal class HideAssetsInvoker(
    private val action: String,
    private val basicMessageChannel: BasicChannelHandler
) {
    suspend fun invoke(event: EventMessage) {
        if (event.action == action) {
            val hide = event.value
            // Non-Boolean values are dropped silently; a Boolean is sent as the only entry of a
            // map, so true becomes {type=true}.
            if (hide is Boolean) {
                with(AppScope.scope) {
                    basicMessageChannel.channel.invokeMethod(
                        "hideAccountAssets",
                        linkedMapOf("type" to hide),
                        LogResult()
                    )
                }
            }
        }
    }
}
