/*
 * For events matching the configured action, forwards a MethodCall payload to the handler's
 * channel, using its action as method name and its params as arguments, with replies going to a
 * LogResult.
 */
package com.selsaren.lib.flutter

import basicchannel.BasicChannelHandler
import basicchannel.LogResult
import com.blankj.utilcode.util.LogUtils
import com.selsaren.lib.eventbus.EventMessage
import com.selsaren.lib.eventbus.MethodCall

internal class FlutterMethodInvoker(
    private val action: String,
    private val basicMessageChannel: BasicChannelHandler
) {
    suspend fun invoke(event: EventMessage) {
        if (event.action == action) {
            val methodCall = event.value
            // Other payload types are skipped here; map payloads on the same action are handled by
            // EngineMapMethodInvoker, which FlutterEventStarter runs alongside.
            if (methodCall is MethodCall) {
                basicMessageChannel.channel.invokeMethod(
                    methodCall.action,
                    methodCall.params,
                    LogResult()
                )
                LogUtils.a("EngineChannelBinder", "FlutterMethod basicMessageChannel.invokeMethod:${methodCall.params}")
            }
        }
    }
}
