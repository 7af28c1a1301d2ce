/*
 * Coroutine block that connects every channel currently registered in WSManager.
 */
package com.selsaren.lib.network.websocket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 连接所有WebSocket通道，每个通道在单独的协程中连接
 */
class ConnectAllChannels() : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        com.blankj.utilcode.util.LogUtils.i("WebSocket", "连接所有WebSocket通道")
        // Each channel gets its own child coroutine in the supplied scope, so connects run
        // concurrently; an empty map launches nothing.
        WSManager.channels.values.forEach { channel ->
            scope.launch(block = ChannelConnectAction().apply { this.channel = channel })
        }
    }
}
