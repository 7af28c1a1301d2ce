/*
 * Writes each emitted mirror flag into the view's isMirrorEnabled LiveData; LiveData requires this
 * collection to run on the main thread.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.FlowCollector

internal class MirrorEnabledCollector(
    private val stateHolder: LiveStateSyncer,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val isMirror = value
        (stateHolder.coreState.mediaState.isMirrorEnabled as MutableLiveData<Boolean>).value = isMirror
    }
}
