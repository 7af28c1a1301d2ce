/*
 * Coroutine block that connects one channel; channel must be assigned before invocation.
 */
package com.selsaren.lib.network.websocket

import kotlinx.coroutines.CoroutineScope

class ChannelConnectAction : suspend (CoroutineScope) -> Unit {
    lateinit var channel: WebSocketManager

    override suspend fun invoke(scope: CoroutineScope) {
        channel.connect()
    }
}
