package io.trtc.tuikit.atomicxcore.api.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.standin.RoomServer
import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceType
import io.trtc.tuikit.atomicxcore.call
import io.trtc.tuikit.atomicxcore.idle
import io.trtc.tuikit.atomicxcore.loginAs
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomStoreTest {
    private val store get() = RoomStore.shared()

    @Before
    fun login() = loginAs("me")

    @Test
    fun aRoomCreatedIsJoinedAndListsItsParticipants() {
        assertEquals(true, call { store.createAndJoinRoom("room_1", CreateRoomOptions(roomName = "Standup"), it) }.ok)
        assertEquals("Standup", store.state.currentRoom.value?.roomName)
        val participants = RoomParticipantStore.create("room_1")
        RoomServer.get().engine("bob").enterRoom("room_1", TUIRoomDefine.RoomType.CONFERENCE, null, null)
        idle()
        assertEquals(listOf("bob"), participants.state.participantList.value.map { it.userID })
        val page = object : ListResultCompletionHandler<RoomParticipant> {
            var ids: List<String>? = null
            override fun onSuccess(result: List<RoomParticipant>, cursor: String) { ids = result.map { it.userID } }
            override fun onFailure(code: Int, desc: String) {}
        }
        participants.getParticipantList(null, page)
        idle()
        assertEquals(listOf("me", "bob"), page.ids)
        RoomServer.get().engine("bob").openLocalCamera(true, TUIRoomDefine.VideoQuality.Q_720P, null)
        idle()
        assertEquals(DeviceStatus.ON, participants.state.participantListWithVideo.value.single().cameraStatus)
        assertEquals(true, call { store.leaveRoom(it) }.ok)
        assertEquals("", store.state.currentRoom.value?.roomID)
    }

    @Test
    fun roomInfoChangesOneFieldAtATimeAndAWrongPasswordKeepsOthersOut() {
        call { store.createAndJoinRoom("room_2", CreateRoomOptions(roomName = "A", password = "123"), it) }
        val both = listOf(UpdateRoomOptions.ModifyFlag.ROOM_NAME, UpdateRoomOptions.ModifyFlag.PASSWORD)
        assertEquals(TUICommonDefine.Error.INVALID_PARAMETER.value, call { store.updateRoomInfo("room_2", UpdateRoomOptions("B"), both, it) }.code)
        assertEquals(true, call { store.updateRoomInfo("room_2", UpdateRoomOptions("B"), both.take(1), it) }.ok)
        assertEquals("B", store.state.currentRoom.value?.roomName)
        var entered: TUICommonDefine.Error? = null
        RoomServer.get().engine("bob").enterRoom("room_2", TUIRoomDefine.RoomType.CONFERENCE, TUIRoomDefine.EnterRoomOptions(),
            object : TUIRoomDefine.GetRoomInfoCallback {
                override fun onSuccess(roomInfo: TUIRoomDefine.RoomInfo) { entered = TUICommonDefine.Error.SUCCESS }
                override fun onError(error: TUICommonDefine.Error, message: String) { entered = error }
            })
        idle()
        assertEquals(TUICommonDefine.Error.WRONG_PASSWORD, entered)
    }

    @Test
    fun approvingOneDeviceApplicationKeepsTheOtherPending() {
        call { store.createAndJoinRoom("room_3", CreateRoomOptions(roomName = "C"), it) }
        val participants = RoomParticipantStore.create("room_3")
        val bob = RoomServer.get().engine("bob")
        bob.enterRoom("room_3", TUIRoomDefine.RoomType.CONFERENCE, null, null)
        bob.applyToAdminToOpenLocalDevice(TUIRoomDefine.MediaDevice.CAMERA, 0, null)
        bob.applyToAdminToOpenLocalDevice(TUIRoomDefine.MediaDevice.MICROPHONE, 0, null)
        idle()
        assertEquals(true, call { participants.approveOpenDeviceRequest(DeviceType.CAMERA, "bob", it) }.ok)
        assertEquals(listOf(DeviceType.MICROPHONE), participants.state.pendingDeviceApplications.value.map { it.device })
    }
}
