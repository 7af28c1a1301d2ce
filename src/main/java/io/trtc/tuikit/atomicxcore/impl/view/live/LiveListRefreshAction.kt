/*
 * Delegates to the shared store's current-live collection for the given live list store and
 * suspends until it returns.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.live.LiveListStore

internal class LiveListRefreshAction(
    private val store: LiveStateSyncer,
    private val liveListStore: LiveListStore
) {
    suspend fun execute() {
        store.collectCurrentLive(liveListStore)
    }
}
