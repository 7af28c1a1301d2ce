/*
 * Binds a LiveStateSyncer to a CoHostStore so that execute() suspends on
 * owner.collectCoHostInvitees(store).
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.live.CoHostStore

class CollectCoHostInviteesTask(private val owner: LiveStateSyncer, private val store: CoHostStore) {
    suspend fun execute() {
        owner.collectCoHostInvitees(store)
    }
}
