package io.trtc.tuikit.atomicxcore.api.room

import android.os.Looper
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.standin.RoomServer
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.impl.live.RoomEngineLogin
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RoomStoreTest {
    private val store get() = RoomStore.shared()

    @Before
    fun login() {
        LoginStore.shared.login(RuntimeEnvironment.getApplication(), 1400000001, "me", "sig")
        idle()
        RoomEngineLogin.startAutoLogin()
        idle()
    }

    @Test
    fun aRoomCreatedIsJoinedAndListsItsParticipants() {
        assertEquals(0, call { store.createAndJoinRoom("room_1", CreateRoomOptions(roomName = "Standup"), it) }.code)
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
        assertEquals(0, call { store.leaveRoom(it) }.code)
        assertEquals("", store.state.currentRoom.value?.roomID)
    }

    @Test
    fun roomInfoChangesOneFieldAtATimeAndAWrongPasswordKeepsOthersOut() {
        call { store.createAndJoinRoom("room_2", CreateRoomOptions(roomName = "A", password = "123"), it) }
        val both = listOf(UpdateRoomOptions.ModifyFlag.ROOM_NAME, UpdateRoomOptions.ModifyFlag.PASSWORD)
        assertEquals(TUICommonDefine.Error.INVALID_PARAMETER.value, call { store.updateRoomInfo("room_2", UpdateRoomOptions("B"), both, it) }.code)
        assertEquals(0, call { store.updateRoomInfo("room_2", UpdateRoomOptions("B"), both.take(1), it) }.code)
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

    private class Result : CompletionHandler {
        var code: Int? = null
        override fun onSuccess() { code = 0 }
        override fun onFailure(code: Int, desc: String) { this.code = code }
    }

    private fun call(block: (CompletionHandler) -> Unit) = Result().also { block(it); idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
