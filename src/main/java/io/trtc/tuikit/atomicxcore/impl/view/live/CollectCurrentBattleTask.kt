/*
 * Binds a LiveStateSyncer to a BattleStore so that execute() suspends on
 * owner.collectCurrentBattle(store).
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.live.BattleStore

class CollectCurrentBattleTask(private val owner: LiveStateSyncer, private val store: BattleStore) {
    suspend fun execute() {
        owner.collectCurrentBattle(store)
    }
}
