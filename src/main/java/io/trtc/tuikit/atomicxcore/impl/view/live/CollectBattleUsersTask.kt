/*
 * Binds a LiveStateSyncer to a BattleStore so that execute() suspends on
 * owner.collectBattleUsers(store).
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.live.BattleStore

class CollectBattleUsersTask(private val owner: LiveStateSyncer, private val store: BattleStore) {
    suspend fun execute() {
        owner.collectBattleUsers(store)
    }
}
