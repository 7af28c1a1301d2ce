/*
 * Coroutine block that launches one ConnectChannelByUrl per registered URL in WSManager's
 * lifecycle scope.
 */
package com.selsaren.lib.network.websocket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DisconnectAllChannels : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        com.blankj.utilcode.util.LogUtils.i("WebSocket", "断开所有WebSocket通道")
        // Keys are copied before looping, and nothing is launched while lifecycleScope is null.
        for (url in WSManager.channels.keys.toList()) {
            WSManager.lifecycleScope?.launch(block = ConnectChannelByUrl(url))
        }
    }
}
