/*
 * For events with the configured action and a map payload, calls the handler's channel with the
 * map's "path" as method name and "params" as arguments, logging replies through LogResult.
 */
package com.selsaren.lib.flutter

import basicchannel.BasicChannelHandler
import basicchannel.LogResult
import com.blankj.utilcode.util.LogUtils
import com.selsaren.lib.eventbus.EventMessage

internal class EngineMapMethodInvoker(
    private val action: String,
    private val basicMessageChannel: BasicChannelHandler
) {
    suspend fun invoke(event: EventMessage) {
        if (event.action == action) {
            val map = event.value
            if (map is Map<*, *>) {
                // The cast throws if "path" is absent or not a String, and the exception leaves
                // collect, ending this subscriber.
                val path = map["path"] as String
                val params = map["params"]
                basicMessageChannel.channel.invokeMethod(path, params, LogResult())
                LogUtils.a("EngineChannelBinder", "Map basicMessageChannel.invokeMethod:$map")
            }
        }
    }
}
