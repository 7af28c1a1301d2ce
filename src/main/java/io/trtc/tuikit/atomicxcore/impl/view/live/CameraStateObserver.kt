/*
 * Mirrors device status values into the core state's camera-opened LiveData: ON becomes true, any
 * other status false.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.FlowCollector

class CameraStateObserver(
    private val viewState: LiveStateSyncer
) : FlowCollector<DeviceStatus> {

    /**
     * Uses setValue, so collection must run on the main thread.
     */
    override suspend fun emit(value: DeviceStatus) {
        (viewState.coreState.mediaState.isCameraOpened as MutableLiveData<Boolean>).value =
            value == DeviceStatus.ON
    }
}
