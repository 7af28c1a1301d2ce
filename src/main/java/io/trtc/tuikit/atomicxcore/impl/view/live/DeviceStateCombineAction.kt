/*
 * Works out whether local video should be mirrored from the mirror type and the camera facing.
 * Each result goes to a MirrorEnabledCollector bound to the shared store.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.device.MirrorType

import kotlinx.coroutines.flow.combine

internal class DeviceStateCombineAction(
    private val store: LiveStateSyncer,
    private val deviceStore: DeviceStore
) {

    suspend fun execute() {
        // combine emits only once both flows have a value, then again whenever either changes, and
        // execute stays suspended while collection runs.
        combine(
            deviceStore.deviceState.localMirrorType,
            deviceStore.deviceState.isFrontCamera,
        ) { type, isFrontCamera ->
            // AUTO mirrors the front camera only.
            when (type) {
                MirrorType.AUTO -> isFrontCamera
                MirrorType.DISABLE -> false
                MirrorType.ENABLE -> true
            }
        }.collect(MirrorEnabledCollector(store))
    }
}
