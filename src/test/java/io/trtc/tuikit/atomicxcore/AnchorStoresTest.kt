package io.trtc.tuikit.atomicxcore

import com.tencent.cloud.tuikit.engine.standin.RoomServer
import io.trtc.tuikit.atomicxcore.api.live.BattleConfig
import io.trtc.tuikit.atomicxcore.api.live.BattleEndedReason
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo
import io.trtc.tuikit.atomicxcore.api.live.BattleListener
import io.trtc.tuikit.atomicxcore.api.live.BattleRequestCallback
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.live.CoHostLayoutTemplate
import io.trtc.tuikit.atomicxcore.api.live.CoHostStatus
import io.trtc.tuikit.atomicxcore.api.live.CoHostStore
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.SuspendStatus
import io.trtc.tuikit.atomicxcore.api.live.TakeSeatMode
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stores of a live room as its anchor uses them, with RoomServer playing guests and other anchors. */
@RunWith(RobolectricTestRunner::class)
class AnchorStoresTest {
    private val server = RoomServer.get()

    private fun startLive(liveID: String, seatMode: TakeSeatMode = TakeSeatMode.FREE) {
        loginAs("me")
        assertEquals(true, call { LiveListStore.shared().createLive(LiveInfo(liveID = liveID, seatMode = seatMode), it) }.ok)
    }

    @After
    fun end() {
        LiveListStore.shared().endLive(null)
        idle()
    }

    @Test
    fun acceptsAGuestsApplicationForASeat() {
        startLive("guests", TakeSeatMode.APPLY)
        server.takeSeatAs("guest", "guests", 1)
        idle()
        val coGuest = CoGuestStore.create("guests")
        assertEquals(listOf("guest"), coGuest.coGuestState.applicants.value.map { it.userID })
        assertEquals(true, call { coGuest.acceptApplication("guest", it) }.ok)
        assertEquals(listOf("me", "guest"), coGuest.coGuestState.connected.value.map { it.userID })
        assertEquals(emptyList<Any>(), coGuest.coGuestState.applicants.value)
    }

    @Test
    fun connectsWithAnotherAnchorAndBattlesThem() {
        server.createLiveAs("rival", "rival_live", "Rival")
        startLive("mine")
        val coHost = CoHostStore.create("mine")
        assertEquals(true, call { coHost.requestHostConnection("rival_live", CoHostLayoutTemplate.HOST_DYNAMIC_GRID, 10, "", it) }.ok)
        server.engine("rival").liveConnectionManager.acceptConnection("mine", null)
        idle()
        assertEquals(CoHostStatus.CONNECTED, coHost.coHostState.coHostStatus.value)
        assertEquals(setOf("me", "rival"), coHost.coHostState.connected.value.map { it.userID }.toSet())

        val battle = BattleStore.create("mine")
        var endedReason: BattleEndedReason? = null
        val listener = object : BattleListener() {
            override fun onBattleEnded(battleInfo: BattleInfo, reason: BattleEndedReason?) { endedReason = reason }
        }
        battle.addBattleListener(listener)
        var battleID = ""
        battle.requestBattle(BattleConfig(duration = 60, needResponse = true), listOf("rival"), 10, object : BattleRequestCallback {
            override fun onSuccess(battleInfo: BattleInfo, resultMap: Map<String, Int>) { battleID = battleInfo.battleID }
            override fun onError(code: Int, message: String) {}
        })
        idle()
        server.engine("rival").liveBattleManager.acceptBattle(battleID, null)
        idle()
        assertEquals(battleID, battle.battleState.currentBattleInfo.value?.battleID)
        assertEquals(setOf("me", "rival"), battle.battleState.battleUsers.value.map { it.userID }.toSet())
        // The rival leaving ends the battle for all members' exit, not for time over.
        server.engine("rival").liveBattleManager.exitBattle(battleID, null)
        idle()
        battle.removeBattleListener(listener)
        assertEquals(BattleEndedReason.ALL_MEMBER_EXIT, endedReason)
    }

    @Test
    fun opensTheCameraAndMicrophoneOnItsSeat() {
        startLive("devices")
        val device = DeviceStore.shared()
        assertEquals(true, call { device.openLocalCamera(true, it) }.ok)
        assertEquals(true, call { device.openLocalMicrophone(it) }.ok)
        device.switchCamera(false)
        val owner = LiveSeatStore.create("devices").liveSeatState.seatList.value[0].userInfo
        assertEquals(DeviceStatus.ON, owner.cameraStatus)
        assertEquals(DeviceStatus.ON, owner.microphoneStatus)
        assertEquals(false, device.deviceState.isFrontCamera.value)
        device.closeLocalCamera()
        idle()
        assertEquals(DeviceStatus.OFF, LiveSeatStore.create("devices").liveSeatState.seatList.value[0].userInfo.cameraStatus)
    }

    @Test
    fun anAnchorWithItsCameraOffIsNotShownSuspended() {
        startLive("suspend")
        assertEquals(SuspendStatus.NONE, LiveSeatStore.create("suspend").liveSeatState.seatList.value[0].userInfo.userSuspendStatus)
    }
}
