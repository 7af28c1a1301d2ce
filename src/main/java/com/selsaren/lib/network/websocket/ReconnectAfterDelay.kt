/*
 * Waits the configured reconnect delay, then launches ConnectAllChannels on the IO dispatcher.
 */
package com.selsaren.lib.network.websocket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReconnectAfterDelay : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(WSManager.config.reconnectDelay)
        // Uses the scope as it is after the delay, so nothing starts if it was cleared meanwhile.
        WSManager.lifecycleScope?.launch(context = Dispatchers.IO, block = ConnectAllChannels())
    }
}
