/*
 * Copies each emitted front-camera flag into the view's isFrontCamera LiveData, replacing the
 * previous value on every emission.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.FlowCollector

internal class FrontCameraCollector(
    private val stateHolder: LiveStateSyncer,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The cast below fails unless isFrontCamera is a MutableLiveData.
        val isFront = value
        (stateHolder.coreState.mediaState.isFrontCamera as MutableLiveData<Boolean>).value = isFront
    }
}
