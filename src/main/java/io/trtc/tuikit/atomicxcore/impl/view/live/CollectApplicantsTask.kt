/*
 * Binds a LiveStateSyncer to a CoGuestStore so that execute() suspends on
 * owner.collectApplicants(store).
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore

class CollectApplicantsTask(private val owner: LiveStateSyncer, private val store: CoGuestStore) {
    suspend fun execute() {
        owner.collectApplicants(store)
    }
}
