/*
 * Coroutine block that registers the WSManager singleton as an observer of the given lifecycle.
 */
package com.selsaren.lib.network.websocket

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

class AttachLifecycleObserver(
    private val lifecycle: Lifecycle,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycle.addObserver(WSManager)
    }
}
