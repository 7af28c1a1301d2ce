/*
 * Reflects each emitted camera device status in the view's isCameraOpened LiveData, so this flow
 * must be collected on the main thread.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import kotlinx.coroutines.flow.FlowCollector

internal class CameraOpenedCollector(
    private val stateHolder: LiveStateSyncer,
) : FlowCollector<DeviceStatus> {
    override suspend fun emit(value: DeviceStatus) {
        // Any status other than DeviceStatus.ON writes false.
        val deviceStatus = value
        (stateHolder.coreState.mediaState.isCameraOpened as MutableLiveData<Boolean>).value =
            deviceStatus == DeviceStatus.ON
    }
}
