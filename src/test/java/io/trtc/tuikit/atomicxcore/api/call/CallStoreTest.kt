package io.trtc.tuikit.atomicxcore.api.call

import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.cloud.tuikit.engine.standin.RoomServer
import io.trtc.tuikit.atomicxcore.call
import io.trtc.tuikit.atomicxcore.idle
import io.trtc.tuikit.atomicxcore.loginAs
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallStoreTest {
    private val store get() = CallStore.shared
    private val ended = mutableListOf<CallEndReason>()
    private val listener = object : CallListener() {
        override fun onCallEnded(callId: String, mediaType: CallMediaType, reason: CallEndReason, userId: String) {
            ended += reason
        }
    }

    @Before
    fun login() {
        loginAs("me")
        store.addListener(listener)
        idle()
    }

    @Test
    fun aCallAcceptedIsConnectedUntilItIsHungUp() {
        assertEquals(true, call { store.calls(listOf("bob"), CallMediaType.Video, null, it) }.ok)
        assertEquals(CallParticipantStatus.Waiting, store.observerState.selfInfo.value.status)
        RoomServer.get().answerCallAs("bob")
        idle()
        assertEquals(CallParticipantStatus.Accept, store.observerState.selfInfo.value.status)
        assertEquals(CallMediaType.Video, store.observerState.activeCall.value.mediaType)
        assertEquals(true, call { store.hangup(it) }.ok)
        assertEquals(listOf(CallEndReason.Hangup), ended)
        assertEquals("", store.observerState.activeCall.value.callId)
        assertEquals(CallParticipantStatus.None, store.observerState.selfInfo.value.status)
    }

    @Test
    fun onlyOthersCanBeCalledAndARejectedCallEnds() {
        assertEquals(TUICallDefine.ERROR_PARAM_INVALID, call { store.calls(listOf("me"), CallMediaType.Audio, null, it) }.code)
        call { store.calls(listOf("bob"), CallMediaType.Audio, null, it) }
        RoomServer.get().rejectCallAs("bob")
        idle()
        assertEquals(listOf(CallEndReason.Reject), ended)
        assertEquals(CallParticipantStatus.None, store.observerState.selfInfo.value.status)
    }

    @Test
    fun joiningAVideoCallShowsItAsVideo() {
        RoomServer.get().callAs("bob", listOf("carol"), true)
        RoomServer.get().answerCallAs("carol")
        idle()
        assertEquals(true, call { store.join(RoomServer.get().calls.keys.last(), it) }.ok)
        assertEquals(CallMediaType.Video, store.observerState.activeCall.value.mediaType)
        call { store.hangup(it) }
    }

    @Test
    fun recentCallsAnswerWhenThereAreNone() {
        RoomServer.get().reset()
        assertEquals(true, call { store.queryRecentCalls("", 10, it) }.ok)
    }
}
