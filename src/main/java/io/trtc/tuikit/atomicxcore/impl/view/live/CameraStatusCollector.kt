/*
 * Turns camera status updates into a single-seat layout for the local user on a pushing view
 * before any live has started. Each emission rebuilds the layout from the engine's current self
 * info and hands it to updateSeatLayout only when every check in the gate holds. Otherwise the
 * emission is ignored, and nothing is undone when the camera turns off.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.live.LiveCanvas
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.RegionInfo
import io.trtc.tuikit.atomicxcore.api.live.SeatInfo
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.api.view.CoreViewType
import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView
import io.trtc.tuikit.atomicxcore.impl.live.SeatLayout
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds no state of its own; the last applied layout is kept on the view and read from there.
 */
internal class CameraStatusCollector(
    private val view: LiveCoreView,
    private val store: LiveListStore,
) : FlowCollector<DeviceStatus> {
    override suspend fun emit(value: DeviceStatus) {
        // Self info is read on every emission, so the seat carries the user's current name and
        // avatar; its liveID is derived from the user ID, e.g. user abc gives live_abc, while both
        // device statuses are fixed to OFF whatever value is.
        val selfInfo = TUIRoomEngineImpl.getSelfInfo()
        // Single full-screen seat for the local user's camera preview
        val seatLayout =
            SeatLayout(
                canvas =
                    LiveCanvas(
                        720,
                        1280,
                        0,
                    ),
                seatList =
                    mutableListOf(
                        SeatInfo(
                            0,
                            false,
                            SeatUserInfo(
                                userID = selfInfo.userId,
                                userName = selfInfo.userName,
                                avatarURL = selfInfo.avatarUrl,
                                liveID = "live_${selfInfo.userId}",
                                cameraStatus = DeviceStatus.OFF,
                                microphoneStatus = DeviceStatus.OFF,
                            ),
                            RegionInfo(
                                0,
                                0,
                                720,
                                1280,
                                0,
                            ),
                        ),
                    ),
            )
        // Applies only for camera ON on a push view while the store's current live ID is empty,
        // and skips a layout equal to view.lastSeatLayout so repeated ON emissions do not re-apply
        // it.
        if (value == DeviceStatus.ON && view.viewType == CoreViewType.PUSH_VIEW &&
            store.liveState.currentLive.value.liveID.isEmpty() &&
            seatLayout != view.lastSeatLayout
        ) {
            view.logger.log(0, "oid:${view.oid}, onCameraStatusChanged updateSeatLayout $seatLayout")
            view.updateSeatLayout(seatLayout)
        }
    }
}
