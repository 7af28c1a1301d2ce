/*
 * Publishes the ID of each emitted battle into the battleId LiveData of the shared battle state.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData

import io.trtc.tuikit.atomicxcore.api.live.BattleInfo

import kotlinx.coroutines.flow.FlowCollector

internal class BattleIdCollector(
    private val store: LiveStateSyncer
) : FlowCollector<BattleInfo?> {

    /**
     * A null battle publishes null, which clears the ID.
     */
    override suspend fun emit(value: BattleInfo?) {
        (store.coreState.battleState.battleId as MutableLiveData<String>).value = value?.battleID
    }
}
