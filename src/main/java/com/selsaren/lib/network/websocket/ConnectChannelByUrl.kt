/*
 * Coroutine block that disconnects the channel registered under the URL; an unknown URL does
 * nothing.
 */
package com.selsaren.lib.network.websocket

import kotlinx.coroutines.CoroutineScope

class ConnectChannelByUrl(private val url: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WSManager.channels.get(url)?.run {
            disconnect()
        }
    }
}
