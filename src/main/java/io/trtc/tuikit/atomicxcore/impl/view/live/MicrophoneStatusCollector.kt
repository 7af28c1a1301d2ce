/*
 * Mirrors each emitted device status into the core media state, setting isMicrophoneOpened true
 * only when the status is ON.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import kotlinx.coroutines.flow.FlowCollector

internal class MicrophoneStatusCollector(
    private val state: LiveStateSyncer
) : FlowCollector<DeviceStatus> {

    override suspend fun emit(value: DeviceStatus) {
        (state.coreState.mediaState.isMicrophoneOpened as MutableLiveData<Boolean>).value =
            value == DeviceStatus.ON
    }
}
