/*
 * Shows the floating view's background image while the collected device status is OFF, and hides
 * it otherwise.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.floating

import android.view.View
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceStatusCollector(private val owner: FloatCallView) : FlowCollector<DeviceStatus> {
    override suspend fun emit(value: DeviceStatus) {
        // Once the local user has accepted, the background is left as other code set it.
        if (CallStore.shared.observerState.selfInfo.value.status == CallParticipantStatus.Accept) {
            return
        }
        owner.imageBackground.visibility = if (value == DeviceStatus.OFF) View.VISIBLE else View.GONE
    }
}
